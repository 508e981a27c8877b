/*
 * Inflates share_layout into a full-screen PopupWindow anchored at the top of the activity's decor
 * view. Each of the four platform buttons dismisses the window and passes title and url to
 * ShareUtil with its SHARE_MEDIA value. Tapping window_bg dismisses the window without sharing.
 */
package com.bx.vigoseed.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bx.vigoseed.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹窗(share_layout)：朋友圈、微信好友、微博、QQ，点背景关闭
 */
public class ShareDialogUtil {

    public static void showDialog(Activity activity, String title, String url) {
        // Inflated without a root, since the PopupWindow supplies the container and its size.
        View view = LayoutInflater.from(activity).inflate(R.layout.share_layout, null);
        PopupWindow shareWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        shareWindow.setOutsideTouchable(true);
        view.findViewById(R.id.weixin_circle).setOnClickListener(v -> {
            // The popup is dismissed before the share starts.
            shareWindow.dismiss();
            ShareUtil.startShareAction(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, url);
        });
        view.findViewById(R.id.weixin_friend).setOnClickListener(v -> {
            shareWindow.dismiss();
            ShareUtil.startShareAction(activity, SHARE_MEDIA.WEIXIN, title, url);
        });
        view.findViewById(R.id.sina).setOnClickListener(v -> {
            shareWindow.dismiss();
            ShareUtil.startShareAction(activity, SHARE_MEDIA.SINA, title, url);
        });
        view.findViewById(R.id.qq).setOnClickListener(v -> {
            shareWindow.dismiss();
            ShareUtil.startShareAction(activity, SHARE_MEDIA.QQ, title, url);
        });
        view.findViewById(R.id.window_bg).setOnClickListener(v -> shareWindow.dismiss());
        // Gravity.TOP with zero offsets places the match-parent window over the whole decor view.
        shareWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }
}
