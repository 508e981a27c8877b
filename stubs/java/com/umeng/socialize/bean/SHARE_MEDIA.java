// Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize.bean): the platforms the app signs in
// with or shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    SINA("新浪微博"),
    FACEBOOK("Facebook"),
    TWITTER("Twitter");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** The platform's display name. */
    public String getShowWord() {
        return showWord;
    }
}
