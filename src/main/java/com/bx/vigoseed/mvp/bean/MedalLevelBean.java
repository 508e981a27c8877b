/*
 * Holds a single int condition parsed from each element of a JSON array; an element without a
 * "condition" key leaves it at 0.
 */
package com.bx.vigoseed.mvp.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MedalLevelBean implements Serializable{

    private int condition;

    /**
     * The TypeToken carries the ArrayList<MedalLevelBean> type past erasure, so Gson creates beans
     * rather than maps.
     */
    public static List<MedalLevelBean> arrayMedalLevelBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<MedalLevelBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }
}
