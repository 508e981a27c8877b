/*
 * Carries the fields a finish-course request sends: id, cid, vid, time and title. Every field,
 * including the ids and time, is a String, so callers convert numbers to text before setting them.
 */
package com.bx.vigoseed.mvp.bean.request;

import java.io.Serializable;

public class FinishCourseBean implements Serializable {

    private String id;
    private String cid;
    private String vid;
    /**
     * Kept as text. Its format is whatever the caller puts in, since this class checks nothing.
     */
    private String time;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
