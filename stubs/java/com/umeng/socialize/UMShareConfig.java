// Stand-in for the Umeng share SDK's UMShareConfig (com.umeng.socialize): sign-in options handed to
// UMShareAPI.setShareConfig. The stand-in account is always authorised, so the option is only kept.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig() {
    }

    /** Whether getPlatformInfo authorises first; kept and reported by isNeedAuth(). */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        this.needAuthOnGetUserInfo = needAuth;
        return this;
    }

    public boolean isNeedAuth() {
        return needAuthOnGetUserInfo;
    }
}
