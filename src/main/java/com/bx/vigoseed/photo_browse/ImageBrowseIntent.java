/*
 * Holds the extra keys that the image browser reads, and starts the browser on a group of web
 * image URLs at a given position.
 */
package com.bx.vigoseed.photo_browse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bx.vigoseed.photo_browse.ui.ImageBrowseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开图片浏览页, 以及浏览页读取的参数名
 */
public class ImageBrowseIntent {
    public static final String PARAM_FLAG_ENUM = "flag_enum";
    public static final String PARAM_URL_GROUP = "url_group";
    public static final String PARAM_URL_SINGLE = "url_single";
    public static final String PARAM_RES_ID_GROUP = "res_id_group";
    public static final String PARAM_RES_ID_SINGLE = "res_id_single";
    public static final String PARAM_POSITION = "position";

    /**
     * 浏览一组网络图片, 从第 position 张开始
     */
    public static void showUrlImageBrowse(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        // The first FLAG_ENUM entry is sent with the URL group, and ImageBrowseActivity reads it
        // under PARAM_FLAG_ENUM.
        intent.putExtra(PARAM_FLAG_ENUM, ImageBrowseActivity.FLAG_ENUM[0]);
        // Wrapped in a new ArrayList because putStringArrayListExtra requires an ArrayList.
        intent.putStringArrayListExtra(PARAM_URL_GROUP, new ArrayList<>(urls));
        intent.putExtra(PARAM_POSITION, position);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
