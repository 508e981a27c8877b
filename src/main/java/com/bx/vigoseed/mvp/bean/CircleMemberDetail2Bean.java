/*
 * Gson data holder that pairs one ChatMemberBean partner with two counters and a list of
 * ChatMemberBean entries, all filled from JSON keys that match the field names exactly. It has the
 * same shape as CircleMemberDetailBean, except that its list holds ChatMemberBean rather than
 * AttentionBean.
 */
package com.bx.vigoseed.mvp.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CircleMemberDetail2Bean implements Serializable{

    private ChatMemberBean partner;
    private int details_num;
    private int fans_num;
    /**
     * Stays null when the JSON has no "list" key, because Gson leaves absent fields at their
     * defaults, so check for null before iterating.
     */
    private List<ChatMemberBean> list;

    public static List<CircleMemberDetail2Bean> arrayCircleMemberDetail2BeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<CircleMemberDetail2Bean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public ChatMemberBean getPartner() {
        return partner;
    }

    public void setPartner(ChatMemberBean partner) {
        this.partner = partner;
    }

    public int getDetails_num() {
        return details_num;
    }

    public void setDetails_num(int details_num) {
        this.details_num = details_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public List<ChatMemberBean> getList() {
        return list;
    }

    public void setList(List<ChatMemberBean> list) {
        this.list = list;
    }
}
