/*
 * Adds a single sort_name string to BaseBean, with an accessor pair that stores and returns it
 * unchanged.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;

public class CourseRecommendPackage extends BaseBean implements Serializable {

    private String sort_name;

    public String getSort_name() {
        return sort_name;
    }

    public void setSort_name(String sort_name) {
        this.sort_name = sort_name;
    }
}
