/*
 * Reads display metrics, the status-bar height and the app version name.
 */
package com.bx.vigoseed.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.bx.vigoseed.VigoSeedApplication;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    public static int dpToPx(int dp) {
        DisplayMetrics metrics = VigoSeedApplication.getContext().getResources().getDisplayMetrics();
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, and adding 0.5
        // then truncating gives 28.
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * 应用显示区域的宽和高 (px): [0] 为宽, [1] 为高
     */
    public static int[] getAppSize() {
        DisplayMetrics metrics = VigoSeedApplication.getContext().getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getStatusBarHeight() {
        Context context = VigoSeedApplication.getContext();
        // Looks up the framework dimension by name. A resource id of 0 means it is absent, and
        // height 0 is returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns an empty string if the package cannot be found.
            return "";
        }
    }
}
