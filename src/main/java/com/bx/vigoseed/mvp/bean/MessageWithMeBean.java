/*
 * Holds one message entry: id, aid and cid, an int type, comment and content text, a nickname,
 * p_name, p_img, an int addtime and a coverOne path. getP_img and getCoverOne build full addresses
 * from relative paths with Constant.BASE_URL; every other accessor stores and returns its value as
 * set.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;

public class MessageWithMeBean implements Serializable {

    private int id;
    private int aid;
    private int cid;
    /**
     * An int that nothing in this class interprets; no set of allowed values is enforced here.
     */
    private int type;
    private String comment;
    private String content;
    private String nickname;
    private String p_name;
    private String p_img;
    private int addtime;
    private String coverOne;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getP_img() {
        // A relative value such as "p/2.jpg" yields Constant.BASE_URL + "p/2.jpg". A value
        // starting with "http", or one that StringUtils.isNotEmpty rejects, is returned unchanged.
        if (StringUtils.isNotEmpty(p_img)) {
            if (!p_img.startsWith("http")) {
                return Constant.BASE_URL + p_img;
            } else {
                return p_img;
            }
        } else {
            return p_img;
        }
    }

    public void setP_img(String p_img) {
        this.p_img = p_img;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public String getCoverOne() {
        // Resolved on each call like p_img, so setCoverOne stores the raw path and serialization
        // keeps it raw.
        if (StringUtils.isNotEmpty(coverOne)) {
            if (!coverOne.startsWith("http")) {
                return Constant.BASE_URL + coverOne;
            } else {
                return coverOne;
            }
        } else {
            return coverOne;
        }
    }

    public void setCoverOne(String coverOne) {
        this.coverOne = coverOne;
    }
}
