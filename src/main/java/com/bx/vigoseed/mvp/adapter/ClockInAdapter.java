/*
 * Shows ClockInBean entries, creating a ClockInHolder for every row whatever view type is asked.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.ClockInHolder;
import com.bx.vigoseed.mvp.bean.ClockInBean;

public class ClockInAdapter extends BaseListAdapter<ClockInBean> {
    @Override
    protected IViewHolder<ClockInBean> createViewHolder(int viewType) {
        return new ClockInHolder();
    }
}
