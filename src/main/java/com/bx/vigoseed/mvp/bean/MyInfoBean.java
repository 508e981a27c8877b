/*
 * Holds the user's profile: nickname, avatar path, signature, level, three counts (attention, fans
 * and dynamic), target, height, weight, bmi, birth, sex, city and phone. Only getHeadimgurl
 * transforms data, putting Constant.BASE_URL in front of a relative avatar path; every other
 * getter returns its field as set.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

import java.io.Serializable;

public class MyInfoBean implements Serializable {

    private String nickname;
    private String headimgurl;
    private String signature;
    private int level;
    private int attention;
    private int fans;
    private int dynamic;
    private String target;
    /**
     * Plain ints with no range check; a zero looks the same as a value that was never set.
     */
    private int height;
    private int weight;
    /**
     * bmi is a String set from outside and is not computed from height and weight here, so the
     * three can disagree if the data does.
     */
    private String bmi;
    private String birth;
    private String sex;
    private String city;
    /**
     * Kept as a String, so leading zeros or a plus sign survive.
     */
    private String phone;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        // A stored "a/me.png" returns Constant.BASE_URL + "a/me.png". A value starting with
        // "http", or one that StringUtils.isNotEmpty rejects, comes back unchanged, and the field
        // itself is never rewritten.
        if (StringUtils.isNotEmpty(headimgurl)) {
            if (!headimgurl.startsWith("http")) {
                return Constant.BASE_URL + headimgurl;
            } else {
                return headimgurl;
            }
        } else {
            return headimgurl;
        }
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getDynamic() {
        return dynamic;
    }

    public void setDynamic(int dynamic) {
        this.dynamic = dynamic;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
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

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
