/*
 * Loads an image source into an ImageView with Glide, using a placeholder drawable while loading
 * and an error drawable on failure. The Activity overloads can also make a tap on the image finish
 * that activity.
 */
package com.bx.vigoseed.photo_browse.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bx.vigoseed.R;

/**
 * Glide 相关配置
 */
public final class GlideHelper {
    /**
     * Used only when the argument's static type is a Context but not an Activity; an Activity
     * argument resolves to the more specific overloads below.
     */
    public static void load(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(imageView);
    }

    /**
     * Same as the four-argument form, but without the finish-on-click listener.
     */
    public static void load(Activity context, Object path, ImageView imageView) {
        load(context, path, imageView, false);
    }

    public static void load(Activity context, Object path, ImageView imageView, boolean clickToFinish) {
        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(imageView);
        // Setting the listener replaces any click listener the image view already had.
        if (clickToFinish){
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.finish();
                }
            });
        }
    }
}
