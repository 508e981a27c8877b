/*
 * Holds one recommended course (id, title, cover path, attribute and difficulty strings and an int
 * count) on top of what BaseBean contributes. getImg returns a full address built from
 * Constant.BASE_URL when the stored path is relative; every other accessor passes its value
 * through.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;

public class CourseRecommendBean extends BaseBean implements Serializable {

    private int id;
    private String courses_title;
    private String img;
    private String attribute;
    private String difficulty;
    private int num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourses_title() {
        return courses_title;
    }

    public void setCourses_title(String courses_title) {
        this.courses_title = courses_title;
    }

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

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
