/*
 * Gson-parsed container that pairs two counts, plan_sum and finish, with two PlanBean lists, plan
 * and recommend; the static factory reads a JSON array into a list of such containers.
 */
package com.bx.vigoseed.mvp.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PlanPackageBean implements Serializable {

    private int plan_sum;
    private int finish;
    private List<PlanBean> plan;
    private List<PlanBean> recommend;

    /**
     * Field names are the JSON keys Gson matches. Absent keys leave the counts at 0 and the lists
     * null, so callers of getPlan or getRecommend must handle null.
     */
    public static List<PlanPackageBean> arrayPlanPackageBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<PlanPackageBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getPlan_sum() {
        return plan_sum;
    }

    public void setPlan_sum(int plan_sum) {
        this.plan_sum = plan_sum;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public List<PlanBean> getPlan() {
        return plan;
    }

    public void setPlan(List<PlanBean> plan) {
        this.plan = plan;
    }

    public List<PlanBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<PlanBean> recommend) {
        this.recommend = recommend;
    }
}
