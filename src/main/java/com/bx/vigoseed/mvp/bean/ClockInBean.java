/*
 * Carries a summary of one clock-in target (id, title, icon index and two day counts) as a
 * Serializable value whose accessors store and return each field unchanged.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;

public class ClockInBean implements Serializable {

    private int id;
    private String title;
    /**
     * 1-based index into Constant.getTargetIcon().
     */
    private int img;
    private int days;
    private int dkday;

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

    /**
     * Returns the 1-based value as stored, so img 1 means position 0 of Constant.getTargetIcon().
     */
    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getDkday() {
        return dkday;
    }

    public void setDkday(int dkday) {
        this.dkday = dkday;
    }
}
