/*
 * Holds one entry of a fans list: id, uid, pid, avatar path, nickname, signature and an int
 * attention. getHeadimgurl turns a relative avatar path into a full address with
 * Constant.BASE_URL; every other accessor stores and returns its value unchanged.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;

public class MyFansBean implements Serializable {

    private int id;
    private int uid;
    private int pid;
    private String headimgurl;
    private String nickname;
    private String signature;
    /**
     * Stored as received; nothing in this class gives meaning to particular values or updates the
     * field when state changes elsewhere.
     */
    private int attention;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }
}
