/*
 * Groups a sort_name label with its list of HadBean items. Both values are stored and returned as
 * set, and the list is null until setList runs.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class HadPackage implements Serializable {

    private String sort_name;
    private List<HadBean> list;

    public String getSort_name() {
        return sort_name;
    }

    public void setSort_name(String sort_name) {
        this.sort_name = sort_name;
    }

    public List<HadBean> getList() {
        return list;
    }

    public void setList(List<HadBean> list) {
        this.list = list;
    }
}
