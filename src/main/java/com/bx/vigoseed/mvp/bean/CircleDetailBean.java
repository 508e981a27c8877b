/*
 * Serializable holder for a circle's page: its name, cover, description, count and join value,
 * plus a list of AttentionBean entries. getCover resolves a relative cover against
 * Constant.BASE_URL. getList returns the stored list itself, or null if it was never set.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class CircleDetailBean implements Serializable {

    /**
     * Serializing this bean serializes every AttentionBean in the list and, through those, their
     * CommentBean lists.
     */
    private List<AttentionBean> list;
    private String circlename;
    private String cover;
    private String content;
    private int count;
    private int join;

    public List<AttentionBean> getList() {
        return list;
    }

    public void setList(List<AttentionBean> list) {
        this.list = list;
    }

    public String getCirclename() {
        return circlename;
    }

    public void setCirclename(String circlename) {
        this.circlename = circlename;
    }

    public String getCover() {
        // Relative paths get BASE_URL prepended; values starting with http or https, and null or
        // empty values, pass through unchanged.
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
    }
}
