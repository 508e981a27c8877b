/*
 * Gson model for an item that owns a list of nested DetailBean entries: the outer parser builds
 * the list of items, and Gson fills each item's detail from the JSON array under "detail". Both
 * levels resolve image paths against Constant.BASE_URL in their getters, while the outer video
 * getters return stored values with no prefix. Neither class implements Serializable.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CourseListDetailBean {

    private int id;
    private String video_name;
    private String img;
    private String across_video;
    private String vertical_video;
    private String procedure;
    private String breathe;
    private String motion;
    private String error;
    private List<DetailBean> detail;

    /**
     * Parses a JSON array of items. The nested DetailBean objects are built in the same pass,
     * because the declared List<DetailBean> type of the detail field gives Gson the element type
     * it needs.
     */
    public static List<CourseListDetailBean> arrayCourseListDetailBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<CourseListDetailBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    /**
     * Prefixes Constant.BASE_URL onto a non-empty img that does not start with "http". A value
     * starting with "http" or "https", or one that StringUtils.isNotEmpty rejects, is returned as
     * stored.
     */
    public String getImg() {
        if (StringUtils.isNotEmpty(img)) {
            if (!img.startsWith("http")) {
                return Constant.BASE_URL + img;
            } else {
                return img;
            }
        } else {
            return img;
        }
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getProcedure() {
        return procedure;
    }

    public void setProcedure(String procedure) {
        this.procedure = procedure;
    }

    public String getBreathe() {
        return breathe;
    }

    public void setBreathe(String breathe) {
        this.breathe = breathe;
    }

    public String getMotion() {
        return motion;
    }

    public void setMotion(String motion) {
        this.motion = motion;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Returns the raw value with no base prefix, unlike getImg, so a relative path from the JSON
     * stays relative here.
     */
    public String getAcross_video() {
        return across_video;
    }

    public void setAcross_video(String across_video) {
        this.across_video = across_video;
    }

    public String getVertical_video() {
        return vertical_video;
    }

    public void setVertical_video(String vertical_video) {
        this.vertical_video = vertical_video;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Declared as a static nested class, so it can be created without an enclosing
     * CourseListDetailBean instance, as Gson's reflective construction requires.
     */
    public static class DetailBean {
        @SerializedName("id")
        private int idX;
        private int vid;
        @SerializedName("img")
        private String imgX;
        /**
         * A plain String at this level, separate from the outer List<DetailBean> field that has
         * the same name.
         */
        private String detail;
        private int addtime;

        /**
         * Parses a JSON array directly into DetailBean entries, without going through the outer
         * type.
         */
        public static List<DetailBean> arrayDetailBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DetailBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getIdX() {
            return idX;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public int getVid() {
            return vid;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        /**
         * Prepends the fixed host unless imgX already starts with "http", e.g. "/d/1.png" becomes
         * host + "/d/1.png". Like getImg, an empty value is returned as stored.
         */
        public String getImgX() {
            if (StringUtils.isNotEmpty(imgX) && !imgX.startsWith("http")) {
                return Constant.BASE_URL + imgX;
            } else {
                return imgX;
            }
        }

        public void setImgX(String imgX) {
            this.imgX = imgX;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }
    }
}
