/*
 * Binds CourseListDetailBean.DetailBean entries to TrainDetailHolder rows; the adapter holds no
 * state of its own and ignores the view type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.TrainDetailHolder;
import com.bx.vigoseed.mvp.bean.CourseListDetailBean;

public class TrainDetailAdapter extends BaseListAdapter<CourseListDetailBean.DetailBean> {
    @Override
    protected IViewHolder<CourseListDetailBean.DetailBean> createViewHolder(int viewType) {
        return new TrainDetailHolder();
    }

}
