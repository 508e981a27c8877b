/*
 * Holds one named group of medals, sort_name with its list of MedalBean, as a BaseBean so groups
 * and single items can share one row list.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class MedalPackage extends BaseBean implements Serializable {

    private String sort_name;
    private List<MedalBean> list;

    public String getSort_name() {
        return sort_name;
    }

    public void setSort_name(String sort_name) {
        this.sort_name = sort_name;
    }

    public List<MedalBean> getList() {
        return list;
    }

    public void setList(List<MedalBean> list) {
        this.list = list;
    }
}
