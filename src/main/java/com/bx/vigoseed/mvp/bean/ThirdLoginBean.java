/*
 * Holds the result of a third-party login: account id, openid, nickname, avatar, login type, level
 * and the two flags state and states. Callers can read state to decide on phone binding and states
 * to detect a first login. getHeadimgurl is the only member that changes a value when read.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;

public class ThirdLoginBean implements Serializable {

    private int id;
    private String openid;
    private String nickname;
    private String headimgurl;
    private String type;
    private int level;
    /**
     * 2 when the account still has to bind a phone.
     */
    private int state;
    /**
     * 1 on a first login (an int here, a String in LoginResultBean).
     */
    private int states;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Resolves the avatar the same way on each read. A value starting with "http" is returned as
     * is. Another value that passes StringUtils.isNotEmpty, such as "/head/1.jpg", becomes
     * Constant.BASE_URL + "/head/1.jpg". Anything else is returned as stored.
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }
}
