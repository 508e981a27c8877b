/*
 * Wraps a single integer state that Gson parses from JSON, with factories for one object or a JSON
 * array. A response without a state key leaves it at 0, so 0 cannot be told apart from a missing
 * key.
 */
package com.bx.vigoseed.mvp.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RedPointBean implements Serializable {

    private int state;

    public static RedPointBean objectFromData(String str) {
        return new Gson().fromJson(str, RedPointBean.class);
    }

    public static List<RedPointBean> arrayRedPointBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<RedPointBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
