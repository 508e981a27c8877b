/*
 * Gathers a user's profile answers (identity, avatar path, city, sex, birth, height, weight and
 * several preference strings) in one Serializable object that its setters fill step by step. No
 * accessor validates or converts anything. A field that no step sets stays null for strings or 0
 * for ints, so a reader cannot tell an unset height or weight from a value of 0.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;

/**
 * Answers collected by the set-up screens, handed from one screen to the next.
 */
public class GuideSetBean implements Serializable {

    private int uid;
    private String nickname;
    private String headimgurl;
    private String city;
    private String sex;
    /**
     * Birth is kept as a free-form String, and no date format is parsed or enforced.
     */
    private String birth;
    /**
     * Plain ints with no range check; this class fixes no units for them.
     */
    private int height;
    private int weight;
    private String habit;
    private String joint;
    private String target;
    private String improve;
    private String equipment;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Unlike the profile beans, this getter returns the stored path as is, with no
     * Constant.BASE_URL prefix.
     */
    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getHabit() {
        return habit;
    }

    public void setHabit(String habit) {
        this.habit = habit;
    }

    public String getJoint() {
        return joint;
    }

    public void setJoint(String joint) {
        this.joint = joint;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getImprove() {
        return improve;
    }

    public void setImprove(String improve) {
        this.improve = improve;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }
}
