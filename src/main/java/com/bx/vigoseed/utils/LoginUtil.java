/*
 * Typed accessors for the signed-in user's session state, each stored through SharedPreUtils under
 * its own key. Nothing is cached in this class, so every getter reads the current stored value.
 * logout removes each key below; afterwards the getters fall back to their defaults: false for
 * flags, 0 for the user id and null for strings.
 */
package com.bx.vigoseed.utils;

/**
 * 登录状态与当前用户信息, 保存在 SharedPreferences 中
 */
public class LoginUtil {
    /**
     * Stored key names. Changing one leaves any value saved under the old name unread by these
     * accessors.
     */
    private static final String KEY_LOGIN = "login";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_NICK_NAME = "nick_name";
    private static final String KEY_HEAD_IMAGE = "head_image";
    private static final String KEY_LEVEL = "level";
    private static final String KEY_FIRST_LOGIN = "first_login";
    private static final String KEY_TOKEN = "rong_token";
    private static final String KEY_RED_POINT = "red_point";
    private static final String KEY_UNREAD_PRIVATE = "unread_private";

    public static void setLogin(boolean login) {
        SharedPreUtils.getInstance().putBoolean(KEY_LOGIN, login);
    }

    /**
     * Defaults to false, so nothing stored counts as logged out.
     */
    public static boolean isLogin() {
        return SharedPreUtils.getInstance().getBoolean(KEY_LOGIN, false);
    }

    public static void setUserID(int userID) {
        SharedPreUtils.getInstance().putInt(KEY_USER_ID, userID);
    }

    public static int getUserID() {
        // Returns 0 when no id is stored, for example after logout; getUserIDString then gives
        // "0".
        return SharedPreUtils.getInstance().getInt(KEY_USER_ID, 0);
    }

    public static String getUserIDString() {
        return String.valueOf(getUserID());
    }

    public static void setNickName(String nickName) {
        SharedPreUtils.getInstance().putString(KEY_NICK_NAME, nickName);
    }

    public static String getNickName() {
        // Null when never set or after logout.
        return SharedPreUtils.getInstance().getString(KEY_NICK_NAME);
    }

    public static void setHeadImage(String headImage) {
        SharedPreUtils.getInstance().putString(KEY_HEAD_IMAGE, headImage);
    }

    public static String getHeadImage() {
        return SharedPreUtils.getInstance().getString(KEY_HEAD_IMAGE);
    }

    public static void setLevel(int level) {
        SharedPreUtils.getInstance().putInt(KEY_LEVEL, level);
    }

    /**
     * 第一次登录时进入资料设置引导
     */
    public static void setFirstLogin(boolean firstLogin) {
        SharedPreUtils.getInstance().putBoolean(KEY_FIRST_LOGIN, firstLogin);
    }

    public static boolean isFirstLogin() {
        // Defaults to false when nothing has been stored.
        return SharedPreUtils.getInstance().getBoolean(KEY_FIRST_LOGIN, false);
    }

    /**
     * 融云 token
     */
    public static void setToken(String token) {
        SharedPreUtils.getInstance().putString(KEY_TOKEN, token);
    }

    public static String getToken() {
        // Null until setToken stores a value.
        return SharedPreUtils.getInstance().getString(KEY_TOKEN);
    }

    /**
     * 是否有未读的消息 (红点), 与 getRedPoint 共用一个值
     */
    public static void setHadRedPoint(boolean hadRedPoint) {
        SharedPreUtils.getInstance().putBoolean(KEY_RED_POINT, hadRedPoint);
    }

    public static boolean getRedPoint() {
        return SharedPreUtils.getInstance().getBoolean(KEY_RED_POINT, false);
    }

    /**
     * 是否有未读私信
     */
    public static void setUnReadPrivate(boolean unReadPrivate) {
        SharedPreUtils.getInstance().putBoolean(KEY_UNREAD_PRIVATE, unReadPrivate);
    }

    public static boolean hadUnReadPrivate() {
        return SharedPreUtils.getInstance().getBoolean(KEY_UNREAD_PRIVATE, false);
    }

    /**
     * 退出登录: 清除登录状态、用户信息和融云 token
     */
    public static void logout() {
        // Each remove below commits as its own apply edit.
        SharedPreUtils instance = SharedPreUtils.getInstance();
        instance.remove(KEY_LOGIN);
        instance.remove(KEY_USER_ID);
        instance.remove(KEY_NICK_NAME);
        instance.remove(KEY_HEAD_IMAGE);
        instance.remove(KEY_LEVEL);
        instance.remove(KEY_FIRST_LOGIN);
        instance.remove(KEY_TOKEN);
        instance.remove(KEY_RED_POINT);
        instance.remove(KEY_UNREAD_PRIVATE);
    }
}
