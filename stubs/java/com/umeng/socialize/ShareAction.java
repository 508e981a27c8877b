// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize):
// new ShareAction(activity).setPlatform(p).withMedia(new UMWeb(url)).setCallback(listener).share().
// There is no platform app to hand the page to: share() logs the page, keeps it in UMShareAPI's list of
// shares and reports success (onStart, then onResult) on the main thread; without a platform or a page it
// reports onError.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        final UMWeb w = web;
        final UMShareListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (p == null || w == null || w.toUrl() == null || w.toUrl().isEmpty()) {
                if (l != null) {
                    l.onError(p, new IllegalArgumentException(p == null ? "no platform" : "nothing to share"));
                }
                return;
            }
            if (l != null) {
                l.onStart(p);
            }
            Log.i("UMShare", "share to " + p.getShowWord() + ": " + w.getTitle() + " " + w.toUrl());
            UMShareAPI.get(activity).recordShare(p, w);
            if (l != null) {
                l.onResult(p);
            }
        });
    }
}
