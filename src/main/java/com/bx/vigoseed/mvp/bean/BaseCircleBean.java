/*
 * Serializable holder for one circle: id, name, description, cover path, join flag and add time.
 * getCover prefixes Constant.BASE_URL onto a relative path; the other getters return their fields
 * unchanged.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;

public class BaseCircleBean implements Serializable {

    private int id;
    private String circlename;
    private String content;
    private String cover;
    /**
     * 1 when the current user has joined the circle, 0 otherwise.
     */
    private int collect;
    /**
     * Shown as it is, so the server sends a formatted date.
     */
    private String addtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCirclename() {
        return circlename;
    }

    public void setCirclename(String circlename) {
        this.circlename = circlename;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        // For example, "/c/1.png" returns BASE_URL with "/c/1.png" appended directly. Values
        // starting with http, and null or empty values, come back unchanged.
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
        // Keeps the raw value, so the prefix is added on each getCover call rather than stored.
        this.cover = cover;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
