/*
 * Keeps the inflated item view and its Context from createItemView, and findById searches that
 * view.
 */
package com.bx.vigoseed.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

/**
 * IViewHolder 的基础实现: 按 getItemLayoutId 加载条目布局, 保存条目视图与上下文
 */
public abstract class ViewHolderImpl<T> implements IViewHolder<T> {
    private View view;
    private Context context;

    protected abstract int getItemLayoutId();

    @Override
    public View createItemView(ViewGroup parent) {
        // attachToRoot is false because RecyclerView or GroupAdapter adds the view itself; parent
        // only supplies the layout params.
        view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        context = parent.getContext();
        return view;
    }

    protected <V extends View> V findById(@IdRes int id) {
        // Before createItemView has run, view is null and this throws NullPointerException.
        return view.findViewById(id);
    }

    protected Context getContext() {
        return context;
    }
}
