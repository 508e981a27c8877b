/*
 * Binds BaseCircleBean items to RecommendCircleHolder rows, giving every holder the RedPointImp
 * set at construction.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.RecommendCircleHolder;
import com.bx.vigoseed.mvp.bean.BaseCircleBean;

public class RecommendCircleAdapter extends BaseListAdapter<BaseCircleBean> {
    private RecommendCircleHolder.RedPointImp redPointImp;

    /**
     * With this constructor redPointImp stays null, and each holder receives null.
     */
    public RecommendCircleAdapter() {

    }

    public RecommendCircleAdapter(RecommendCircleHolder.RedPointImp redPointImp) {
        this.redPointImp = redPointImp;
    }

    @Override
    protected IViewHolder<BaseCircleBean> createViewHolder(int viewType) {
        return new RecommendCircleHolder(redPointImp);
    }
}
