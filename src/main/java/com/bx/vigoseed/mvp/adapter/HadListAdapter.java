/*
 * Displays HadBean items, creating a HadListHolder for each row regardless of view type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.HadListHolder;
import com.bx.vigoseed.mvp.bean.HadBean;

public class HadListAdapter extends BaseListAdapter<HadBean> {
    @Override
    protected IViewHolder<HadBean> createViewHolder(int viewType) {
        return new HadListHolder();
    }
}
