/*
 * Displays MyCourseBean rows, creating a MyCourseHolder for each one regardless of view type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.MyCourseHolder;
import com.bx.vigoseed.mvp.bean.MyCourseBean;

public class MyCourseAdapter extends BaseListAdapter<MyCourseBean> {
    @Override
    protected IViewHolder<MyCourseBean> createViewHolder(int viewType) {
        return new MyCourseHolder();
    }
}
