/*
 * Holds one medal record that Gson parses from JSON. It carries an id, a nested MedalBean, four
 * integer counters, and two lists of MedalLevelBean and MedalPackage entries. The static factory
 * turns a JSON array into a list of these records, and the accessors expose each field.
 */
package com.bx.vigoseed.mvp.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyMedalBean implements Serializable {

    private int id;
    private MedalBean medal;
    private int day;
    private int fat;
    private int drilltime;
    private int dynamic;
    /**
     * Gson fills fields by their exact Java names, so sum_medal and medal_sort must match the JSON
     * keys. A key missing from the JSON leaves the list null, and a missing counter stays 0.
     */
    private List<MedalLevelBean> sum_medal;
    private List<MedalPackage> medal_sort;

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<MyMedalBean> element type, which
     * erasure would otherwise drop. Gson returns null when str is null.
     */
    public static List<MyMedalBean> arrayMyMedalBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<MyMedalBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDay() {
        return day;
    }

    public MedalBean getMedal() {
        return medal;
    }

    public void setMedal(MedalBean medal) {
        this.medal = medal;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getFat() {
        return fat;
    }

    public List<MedalLevelBean> getSum_medal() {
        return sum_medal;
    }

    public void setSum_medal(List<MedalLevelBean> sum_medal) {
        this.sum_medal = sum_medal;
    }

    public void setFat(int fat) {
        this.fat = fat;
    }

    public int getDrilltime() {
        return drilltime;
    }

    public void setDrilltime(int drilltime) {
        this.drilltime = drilltime;
    }

    public int getDynamic() {
        return dynamic;
    }

    public void setDynamic(int dynamic) {
        this.dynamic = dynamic;
    }

    public List<MedalPackage> getMedal_sort() {
        return medal_sort;
    }

    public void setMedal_sort(List<MedalPackage> medal_sort) {
        this.medal_sort = medal_sort;
    }
}
