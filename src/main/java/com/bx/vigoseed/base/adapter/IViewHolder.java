package com.bx.vigoseed.base.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表条目的视图持有者: 先 createItemView 生成条目布局, 再 initView 查找控件, 每次绑定调用 onBind
 */
public interface IViewHolder<T> {
    View createItemView(ViewGroup parent);

    void initView();

    void onBind(T data, int position);
}
