/*
 * Lists HotBean rows, giving every position its own view type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.HotListHolder;
import com.bx.vigoseed.mvp.bean.HotBean;

public class HotListAdapter extends BaseListAdapter<HotBean> {
    @Override
    protected IViewHolder<HotBean> createViewHolder(int viewType) {
        return new HotListHolder();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools holders by view type, so a holder is never reused for a different
        // position.
        return position;
    }
}
