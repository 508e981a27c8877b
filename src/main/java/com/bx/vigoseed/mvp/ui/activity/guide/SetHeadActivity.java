/*
 * Guide step where the user sets a profile picture and confirms a nickname, then moves on to the
 * city step. initWidget fills the avatar and name from LoginUtil and puts the user id into
 * guideSetBean. Tapping the avatar first makes sure camera and storage permissions are held, then
 * offers an album or camera chooser. onActivityResult turns either result into a local file, and
 * addImage compresses it, uploads it as Base64 and stores the returned path in finalImage.
 * Continuing requires a name and finalImage, then hands the filled bean to SetCityActivity.
 */
package com.bx.vigoseed.mvp.ui.activity.guide;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.GuideSetBean;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.PermissionUtils;
import com.bx.vigoseed.utils.PhotoAlbumUtils;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.bx.vigoseed.utils.Constant;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements BaseView because the activity itself is passed to BaseObserver in addImage, so upload
 * callbacks and loading/error display go through these methods.
 */
public class SetHeadActivity extends BaseActivity implements View.OnClickListener, BaseContract.BaseView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.set_title)
    TextView set_title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.head)
    ImageView head;
    /**
     * Both entries must be granted before the chooser appears; onClick and onPermissionsGranted
     * each check the whole array.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request codes for startActivityForResult; onActivityResult tells the camera result from the
     * album result only by these two values.
     */
    private static final int PHOTO = 22;
    private static final int ALBUM = 593;
    /**
     * Local path of the image to upload, set in onActivityResult and read by addImage right after.
     */
    private String imagePath;
    /**
     * Kept in fields because the camera writes to this file in another app, and onActivityResult
     * needs the same file and Uri when control returns.
     */
    private File cameraSavePath;
    private Uri cameraUri;
    private GuideSetBean guideSetBean = new GuideSetBean();
    private LoadingDialog loadingDialog;
    /**
     * Image path that goes into the bean: either the stored head image from login or the first
     * entry returned by the upload; continuing is refused while it is empty.
     */
    private String finalImage;
    /**
     * Two back presses within this many milliseconds are needed to leave; isPrepareFinish marks
     * that the first press happened.
     */
    private static final int WAIT_INTERVAL = 2000;
    private boolean isPrepareFinish = false;

    @Override
    protected int getContentId() {
        return R.layout.activity_set_head;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        guideSetBean.setUid(LoginUtil.getUserID());
        set_title.setText("让大家更好的认识你");
        // Prefilling finalImage lets a user who already has a head image continue without
        // uploading a new one.
        if (StringUtils.isNotEmpty(LoginUtil.getHeadImage())) {
            finalImage=LoginUtil.getHeadImage();
            Glide.with(this).load(LoginUtil.getHeadImage()).
                    placeholder(R.drawable.default_head).apply(new RequestOptions().transform(new CircleCrop())).into(head);
        }
        name.setText(LoginUtil.getNickName());
    }

    @Override
    @OnClick({R.id.head, R.id.go_on})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head:
                // With a permission missing, this tap only asks for it; the grant opens the
                // chooser.
                if (!EasyPermissions.hasPermissions(this, permissions)) {
                    PermissionUtils.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
                } else {
                    showDialog();
                }
                break;
            case R.id.go_on:
                // The name is checked before the image, so an empty name is reported first even
                // when both are missing.
                if (StringUtils.isEmpty(name.getText().toString())) {
                    ToastUtils.show("请输入昵称");
                    return;
                }
                if (StringUtils.isEmpty(finalImage)) {
                    ToastUtils.show("请上传头像");
                    return;
                }
                guideSetBean.setNickname(name.getText().toString());
                guideSetBean.setHeadimgurl(finalImage);
                SetCityActivity.startActivity(this, guideSetBean);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions can report a grant when only some of the requested permissions were
        // allowed, so both are checked again before opening the chooser.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            showDialog();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; the isShowing check keeps repeated calls from
        // showing it twice.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "玩命加载中...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // which is the index into the items array, so 0 is the album and 1 the camera; reordering
        // the array means changing these cases too.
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
        albumIntent.setAction(Intent.ACTION_PICK);//动作，选择
        albumIntent.setType("image/*");
        startActivityForResult(albumIntent, ALBUM);
    }

    private void goCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//启动系统相机
        // The millisecond timestamp gives each shot a new file name in the camera directory.
        cameraSavePath = FileUtils.getFile(FileUtils.getCameraPath() + System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(this, "com.bx.vigoseed.fileProvider", cameraSavePath);//通过FileProvider创建一个content类型的Uri
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            cameraUri = Uri.fromFile(cameraSavePath);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);//输出给相机那边的Uri(指定存储拍摄照片的uri)
        startActivityForResult(cameraIntent, PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On N and later the Uri is a content Uri whose path is not a file path, so the saved File
        // is used; before N the file Uri's path is the file path.
        if (requestCode == PHOTO && resultCode == RESULT_OK) {
            //相机
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imagePath = String.valueOf(cameraSavePath);
            } else {
                imagePath = cameraUri.getEncodedPath();
            }
            addImage();
        } else if (requestCode == ALBUM && resultCode == RESULT_OK) {
            //相册
            File file = FileUtils.getFile(PhotoAlbumUtils.getRealPathFromUri(this, data.getData()));
            String path = FileUtils.getCameraPath() + System.currentTimeMillis() + ".jpg";
            File newFile = new File(path);
            FileUtils.copyOrMoveFile(file, newFile, false);
            imagePath = path;
            addImage();
        }
    }

    private void addImage() {
        // compressImage receives the same path that is then read for Base64 encoding, so the
        // upload uses the file as left after compression.
        FileUtils.compressImage(imagePath);
        HttpUtil.getInstance().getRequestApi().uploadFile(FileUtils.imageToBase64ByLocal(imagePath)).
                compose(RxScheduler.Obs_io_main()).subscribe(new BaseObserver<BaseResponse<List<String>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<String>> response) {
                ToastUtils.show("头像上传成功");
                // Only the first entry of the returned list is used; it is stored bare and shown
                // with BASE_URL in front, and skipping the memory cache keeps Glide from showing
                // an earlier picture.
                finalImage=response.getData().get(0);
                Glide.with(SetHeadActivity.this).load(Constant.BASE_URL + response.getData().get(0)).
                        apply(new RequestOptions().transform(new CircleCrop())).skipMemoryCache(true).into(head);
            }

            @Override
            public void onError(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBackPressed() {
        if (!isPrepareFinish) {
            // The title view is only used to post the reset; after WAIT_INTERVAL the flag clears
            // and the next press shows the prompt again.
            set_title.postDelayed(() ->
                    isPrepareFinish = false, WAIT_INTERVAL);
            isPrepareFinish = true;
            ToastUtils.show("再按一次退出");
        } else {
            super.onBackPressed();
        }
    }
}
