/*
 * Lists ClockRecordBean entries, creating a ClockRecordHolder for each row regardless of the view
 * type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.ClockRecordHolder;
import com.bx.vigoseed.mvp.bean.ClockRecordBean;

public class ClockRecordAdapter extends BaseListAdapter<ClockRecordBean> {
    @Override
    protected IViewHolder<ClockRecordBean> createViewHolder(int viewType) {
        return new ClockRecordHolder();
    }
}
