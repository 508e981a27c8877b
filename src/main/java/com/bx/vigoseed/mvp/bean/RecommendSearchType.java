/*
 * Pairs an int id with a sort_name label, both plain fields with getters and setters; id starts at
 * 0 and sort_name at null.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;

public class RecommendSearchType implements Serializable {

    private int id;
    private String sort_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSort_name() {
        return sort_name;
    }

    public void setSort_name(String sort_name) {
        this.sort_name = sort_name;
    }
}
