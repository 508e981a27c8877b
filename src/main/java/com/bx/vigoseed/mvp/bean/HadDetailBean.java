/*
 * Holds a detailed item: an admin id, title, author, addtime, content, a list of CommentBean
 * objects and two int counters. Unlike HadBean it has no cover field and resolves no paths; avatar
 * paths inside the comments are resolved by CommentBean.getHeadimgurl.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class HadDetailBean implements Serializable {

    private int adminid;
    private String title;
    private String author;
    private int addtime;
    private String content;
    /**
     * Null until set. Each CommentBean may carry its own reply list, so the data can nest below
     * this level.
     */
    private List<CommentBean> comment;
    /**
     * like and collect are plain ints stored as received; nothing here ties them to the counters
     * inside each CommentBean.
     */
    private int like;
    private int collect;

    public int getAdminid() {
        return adminid;
    }

    public void setAdminid(int adminid) {
        this.adminid = adminid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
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
}
