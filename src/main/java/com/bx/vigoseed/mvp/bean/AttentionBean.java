/*
 * Serializable holder for one entry with author fields, text, three counters, image paths and a
 * CommentBean list. Only getHeadimgurl rewrites its value; every other getter returns the stored
 * field unchanged. Serializing an instance also serializes each CommentBean in comment, so that
 * type must be Serializable too.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class AttentionBean implements Serializable {

    private int id;
    private int uid;
    /**
     * Stored as received. The setter does not add the host; getHeadimgurl adds it again on every
     * read.
     */
    private String headimgurl;
    private String nickname;
    /**
     * A String holding Unix seconds; callers run Long.parseLong on it.
     */
    private String addtime;
    private String content;
    private int like;
    private int collect;
    private int attention;
    /**
     * Image paths, returned raw: the callers prepend the host themselves.
     */
    private List<String> cover;
    private List<CommentBean> comment;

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

    public String getHeadimgurl() {
        // For example, "/upload/a.jpg" returns Constant.BASE_URL followed directly by that path,
        // with no separator added. A value beginning with https is kept, since it starts with
        // "http", and null or empty values are returned as they are.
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
        // Storing a full URL obtained from the getter does no harm, because a value starting with
        // http comes back unchanged.
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }
}
