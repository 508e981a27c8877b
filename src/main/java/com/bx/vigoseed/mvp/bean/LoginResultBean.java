/*
 * Carries the result of a login: user id, nickname, avatar path, a states string and an int level.
 * getHeadimgurl resolves a relative avatar path against Constant.BASE_URL, and every other
 * accessor passes its value through.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;

public class LoginResultBean implements Serializable {

    private int id;
    private String nickname;
    private String headimgurl;
    /**
     * "1" on a first login.
     */
    private String states;
    private int level;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        // Only a path that does not start with "http" gets the prefix, and the stored field stays
        // raw.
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

    /**
     * Returned as a String, so a check against "1" needs equals, not ==.
     */
    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
