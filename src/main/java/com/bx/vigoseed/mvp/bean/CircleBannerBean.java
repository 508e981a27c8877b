/*
 * Holds an id and a cover image path parsed by Gson from a JSON array; the cover getter turns a
 * relative path into a full address under Constant.BASE_URL.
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

public class CircleBannerBean implements Serializable{

    private int id;
    private String cover;

    public static List<CircleBannerBean> arrayCircleBannerBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<CircleBannerBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Prefixes Constant.BASE_URL when cover is non-empty and does not begin with "http". The
     * setter keeps the raw value and the prefix is added only on read, so calling getCover twice
     * never doubles the prefix.
     */
    public String getCover() {
        if (StringUtils.isNotEmpty(cover)) {
            if (!cover.startsWith("http")) {
                return Constant.BASE_URL + cover;
            } else {
                return cover;
            }
        } else {
            return cover;
        }
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
