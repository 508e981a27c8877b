/*
 * Stores one record entry of a ClockDetailBean, an image number, an int time and a remark, with
 * accessors that neither check nor convert any value.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;

public class ClockRecordBean implements Serializable {

    private int img;
    private int time;
    private String remark;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
