/*
 * Holds one plan entry from the server: ids, title, two counts, a status, and a list of loosely
 * typed url maps. It also carries a hasDownload flag that only the client sets, with getters and
 * setters for each field.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PlanBean implements Serializable {

    /**
     * course_id and course_num are separate ints. Nothing in this class ties id, course_id or num
     * to one another.
     */
    private int id;
    private int course_id;
    private String title;
    private int course_num;
    private int status;
    private int num;
    /**
     * Video paths, returned raw: the caller prepends the host itself.
     */
    private List<Map<String, Object>> url;
    /**
     * Set on the client only; not in the JSON.
     */
    private boolean hasDownload;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCourse_num() {
        return course_num;
    }

    public void setCourse_num(int course_num) {
        this.course_num = course_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this bean. Map values
     * are typed Object, so readers must cast each entry.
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

    /**
     * The field is not transient, so it travels with the object under Java serialization even
     * though the server never sends it. It is false until this setter runs.
     */
    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
    }
}
