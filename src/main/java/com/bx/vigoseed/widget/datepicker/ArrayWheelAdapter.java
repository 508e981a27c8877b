/*
 * Array-backed data source for WheelView. It exposes the names and ids of BaseCityBean items by
 * index, and when setItems replaces the array it notifies the registered observers through a
 * DataSetObservable.
 */
package com.bx.vigoseed.widget.datepicker;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.bx.vigoseed.mvp.bean.BaseCityBean;

/**
 * 滚轮的数据：显示每项的名称，getId 取每项的 id。setItems 换数据后滚轮随之刷新。
 */
public class ArrayWheelAdapter<T extends BaseCityBean> {

    private T[] items;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    int getItemsCount() {
        // A null array counts as empty.
        return items == null ? 0 : items.length;
    }

    /**
     * 第 index 项的名称，超出范围为 null
     */
    public CharSequence getItemText(int index) {
        // WheelView's onDraw skips indices for which this returns null.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return items[index].getName();
    }

    /**
     * 第 index 项的 id，超出范围为 -1
     */
    public int getId(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return -1;
        }
        return items[index].getId();
    }

    public void setItems(T[] items) {
        this.items = items;
        // Registered observers run at once. WheelView's observer clamps its selection to the new
        // length and jumps to it.
        observable.notifyChanged();
    }

    /**
     * Package-private, so only classes in this package, such as WheelView, can register.
     */
    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
