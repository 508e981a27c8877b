/*
 * Carries a list position index and a comment_count, both ints that start at 0. Nothing here
 * checks index against any list's size.
 */
package com.bx.vigoseed.mvp.bean.request;

import java.io.Serializable;

public class HotRefreshBean implements Serializable {

    private int index;
    private int comment_count;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }
}
