/*
 * Lists CircleSearchBean results, creating a CircleSearchHolder for each row regardless of the
 * view type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.CircleSearchHolder;
import com.bx.vigoseed.mvp.bean.CircleSearchBean;

public class CircleSearchAdapter extends BaseListAdapter<CircleSearchBean> {
    @Override
    protected IViewHolder<CircleSearchBean> createViewHolder(int viewType) {
        return new CircleSearchHolder();
    }
}
