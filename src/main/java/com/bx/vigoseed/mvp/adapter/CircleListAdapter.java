/*
 * Displays BaseCircleBean items, building a CircleListHolder for each row regardless of view type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.CircleListHolder;
import com.bx.vigoseed.mvp.bean.BaseCircleBean;

public class CircleListAdapter extends BaseListAdapter<BaseCircleBean> {
    @Override
    protected IViewHolder<BaseCircleBean> createViewHolder(int viewType) {
        return new CircleListHolder();
    }
}
