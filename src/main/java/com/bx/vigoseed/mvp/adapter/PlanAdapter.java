/*
 * Binds PlanBean items to PlanHolder rows, with no state of its own and one holder type for every
 * view type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.PlanHolder;
import com.bx.vigoseed.mvp.bean.PlanBean;

public class PlanAdapter extends BaseListAdapter<PlanBean> {
    @Override
    protected IViewHolder<PlanBean> createViewHolder(int viewType) {
        return new PlanHolder();
    }
}
