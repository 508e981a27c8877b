/*
 * Static factory that sets up an AndroidX AlertDialog with a title, a message, a positive button,
 * an optional negative button and the back-key and outside-touch cancel rules. Each button hands
 * the pressed Button view to a View.OnClickListener, and AlertDialog then dismisses the dialog
 * after that callback returns.
 */
package com.bx.vigoseed.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * 提示框：标题、内容、确认按钮和取消按钮。按钮点击后先回调再关闭。
 */
public class MyAlertDialog extends AlertDialog {

    /**
     * Private, so instances come only from create.
     */
    private MyAlertDialog(Context context) {
        super(context);
    }

    /**
     * @param showNegative           是否显示取消按钮
     * @param cancelable             返回键能否关闭
     * @param canceledOnTouchOutside 点外面能否关闭
     */
    public static MyAlertDialog create(Context context, String title, String message,
                                       String positiveText, View.OnClickListener positiveListener,
                                       String negativeText, View.OnClickListener negativeListener,
                                       boolean showNegative, boolean cancelable,
                                       boolean canceledOnTouchOutside) {
        MyAlertDialog dialog = new MyAlertDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(BUTTON_POSITIVE, positiveText, (d, which) -> {
            if (positiveListener != null) {
                // getButton(which) looks up the Button that was pressed. A null listener is
                // allowed, and then the press only closes the dialog.
                positiveListener.onClick(dialog.getButton(which));
            }
        });
        // When showNegative is false, no negative button is added and negativeText and
        // negativeListener are ignored.
        if (showNegative) {
            dialog.setButton(BUTTON_NEGATIVE, negativeText, (d, which) -> {
                if (negativeListener != null) {
                    negativeListener.onClick(dialog.getButton(which));
                }
            });
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }
}
