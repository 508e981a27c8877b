/*
 * Binds a list of strings to TrainListHolder rows, one holder type for every view, with no extra
 * state.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.TrainListHolder;

public class TrainListAdapter extends BaseListAdapter<String> {
    @Override
    protected IViewHolder<String> createViewHolder(int viewType) {
        return new TrainListHolder();
    }
}
