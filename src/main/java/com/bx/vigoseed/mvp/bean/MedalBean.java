/*
 * Describes a medal record that Gson parses from a JSON array: text fields, numeric condition and
 * sort values, and a bright and a dark image path that the getters resolve against
 * Constant.BASE_URL. Gson fills the MyMedalBean reference only when the JSON has a key named
 * exactly "myMedalBean"; otherwise it stays null until set.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MedalBean extends BaseBean implements Serializable {

    private int id;
    private String sort_name;
    private String medal_name;
    private MyMedalBean myMedalBean;

    private String bright_img;
    private String dark_img;
    private int condition;
    private int sort_id;
    private int addtime;


    public static List<MedalBean> arrayMedalBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<MedalBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSort_name() {
        return sort_name;
    }

    public void setSort_name(String sort_name) {
        this.sort_name = sort_name;
    }

    public String getMedal_name() {
        return medal_name;
    }

    public void setMedal_name(String medal_name) {
        this.medal_name = medal_name;
    }

    public MyMedalBean getMyMedalBean() {
        return myMedalBean;
    }

    public void setMyMedalBean(MyMedalBean myMedalBean) {
        this.myMedalBean = myMedalBean;
    }

    /**
     * Has no empty check, unlike the other beans: bright_img must be non-null when this is called,
     * because startsWith is invoked on it directly. Any value that does not start with "http" gets
     * the prefix.
     */
    public String getBright_img() {

        if (!bright_img.startsWith("http")) {
            return Constant.BASE_URL + bright_img;
        } else {
            return bright_img;
        }
    }

    public void setBright_img(String bright_img) {
        this.bright_img = bright_img;
    }

    /**
     * Follows the same rule as getBright_img, with the same requirement that dark_img be non-null.
     */
    public String getDark_img() {
        if (!dark_img.startsWith("http")) {
            return Constant.BASE_URL + dark_img;
        } else {
            return dark_img;
        }
    }

    public void setDark_img(String dark_img) {
        this.dark_img = dark_img;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }
}
