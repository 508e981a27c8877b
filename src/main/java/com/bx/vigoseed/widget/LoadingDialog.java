/*
 * Builds a modal loading dialog entirely in code: a vertical, centred panel with a rounded, partly
 * transparent black background, holding a spinner above one line of white message text. The
 * window's own background is made transparent so only the rounded panel shows, and touches outside
 * the panel do not dismiss it.
 */
package com.bx.vigoseed.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bx.vigoseed.utils.ScreenUtils;

/**
 * 加载框：转圈的进度加一行提示文字，点外面不关闭
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String msg) {
        super(context);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dpToPx(20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(ScreenUtils.dpToPx(120));
        GradientDrawable background = new GradientDrawable();
        // ARGB colour with alpha 0xCC, so content behind the dialog shows faintly through the
        // panel.
        background.setColor(0xCC000000);
        background.setCornerRadius(ScreenUtils.dpToPx(8));
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(ScreenUtils.dpToPx(36), ScreenUtils.dpToPx(36)));

        TextView message = new TextView(context);
        message.setText(msg);
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtils.dpToPx(10);
        layout.addView(message, params);

        setContentView(layout);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // Without this the default dialog window background would draw a rectangle behind the
            // rounded corners; getWindow can return null, hence the check.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
