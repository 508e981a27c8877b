/*
 * Holds one of the user's courses: cid, title, chapter, status, learn_num, a list of maps for its
 * videos and a download flag set on the client. Nothing is resolved or checked here, and the video
 * paths come back exactly as stored.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MyCourseBean implements Serializable {

    private int cid;
    private String courses_title;
    private int chapter;
    private int status;
    private int learn_num;
    /**
     * Video paths, returned raw: the caller prepends the host itself.
     */
    private List<Map<String, Object>> url;
    /**
     * Set on the client only; not in the JSON.
     */
    private boolean hasDownload;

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

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLearn_num() {
        return learn_num;
    }

    public void setLearn_num(int learn_num) {
        this.learn_num = learn_num;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean. Map values are
     * typed Object, so callers must cast them.
     */
    public List<Map<String, Object>> getUrl() {
        return url;
    }

    public void setUrl(List<Map<String, Object>> url) {
        this.url = url;
    }

    public boolean isHasDownload() {
        return hasDownload;
    }

    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
    }
}
