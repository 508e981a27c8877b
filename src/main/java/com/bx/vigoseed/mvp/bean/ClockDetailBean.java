/*
 * Holds one clock-in target with its title, icon index, signature, time strings, two day counts
 * and its list of ClockRecordBean entries, as a Serializable value reached only through plain
 * getters and setters. No getter derives or checks anything, so every value reads back exactly as
 * it was set.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class ClockDetailBean implements Serializable {

    private String title;
    /**
     * 1-based index into Constant.getTargetIcon().
     */
    private int img;
    private String signature;
    private String starttime;
    private String endtime;
    private String clock_sn_time;
    private int days;
    private int dkday;
    /**
     * Null until setRecord runs; serializing the bean also writes these elements, so
     * ClockRecordBean must stay Serializable.
     */
    private List<ClockRecordBean> record;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored 1-based value unchanged, so a caller indexing Constant.getTargetIcon()
     * must subtract one: img 3 selects position 2.
     */
    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getClock_sn_time() {
        return clock_sn_time;
    }

    public void setClock_sn_time(String clock_sn_time) {
        this.clock_sn_time = clock_sn_time;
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

    public List<ClockRecordBean> getRecord() {
        return record;
    }

    public void setRecord(List<ClockRecordBean> record) {
        this.record = record;
    }
}
