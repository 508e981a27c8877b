/*
 * One ranking entry parsed by Gson: fat and time counts plus a user name, an image path and a uid.
 * The getters for the name and the image turn missing values into an empty string, and the image
 * getter also turns relative paths into full addresses.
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

public class RankInfoBean implements Serializable {

    private int fat;
    private int time;
    private String username;
    private String userimg;
    private int uid;


    public static RankInfoBean objectFromData(String str) {
        return new Gson().fromJson(str, RankInfoBean.class);
    }

    public static List<RankInfoBean> arrayRankInfoBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<RankInfoBean>>() {}.getType();

        return new Gson().fromJson(str, listType);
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

    public String getUsername() {
        if(StringUtils.isEmpty(username))
            return "";
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * A non-empty value that does not start with "http" gets Constant.BASE_URL in front, so
     * "img/a.png" becomes BASE_URL + "img/a.png". A value beginning "https" also begins with
     * "http" and is returned unchanged. An empty or null value yields "".
     */
    public String getUserimg() {
        if(StringUtils.isNotEmpty(userimg)&&!userimg.startsWith("http")){
            return Constant.BASE_URL+userimg;
        }
        if(StringUtils.isEmpty(userimg))
            return "";
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public int getUid()
    {
        return uid;
    }
    public void setUid(int uid)
    {
        this.uid = uid;
    }

}
