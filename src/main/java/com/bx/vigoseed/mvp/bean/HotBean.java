/*
 * Holds one item with an id, the author's avatar path and nickname, content, a cover path and an
 * int num. The avatar getter and the cover getter each turn a relative path into a full address
 * with Constant.BASE_URL, resolving their own field separately on every call.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;

public class HotBean implements Serializable {

    private int id;
    private String headimgurl;
    private String nickname;
    private String content;
    private String cover;
    private int num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHeadimgurl() {
        // A path starting with "http" returns as is. "h/1.png" returns Constant.BASE_URL +
        // "h/1.png", with no slash inserted, and a value that StringUtils.isNotEmpty rejects
        // passes through.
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        // Resolved apart from the avatar, so one field may be absolute while the other is
        // relative.
        if (StringUtils.isNotEmpty(cover)) {
            if (!cover.startsWith("http")) {
                return Constant.BASE_URL + cover;
            } else {
                return cover;
            }
        } else {
            return cover;
        }
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
