/*
 * Binds HistoryBean items to TrainHistoryHolder rows, creating the same holder type for every view
 * type and keeping no state.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.TrainHistoryHolder;
import com.bx.vigoseed.mvp.bean.HistoryBean;

public class TrainHistoryAdapter extends BaseListAdapter<HistoryBean> {
    @Override
    protected IViewHolder<HistoryBean> createViewHolder(int viewType) {
        return new TrainHistoryHolder();
    }
}
