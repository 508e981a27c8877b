/*
 * Shows BodyTestBean items, creating a BodyTestHolder for each row whatever view type is asked.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.BodyTestHolder;
import com.bx.vigoseed.mvp.bean.BodyTestBean;

public class BodyTestAdapter extends BaseListAdapter<BodyTestBean> {
    @Override
    protected IViewHolder<BodyTestBean> createViewHolder(int viewType) {
        return new BodyTestHolder();
    }
}
