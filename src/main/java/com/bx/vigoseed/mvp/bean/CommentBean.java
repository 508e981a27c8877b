/*
 * Holds one comment with its author's avatar path and nickname, its text, two counters and a
 * nested list of replies that are CommentBean objects themselves. Only the avatar getter
 * transforms data, and it leaves the field holding the raw value.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

    private int id;
    private String headimgurl;
    private String nickname;
    private String content;
    private int addtime;
    private int like_num;
    private int collect;
    /**
     * Replies reuse this type, so a reply can carry its own reply list; the depth is whatever the
     * data holds, and the list is null until set.
     */
    private List<CommentBean> reply;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHeadimgurl() {
        // A value starting with "http", which also covers "https", passes through; otherwise
        // Constant.BASE_URL is prepended with no slash added, so "img/a.png" becomes
        // Constant.BASE_URL + "img/a.png". A value that StringUtils.isNotEmpty rejects comes back
        // unchanged.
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

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public List<CommentBean> getReply() {
        return reply;
    }

    public void setReply(List<CommentBean> reply) {
        this.reply = reply;
    }
}
