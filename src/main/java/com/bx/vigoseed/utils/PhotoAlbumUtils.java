/*
 * Resolves a picked image Uri to a readable local file path. It tries the Uri's own path first,
 * then a media-store lookup, then a private copy.
 */
package com.bx.vigoseed.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册选图的 Uri 转为本地文件路径
 */
public class PhotoAlbumUtils {

    /**
     * file Uri 直接取路径; content Uri 先查媒体库的文件路径, 查不到时把内容复制到缓存目录并返回该文件路径
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // File Uris already carry a filesystem path, so no query is made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // Try-with-resources skips a null cursor. Any query exception is only logged and falls
        // through to copying.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index != -1) {
                    String path = cursor.getString(index);
                    // The stored path must also exist, since the column can be null or name a file
                    // that is gone.
                    if (path != null && new File(path).exists()) {
                        return path;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The copy goes into the internal cache directory, so FileUtils.clearAllCache removes it
        // later.
        File file = new File(context.getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
