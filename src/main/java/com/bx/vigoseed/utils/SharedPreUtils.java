/*
 * Lazily created singleton over one private preferences file. Each call fetches the file from the
 * application context. Writes use apply, which updates the in-memory copy at once and saves to
 * disk in the background, so a read right after a put sees the new value.
 */
package com.bx.vigoseed.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bx.vigoseed.VigoSeedApplication;

/**
 * 应用的 SharedPreferences 存储
 */
public class SharedPreUtils {
    private static final String SHARED_NAME = "vigoseed_pref";
    /**
     * volatile makes the double-checked locking publish a fully constructed instance to other
     * threads.
     */
    private static volatile SharedPreUtils instance;

    private SharedPreUtils() {
    }

    /**
     * 每次从当前的应用上下文取得, 应用重新创建后读写的仍是它自己的存储
     */
    private SharedPreferences prefs() {
        return VigoSeedApplication.getContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreUtils getInstance() {
        if (instance == null) {
            synchronized (SharedPreUtils.class) {
                // The second check inside the lock stops two racing threads from each creating an
                // instance.
                if (instance == null) {
                    instance = new SharedPreUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 没有保存过时返回 null
     */
    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
