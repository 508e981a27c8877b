/*
 * Holds one system message: an id, an int addtime and the text content. It is plain Serializable
 * state with no logic.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;

public class SystemMessageBean implements Serializable {

    private int id;
    /**
     * Stored as the int received. This class does no conversion or formatting.
     */
    private int addtime;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
