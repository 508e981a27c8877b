/*
 * Gson model for one playable entry that holds two path fields and two video fields side by side.
 * vertical_path and across_path are returned as stored, while vertical_video and across_video are
 * expanded to full addresses under Constant.BASE_URL on each read. fat is text rather than a
 * number, and cid and meter are plain ints that stay 0 when their key is absent.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CoursePlayBean {

    private int id;
    private String fat;
    private int cid;
    private String vertical_path;
    private String across_path;
    private String vertical_video;
    private String across_video;
    private String video_name;
    private int meter;

    /**
     * Builds the list through a TypeToken so that Gson knows the element type. A null or empty
     * input string yields null rather than an empty list.
     */
    public static List<CoursePlayBean> arrayCoursePlayBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<CoursePlayBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFat() {
        return fat;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVertical_path() {
        return vertical_path;
    }

    public void setVertical_path(String vertical_path) {
        this.vertical_path = vertical_path;
    }

    public String getAcross_path() {
        return across_path;
    }

    public void setAcross_path(String across_path) {
        this.across_path = across_path;
    }

    /**
     * For example, "/v/1.mp4" returns Constant.BASE_URL + "/v/1.mp4", while a value starting with
     * "http" passes through. The prefix is added on every call and never written back, so a
     * relative path passed to the setter comes back from the getter as a full address.
     */
    public String getVertical_video() {
        if (StringUtils.isNotEmpty(vertical_video)) {
            if (!vertical_video.startsWith("http")) {
                return Constant.BASE_URL + vertical_video;
            } else {
                return vertical_video;
            }
        } else {
            return vertical_video;
        }
    }

    public void setVertical_video(String vertical_video) {
        this.vertical_video = vertical_video;
    }

    public String getAcross_video() {
        if (StringUtils.isNotEmpty(across_video)) {
            if (!across_video.startsWith("http")) {
                return Constant.BASE_URL + across_video;
            } else {
                return across_video;
            }
        } else {
            return across_video;
        }
    }

    public void setAcross_video(String across_video) {
        this.across_video = across_video;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public int getMeter() {
        return meter;
    }

    public void setMeter(int meter) {
        this.meter = meter;
    }
}
