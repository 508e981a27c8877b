/*
 * Binds BaseBean items to RecommendHolder rows of mixed layouts: each item's getItemType becomes
 * its view type, which createViewHolder passes to the holder along with the shared click listener.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.mvp.adapter.holder.RecommendHolder;
import com.bx.vigoseed.mvp.bean.BaseBean;

public class RecommendAdapter extends BaseListAdapter<BaseBean> {
    private BaseClickListener baseClickListener;

    public RecommendAdapter(BaseClickListener baseClickListener) {
        this.baseClickListener = baseClickListener;
    }

    @Override
    protected IViewHolder<BaseBean> createViewHolder(int viewType) {
        return new RecommendHolder(viewType, baseClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }
}
