/*
 * Gson-parsed payload holding a count, num, and a list of MessageWithMeBean entries, with static
 * factories for a single JSON object or a JSON array.
 */
package com.bx.vigoseed.mvp.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WithMePackage implements Serializable{

    /**
     * num is taken from the JSON as it is and is not derived from list, so the two can differ. A
     * missing key leaves num at 0 and list null.
     */
    private int num;
    private List<MessageWithMeBean> list;

    public static WithMePackage objectFromData(String str) {
        return new Gson().fromJson(str, WithMePackage.class);
    }

    public static List<WithMePackage> arrayWithMePackageFromData(String str) {

        Type listType = new TypeToken<ArrayList<WithMePackage>>() {}.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<MessageWithMeBean> getList() {
        return list;
    }

    public void setList(List<MessageWithMeBean> list) {
        this.list = list;
    }
}
