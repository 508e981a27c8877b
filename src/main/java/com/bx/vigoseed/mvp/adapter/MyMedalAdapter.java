/*
 * Lists BaseBean medals. Each item's own getItemType value is used as its view type and passed to
 * MyMedalHolder.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.MyMedalHolder;
import com.bx.vigoseed.mvp.bean.BaseBean;

public class MyMedalAdapter extends BaseListAdapter<BaseBean> {
    @Override
    protected IViewHolder<BaseBean> createViewHolder(int viewType) {
        return new MyMedalHolder(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }
}
