/*
 * Holds one list item with an id, title, author, hit count, an int addtime and a cover path.
 * getCover builds a full address from a relative path, while the field keeps what was set.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;

public class HadBean implements Serializable {

    private int id;
    private String title;
    private String author;
    private int hits;
    /**
     * An int that is not converted here; the caller decides how to present it.
     */
    private int addtime;
    private String cover;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public String getCover() {
        // A cover such as "up/p.png" returns Constant.BASE_URL + "up/p.png". One starting with
        // "http" returns as is, and one that StringUtils.isNotEmpty rejects returns unchanged.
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
}
