/*
 * Holds three int counts that Gson reads from JSON keys matching the capitalised field names
 * exactly: "Comment", "At_Me" and "System". objectFromData parses a single JSON object, and the
 * array method parses a list of them.
 */
package com.bx.vigoseed.mvp.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MessageUnReadBean implements Serializable {

    private int Comment;
    private int At_Me;
    /**
     * This field obscures java.lang.System inside the class, so a plain System.out here refers to
     * the int field and does not compile; write java.lang.System in full.
     */
    private int System;

    public static MessageUnReadBean objectFromData(String str) {

        return new Gson().fromJson(str, MessageUnReadBean.class);
    }

    public static List<MessageUnReadBean> arrayMessageUnReadBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<MessageUnReadBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getComment() {
        return Comment;
    }

    public void setComment(int Comment) {
        this.Comment = Comment;
    }

    public int getAt_Me() {
        return At_Me;
    }

    public void setAt_Me(int At_Me) {
        this.At_Me = At_Me;
    }

    public int getSystem() {
        return System;
    }

    public void setSystem(int System) {
        this.System = System;
    }
}
