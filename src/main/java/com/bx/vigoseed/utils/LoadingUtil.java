/*
 * Tracks one loading dialog in a static field. show dismisses and drops any previous dialog first,
 * so at most one is ever referenced, and hide clears the reference.
 */
package com.bx.vigoseed.utils;

import android.content.Context;

import com.bx.vigoseed.widget.LoadingDialog;

/**
 * 全局的加载框: show 显示, hide 关闭 (没有显示时 hide 不做任何事)
 */
public class LoadingUtil {
    private static LoadingDialog loadingDialog;

    public static void show(Context context) {
        hide();
        loadingDialog = new LoadingDialog(context, "玩命加载中...");
        loadingDialog.show();
    }

    public static void hide() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
