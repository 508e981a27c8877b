/*
 * Maps JSON records to plain Java objects with Gson. The static list parser turns a JSON array
 * string into beans, filling each field from the JSON key of the same name, and the getters hand
 * the values back. The img, across_video and vertical_video getters turn relative paths into full
 * addresses by prefixing Constant.BASE_URL. The setters store whatever they are given, so a stored
 * value and a returned value can differ.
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

public class BodyTestDetailBean implements Serializable {

    private int id;
    private String name;
    private String img;
    private String claim;
    private int time;
    private String gist;
    private String across_video;
    private String vertical_video;
    private int addtime;
    private String describe;
    private String attribute;
    private int tgroup;

    /**
     * Parses a JSON array into an ArrayList of beans. The anonymous TypeToken subclass keeps the
     * element type that erasure would otherwise drop, so Gson builds BodyTestDetailBean objects
     * rather than generic maps. Gson returns null for null or empty input and throws
     * JsonSyntaxException on malformed JSON.
     */
    public static List<BodyTestDetailBean> arrayBodyTestDetailBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<BodyTestDetailBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Resolves the stored path on each call rather than at parse time. A value that does not start
     * with "http" gets Constant.BASE_URL in front, so "/img/a.png" becomes BASE_URL +
     * "/img/a.png". Values starting with "http" or "https", and values that StringUtils.isNotEmpty
     * rejects, come back as stored.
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

    public String getClaim() {
        return claim;
    }

    public void setClaim(String claim) {
        this.claim = claim;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getGist() {
        return gist;
    }

    public void setGist(String gist) {
        this.gist = gist;
    }

    /**
     * Uses the same prefixing rule as getImg. The check is case-sensitive, so a value starting
     * with "HTTP" also gets the prefix.
     */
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

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public int getTgroup() {
        return tgroup;
    }

    public void setTgroup(int tgroup) {
        this.tgroup = tgroup;
    }
}
