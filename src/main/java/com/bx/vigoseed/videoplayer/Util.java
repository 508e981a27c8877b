/*
 * Static helpers that format millisecond or second counts as clock text and hide the navigation
 * bar of the Activity behind a Context.
 */
package com.bx.vigoseed.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.Locale;

public class Util {

    /**
     * 毫秒转为时长文字，例如 65000 为 "01:05"，3723000 为 "1:02:03"
     */
    public static String stringForTime(int timeMs) {
        // Zero and negative values both give "00:00"; positive values are cut to whole seconds, so
        // 1999 ms shows "00:01".
        if (timeMs <= 0) {
            return stringForSecond(0);
        }
        return stringForSecond(timeMs / 1000);
    }

    /**
     * 秒转为时长文字，例如 65 为 "01:05"
     */
    public static String stringForSecond(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = (seconds / 60) % 60;
        int secs = seconds % 60;
        // Hours appear only from 3600 s on, without padding: 3600 gives "1:00:00", while 3599
        // stays "59:59". Locale.US keeps ASCII digits whatever the device locale.
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * 隐藏底部虚拟按键，从边缘轻扫时临时出现
     */
    public static void hideBottomUIMenu(Context context) {
        Activity activity = scanForActivity(context);
        // Does nothing when the context leads to no Activity.
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until it finds an Activity; returns
     * null for a chain with none, such as the application context.
     */
    static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }
        return null;
    }
}
