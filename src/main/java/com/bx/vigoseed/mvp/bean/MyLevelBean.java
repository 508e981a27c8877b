/*
 * Holds a user's avatar, nickname and three int counters named level, exp and need as Serializable
 * state. Only getHeadimgurl changes a value on the way out, turning a relative avatar path into a
 * full address.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;

public class MyLevelBean implements Serializable {

    private String headimgurl;
    private String nickname;
    private int level;
    private int exp;
    private int need;

    /**
     * Builds the address on every read and leaves the stored field raw. A value that
     * StringUtils.isNotEmpty rejects is returned as stored. A value starting with "http", which
     * also covers "https", is returned unchanged. Any other value, such as "/img/a.png", gets
     * Constant.BASE_URL in front.
     */
    public String getHeadimgurl() {
        if (StringUtils.isNotEmpty(headimgurl)) {
            if (!headimgurl.startsWith("http")) {
                return Constant.BASE_URL + headimgurl;
            } else {
                return headimgurl;
            }
        } else {
            return headimgurl;
        }
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getNeed() {
        return need;
    }

    public void setNeed(int need) {
        this.need = need;
    }
}
