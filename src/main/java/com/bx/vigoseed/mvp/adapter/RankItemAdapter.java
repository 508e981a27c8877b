/*
 * Binds RankInfoBean items to RankItemHolder rows, passing every holder the single type value
 * given at construction; the viewType argument is not used.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.RankItemHolder;
import com.bx.vigoseed.mvp.bean.RankInfoBean;

public class RankItemAdapter extends BaseListAdapter<RankInfoBean> {
    private int type;
    public RankItemAdapter(int type) {
        this.type=type;
    }

    @Override
    protected IViewHolder<RankInfoBean> createViewHolder(int viewType) {
        return new RankItemHolder(type);
    }
}
