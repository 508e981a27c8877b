package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;

/**
 * One entry of the address asset files (sheng.json, shi.json, xian.json). parent_id links a
 * city to its province and a county to its city.
 */
public class BaseCityBean implements Serializable {

    private int id;
    private String name;
    private int parent_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }
}
