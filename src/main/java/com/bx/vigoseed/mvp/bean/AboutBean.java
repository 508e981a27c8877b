/*
 * Plain Serializable holder for the about text, phone and email. Its getters return the stored
 * values unchanged, or null when a value was never set.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;

public class AboutBean implements Serializable {

    private String about;
    private String phone;
    private String email;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
