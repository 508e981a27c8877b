/*
 * Pairs a count num with a list of SystemMessageBean entries. num is set on its own, so nothing
 * here keeps it equal to list.size().
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class SystemMessagePackage implements Serializable {

    private int num;
    private List<SystemMessageBean> list;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<SystemMessageBean> getList() {
        return list;
    }

    public void setList(List<SystemMessageBean> list) {
        this.list = list;
    }
}
