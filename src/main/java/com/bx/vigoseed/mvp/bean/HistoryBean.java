/*
 * Holds one history entry (cid, course title, a time string and an int kcal), each stored and
 * returned exactly as set.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;

public class HistoryBean implements Serializable {

    private int cid;
    private String courses_title;
    /**
     * Kept as text, with no parsing or format check here.
     */
    private String time;
    private int kcal;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCourses_title() {
        return courses_title;
    }

    public void setCourses_title(String courses_title) {
        this.courses_title = courses_title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }
}
