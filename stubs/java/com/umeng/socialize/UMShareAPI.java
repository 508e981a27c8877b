// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize). There is no platform app or network:
// getPlatformInfo signs in with this device's stand-in account for the platform and reports it through
// UMAuthListener (onStart, then onComplete) on the main thread, with the keys the app reads for each
// platform (openid/id/uid/user_id, name/user_name, iconurl). The account is stable per device and platform:
// the openid is a hash of a random device id kept in SharedPreferences "umeng_stub" and the platform name.
// The icon url points at the app's server address (system property "vigoseed.server", default
// http://127.0.0.1:8080) + "/media/third_<platform>.png", a placeholder image that the server serves.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private final Context context;
    private UMShareConfig config = new UMShareConfig();
    private final List<String> shares = new ArrayList<>();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public UMShareConfig getShareConfig() {
        return config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (platform == null) {
                listener.onError(null, ACTION_GET_PROFILE, new IllegalArgumentException("no platform"));
                return;
            }
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, accountFor(platform));
        });
    }

    /** Sign-in and share finish in-process, so there is no platform result to pass on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Shares reported so far, as "<PLATFORM> <title> <url>" (used by ShareAction). */
    public synchronized List<String> getShares() {
        return new ArrayList<>(shares);
    }

    synchronized void recordShare(SHARE_MEDIA platform, UMWeb web) {
        shares.add(platform.name() + " " + web.getTitle() + " " + web.toUrl());
    }

    private Map<String, String> accountFor(SHARE_MEDIA platform) {
        String key = platform.name().toLowerCase(Locale.ROOT);
        String openId = hash(deviceId() + ":" + key).substring(0, 24);
        String name = platform.getShowWord() + "用户" + openId.substring(0, 4);
        String server = System.getProperty("vigoseed.server", "http://127.0.0.1:8080");
        String icon = server + "/media/third_" + key + ".png";
        Map<String, String> map = new HashMap<>();
        switch (platform) {
            case SINA:
                map.put("id", openId);
                break;
            case FACEBOOK:
                map.put("uid", openId);
                break;
            case TWITTER:
                map.put("user_id", openId);
                map.put("user_name", name);
                break;
            default:
                map.put("openid", openId);
                break;
        }
        map.put("name", name);
        map.put("iconurl", icon);
        return map;
    }

    private String deviceId() {
        SharedPreferences prefs = context.getSharedPreferences("umeng_stub", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
