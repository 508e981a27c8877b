/*
 * The camera output file is kept in instance fields between launch and result, so getPath must be
 * called on the same PhotoPicker that started the capture. Both launch paths go through the host
 * activity's startActivityForResult, tagged PHOTO or ALBUM. The album path copies the picked image
 * through PhotoAlbumUtils and FileUtils into the camera directory.
 */
package com.bx.vigoseed.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 从相册或相机选一张图片: pick 显示 "相册"、"相机" 选择框 (没有权限时先申请, 结果回到 activity 的
 * onRequestPermissionsResult), activity 的 onActivityResult 里用 getPath 取得图片的本地路径
 */
public class PhotoPicker {
    /**
     * Request codes matched in getPath. They must differ from each other and from any other
     * request codes the host activity uses.
     */
    public static final int PHOTO = 0x16;
    public static final int ALBUM = 0x251;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Activity activity;
    private File cameraSavePath;//拍照照片路径
    private Uri cameraUri;

    public PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * 有相册、照相权限时显示选择框, 没有时申请权限
     */
    public void pick() {
        if (!EasyPermissions.hasPermissions(activity, PERMISSIONS)) {
            // Permission request code 1 is separate from PHOTO and ALBUM.
            PermissionUtils.requestPermissions(activity, "需要获取您的相册、照相使用权限", 1, PERMISSIONS);
        } else {
            showDialog();
        }
    }

    /**
     * 权限申请通过后调用: 权限都有了才显示选择框
     */
    public void onPermissionsGranted() {
        // Both permissions are rechecked, so granting only one of them does not open the dialog.
        if (EasyPermissions.hasPermissions(activity, PERMISSIONS)) {
            showDialog();
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // which is the item index, matching the array order: 0 is album, 1 is camera.
        builder.setItems(new String[]{"相册", "相机"}, (dialog, which) -> {
            switch (which) {
                case 0:
                    //相册
                    goAlbum();
                    break;
                case 1:
                    //相机
                    goCamera();
                    break;
            }
        });
        builder.create().show();
    }

    private void goAlbum() {
        Intent albumIntent = new Intent();
        albumIntent.setAction(Intent.ACTION_PICK);
        albumIntent.setType("image/*");
        activity.startActivityForResult(albumIntent, ALBUM);
    }

    private void goCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // getCameraPath ends with a separator, so appending the timestamp name yields a file
        // inside the camera folder.
        cameraSavePath = FileUtils.getFile(FileUtils.getCameraPath() + System.currentTimeMillis() + ".jpg"); //文件夹目录+文件名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            /** 7.0以上要通过FileProvider将File转化为Uri */
            cameraUri = FileProvider.getUriForFile(activity, "com.bx.vigoseed.fileProvider", cameraSavePath);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            cameraUri = Uri.fromFile(cameraSavePath);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(cameraIntent, PHOTO);
    }

    /**
     * onActivityResult 的结果转为图片的本地路径: 相机是拍照的文件, 相册是所选图片复制到相机目录的副本;
     * 不是选图的结果、取消或取不到路径时返回 null
     */
    public String getPath(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return null before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == PHOTO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Concatenating with an empty string yields the File's path as it was built at
                // launch.
                return cameraSavePath + "";
            }
            // Below API level N the Uri came from Uri.fromFile, so its encoded path is the file
            // path.
            return cameraUri.getEncodedPath();
        } else if (requestCode == ALBUM && data != null) {
            //相册的图片复制到相机目录, 压缩的是副本, 相册的文件不动
            String album = PhotoAlbumUtils.getRealPathFromUri(activity, data.getData());
            // The copy gets its own timestamped name in the camera folder.
            String path = FileUtils.getCameraPath() + System.currentTimeMillis() + ".jpg";
            return album != null && FileUtils.copyOrMoveFile(FileUtils.getFile(album), new File(path), false) ? path : null;
        }
        return null;
    }
}
