/*
 * Describes one course in detail: a cover path, a title, three int figures, several descriptive
 * strings and a list of ListBean entries, one per item in the course. The cover getter and the
 * nested imgs getter resolve relative paths against Constant.BASE_URL on each call and leave the
 * stored fields raw. A value read through a getter and passed back to its setter is therefore
 * stored in resolved form, and later reads pass it through because it then starts with "http".
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class CourseDetailBean implements Serializable {

    private String img;
    private String courses_title;
    private int num;
    private int fat;
    private int time;
    private String facility;
    private String attribute;
    private String difficulty;
    private String matters;
    private String explain;
    /**
     * Null until setList is called, and order is kept as given. Serializing the bean serializes
     * each ListBean, so the nested class must stay Serializable.
     */
    private List<ListBean> list;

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

    public String getCourses_title() {
        return courses_title;
    }

    public void setCourses_title(String courses_title) {
        this.courses_title = courses_title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getFat() {
        return fat;
    }

    public void setFat(int fat) {
        this.fat = fat;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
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

    public String getMatters() {
        return matters;
    }

    public void setMatters(String matters) {
        this.matters = matters;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the course's list, with its own id, image path, video name, time, fat figure
     * and facility string. The class is static, so an instance exists without an enclosing
     * CourseDetailBean.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String imgs;
        private String video_name;
        private int time;
        private int fat;
        private String facility;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgs() {
            // Same rule as the outer getImg: relative paths get Constant.BASE_URL in front, while
            // absolute paths and values that StringUtils.isNotEmpty rejects pass through.
            if (StringUtils.isNotEmpty(imgs)) {
                if (!imgs.startsWith("http")) {
                    return Constant.BASE_URL + imgs;
                } else {
                    return imgs;
                }
            } else {
                return imgs;
            }
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getFat() {
            return fat;
        }

        public void setFat(int fat) {
            this.fat = fat;
        }

        public String getFacility() {
            return facility;
        }

        public void setFacility(String facility) {
            this.facility = facility;
        }
    }
}
