package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;

/**
 * Row type for the mixed lists (MyMedalAdapter, RecommendAdapter): 0 for an item row, the
 * package subclasses are set to 1 by their callers.
 */
public class BaseBean implements Serializable {

    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
