/*
 * Stores the application Context in a static field for callers that have none, and hands the
 * application to IMManager.init when the process starts. getContext returns null until onCreate
 * has run.
 */
package com.bx.vigoseed;

import android.app.Application;
import android.content.Context;

import com.bx.vigoseed.rongyun.IMManager;

public class VigoSeedApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 已登录时连接融云 (init 自己检查登录状态)
        IMManager.getInstance().init(this);
    }

    public static Context getContext() {
        return context;
    }
}
