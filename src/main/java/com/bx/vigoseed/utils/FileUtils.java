/*
 * Static helpers for cache housekeeping, app-owned save paths, image downsampling and Base64
 * encoding. Directory lookups go through the application context from VigoSeedApplication. Cache
 * size and clearing walk the internal cache directory recursively, plus the external one when it
 * exists. Camera and video paths are built under getRootDir. readBytes is the shared buffered read
 * behind both asset loading and image encoding.
 */
package com.bx.vigoseed.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.bx.vigoseed.VigoSeedApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * 文件工具: 缓存大小与清理、拍照与视频的保存路径、图片压缩与 Base64 编码
 */
public class FileUtils {
    /**
     * 压缩后图片的最长边 (px)
     */
    private static final int MAX_IMAGE_SIDE = 1280;

    /**
     * 应用缓存目录 (内部与外部) 的总大小, 例如 "12.5M"
     */
    public static String getTotalCacheSize() throws Exception {
        Context context = VigoSeedApplication.getContext();
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can be null when shared storage is unavailable, so the external size
        // is added only when that directory exists.
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 删除缓存目录中的所有文件, 全部删除成功时返回 true
     */
    public static boolean clearAllCache() {
        Context context = VigoSeedApplication.getContext();
        boolean success = deleteDirContent(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            // The &= still runs the external deletion after an internal failure, but a single
            // false anywhere keeps the overall result false.
            success &= deleteDirContent(context.getExternalCacheDir());
        }
        return success;
    }

    /**
     * 读取 assets 中的文本文件
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            return new String(readBytes(inputStream), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset yields an empty string, not null.
            return "";
        }
    }

    public static File getFile(String path) {
        return new File(path);
    }

    /**
     * 拍照图片的保存目录, 以分隔符结尾
     */
    public static String getCameraPath() {
        File dir = new File(getRootDir(), "camera");
        // Folders are created on every call, so a file can be written to the returned path
        // directly.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 下载视频的保存路径: 根目录/video/dir/name.extension
     */
    public static String getVideoPath(String dir, String name, String extension) {
        File folder = new File(new File(getRootDir(), "video"), dir);
        folder.mkdirs();
        // For dir "a", name "clip" and extension "mp4" this gives root/video/a/clip.mp4. A null or
        // empty extension leaves the name bare, with no dot.
        String fileName = StringUtils.isEmpty(extension) ? name : name + "." + extension;
        return new File(folder, fileName).getAbsolutePath();
    }

    /**
     * 按比例缩小并以 JPEG 重新保存到原路径
     */
    public static void compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubling keeps the sample size a power of two. For a 4000x3000 photo, 4000 > 1280 gives
        // 2, 2000 > 1280 gives 4, and 1000 stops the loop, so the image decodes at about 1000x750.
        // An undecodable file leaves the bounds at -1, so the loop stops at 1 and the full decode
        // returns null.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_IMAGE_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        // The original file is truncated only after the reduced bitmap is fully in memory. It is
        // rewritten as JPEG at quality 80, whatever its former format.
        try (OutputStream outputStream = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally frees the pixel memory whether or not the write succeeded.
            bitmap.recycle();
        }
    }

    /**
     * 把本地图片文件编码为 Base64 (不换行)
     */
    public static String imageToBase64ByLocal(String path) {
        try (InputStream inputStream = new FileInputStream(path)) {
            return Base64.encodeToString(readBytes(inputStream), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null on failure, unlike getJson, which returns an empty string.
            return null;
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Directories and missing paths return false without any deletion attempt.
        return file.isFile() && file.delete();
    }

    /**
     * 文件名或地址的扩展名 (不含点), 没有扩展名时返回 ""
     */
    public static String getExtensionName(String fileName) {
        if (fileName == null) {
            return "";
        }
        int slash = fileName.lastIndexOf('/');
        int dot = fileName.lastIndexOf('.');
        // The dot must come after the last slash and must not be the final character. "x.mp4"
        // gives "mp4", while "a.b/file" and "name." both give "".
        if (dot > slash && dot < fileName.length() - 1) {
            return fileName.substring(dot + 1);
        }
        return "";
    }

    public static boolean isFileExists(String path) {
        return !StringUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 复制文件, move 为 true 时复制后删除源文件
     */
    public static boolean copyOrMoveFile(File src, File dest, boolean move) {
        if (dest.getParentFile() != null) {
            // Any missing parent folders of dest are created before copying.
            dest.getParentFile().mkdirs();
        }
        try (InputStream inputStream = new FileInputStream(src);
             OutputStream outputStream = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // A plain copy returns true once the bytes are written. A move returns whether the source
        // was deleted, so false can mean dest was already fully written.
        return !move || src.delete();
    }

    /**
     * 应用自己的文件目录: 优先外部存储上的应用目录
     */
    private static File getRootDir() {
        Context context = VigoSeedApplication.getContext();
        // getExternalFilesDir can be null when shared storage is unavailable; internal files
        // storage is used in that case.
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    private static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        return outputStream.toByteArray();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or an unlistable directory. A file then counts
        // its own length, and anything else counts 0.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    private static boolean deleteDirContent(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return true;
        }
        boolean success = true;
        for (File child : files) {
            if (child.isDirectory()) {
                // Children are emptied before delete because File.delete fails on a non-empty
                // directory. The dir passed in is kept; only its content is removed.
                success &= deleteDirContent(child);
            }
            success &= child.delete();
        }
        return success;
    }

    /**
     * 例如 0 显示为 "0.0k", 1536 显示为 "1.5k", 3145728 显示为 "3.0M"
     */
    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1024) {
            // Locale.US keeps a dot as the decimal separator. The thresholds are exclusive:
            // 1048576 bytes gives kb = 1024, which is not below 1024, so it prints "1.0M".
            return String.format(Locale.US, "%.1fk", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fM", mb);
        }
        return String.format(Locale.US, "%.1fG", mb / 1024);
    }
}
