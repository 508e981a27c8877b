/*
 * Shares one web link, titled with title, to a single platform through the share library's
 * ShareAction and reports the outcome as a toast.
 */
package com.bx.vigoseed.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享网页到第三方平台，结果用 Toast 提示
 */
public class ShareUtil {

    public static void startShareAction(Activity activity, SHARE_MEDIA media, String title, String url) {
        // Only the link and title are sent; no thumbnail or description is set.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // share() at the end of the chain starts the flow; outcomes arrive later through the
        // listener.
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    // The start callback is ignored; only success, error and cancel show a toast.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtils.show("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastUtils.show("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtils.show("分享取消");
                    }
                })
                .share();
    }
}
