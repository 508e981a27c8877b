/*
 * Serializable holder for one circle in search results, with id, cover, name, description and a
 * fans count.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;

public class CircleSearchBean implements Serializable {

    private int id;
    private String cover;
    private String circlename;
    private String content;
    private int fans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        // A non-empty cover not starting with http becomes Constant.BASE_URL plus the path, joined
        // with no separator; for example "/s/2.jpg" gives BASE_URL followed by "/s/2.jpg". Null or
        // empty is returned as is.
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
        // Keeps the raw path; the host is prepended on each getCover call.
        this.cover = cover;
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

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }
}
