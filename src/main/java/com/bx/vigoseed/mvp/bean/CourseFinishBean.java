/*
 * Carries one result object that Gson builds from JSON, matching each field to the JSON key of the
 * same name. The fields are numeric totals, level fields, three pairs of medal text and image
 * fields, and user display fields. The getters for the three medal images and headimgurl resolve
 * relative paths against Constant.BASE_URL when read; every other getter returns the stored value
 * unchanged.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CourseFinishBean implements Serializable {

    private int id;
    /**
     * Declared as a String although id is an int. Gson reads a JSON number here as its text and
     * stores a JSON string unchanged.
     */
    private String end_courses_id;
    private int fat;
    private int exp;
    private int drilltime;
    private int day;
    private int level;
    private String medal_time_tj;
    private String medal_day_tj;
    private String medal_fat_tj;
    private String level_name;
    private String nickname;
    private String headimgurl;
    private String up_level;
    private int up_exp;
    private int motion;
    /**
     * Declared long so that Gson accepts values too large for an int; an int field would reject
     * such a value with a parse error.
     */
    private long addtime;
    private int newfat;
    private String medal_time_img;
    private String medal_day_img;
    private String medal_fat_img;
    private String time;
    private int up_sum_exp;


    /**
     * Uses the same Gson list parsing as the other beans. The TypeToken keeps the
     * ArrayList<CourseFinishBean> element type, so each JSON object becomes a bean, and keys with
     * no matching field are ignored.
     */
    public static List<CourseFinishBean> arrayCourseFinishBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<CourseFinishBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getId() {
        return id;
    }

    public int getUp_sum_exp() {
        return up_sum_exp;
    }

    public void setUp_sum_exp(int up_sum_exp) {
        this.up_sum_exp = up_sum_exp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFat() {
        return fat;
    }

    public void setFat(int fat) {
        this.fat = fat;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getDrilltime() {
        return drilltime;
    }

    public void setDrilltime(int drilltime) {
        this.drilltime = drilltime;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMedal_time_tj() {
        return medal_time_tj;
    }

    public void setMedal_time_tj(String medal_time_tj) {
        this.medal_time_tj = medal_time_tj;
    }

    public int getMotion() {
        return motion;
    }

    public void setMotion(int motion) {
        this.motion = motion;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public int getNewfat() {
        return newfat;
    }

    public void setNewfat(int newfat) {
        this.newfat = newfat;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getMedal_day_tj() {
        return medal_day_tj;
    }

    public void setMedal_day_tj(String medal_day_tj) {
        this.medal_day_tj = medal_day_tj;
    }

    /**
     * Applies the prefix rule: a non-empty value that does not start with "http" is returned as
     * Constant.BASE_URL + value, so "/m/d.png" gives BASE_URL + "/m/d.png". The stored field keeps
     * the relative path.
     */
    public String getMedal_day_img() {
        if (StringUtils.isNotEmpty(medal_day_img)) {
            if (!medal_day_img.startsWith("http")) {
                return Constant.BASE_URL + medal_day_img;
            } else {
                return medal_day_img;
            }
        } else {
            return medal_day_img;
        }
    }

    public void setMedal_day_img(String medal_day_img) {
        this.medal_day_img = medal_day_img;
    }

    public String getMedal_fat_tj() {
        return medal_fat_tj;
    }

    public void setMedal_fat_tj(String medal_fat_tj) {
        this.medal_fat_tj = medal_fat_tj;
    }

    public String getMedal_fat_img() {
        if (StringUtils.isNotEmpty(medal_fat_img)) {
            if (!medal_fat_img.startsWith("http")) {
                return Constant.BASE_URL + medal_fat_img;
            } else {
                return medal_fat_img;
            }
        } else {
            return medal_fat_img;
        }
    }

    public void setMedal_fat_img(String medal_fat_img) {
        this.medal_fat_img = medal_fat_img;
    }

    public int getUp_exp() {
        return up_exp;
    }

    public void setUp_exp(int up_exp) {
        this.up_exp = up_exp;
    }

    public String getUp_level() {
        return up_level;
    }

    public void setUp_level(String up_level) {
        this.up_level = up_level;
    }

    public String getEnd_courses_id() {
        return end_courses_id;
    }

    public void setEnd_courses_id(String end_courses_id) {
        this.end_courses_id = end_courses_id;
    }

    /**
     * Uses the same prefix rule as getMedal_day_img, while the paired getMedal_time_tj returns its
     * text untouched.
     */
    public String getMedal_time_img() {
        if (StringUtils.isNotEmpty(medal_time_img)) {
            if (!medal_time_img.startsWith("http")) {
                return Constant.BASE_URL + medal_time_img;
            } else {
                return medal_time_img;
            }
        } else {
            return medal_time_img;
        }
    }

    public void setMedal_time_img(String medal_time_img) {
        this.medal_time_img = medal_time_img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Resolves headimgurl the same way: a full "http" or "https" address from the JSON passes
     * through, and a relative one gains the base prefix.
     */
    public String getHeadimgurl() {
        if (StringUtils.isNotEmpty(headimgurl)) {
            if (!headimgurl.startsWith("http")) {
                return Constant.BASE_URL + headimgurl;
            } else {
                return headimgurl;
            }
        } else {
            return headimgurl;
        }
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
