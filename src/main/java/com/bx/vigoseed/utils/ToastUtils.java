/*
 * Shows short messages through one shared Toast, which is created once from the application
 * context and reused for every later message.
 */
package com.bx.vigoseed.utils;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.bx.vigoseed.VigoSeedApplication;

public class ToastUtils {
    private static Toast toast;

    @SuppressLint("ShowToast")
    public static void show(String content) {
        if (toast == null) {
            toast = Toast.makeText(VigoSeedApplication.getContext(), content, Toast.LENGTH_SHORT);
        } else {
            // Reusing the toast swaps its text, so a new message replaces the one on screen
            // instead of queueing behind it.
            toast.setText(content);
        }
        toast.show();
    }
}
