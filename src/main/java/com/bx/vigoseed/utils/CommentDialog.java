/*
 * Shows a bottom-anchored comment input with a send button, all built in code. showDialog builds
 * the layout, configures the window and shows the dialog. Tapping send rejects blank text with a
 * toast; otherwise it dismisses the dialog and passes the text to the listener.
 */
package com.bx.vigoseed.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 底部评论输入框：输入内容点发送后回调内容并关闭
 */
public class CommentDialog extends Dialog {

    public CommentDialog(Context context) {
        super(context);
    }

    public void showDialog(OnCommentListener listener) {
        // Must run before setContentView below, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = ScreenUtils.dpToPx(10);
        layout.setPadding(padding, padding, padding, padding);

        EditText input = new EditText(getContext());
        input.setHint("说点什么吧...");
        input.setTextSize(14);
        input.setMaxLines(4);
        // Width 0 with weight 1 gives the input all the space the button leaves.
        layout.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        Button send = new Button(getContext());
        send.setText("发送");
        layout.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            // Whitespace-only text counts as empty, so nothing is sent and the dialog stays open.
            if (StringUtils.isTrimEmpty(text)) {
                ToastUtils.show("请输入评论内容");
                return;
            }
            // The dialog is dismissed before the callback runs.
            dismiss();
            if (listener != null) {
                // The text is passed as typed, without trimming.
                listener.onComment(text);
            }
        });

        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background removes the default dialog background around the
            // white row.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The keyboard opens with the dialog, and the window resizes to stay above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Focuses the input so the keyboard types into it.
        input.requestFocus();
        show();
    }

    public interface OnCommentListener {
        void onComment(String text);
    }
}
