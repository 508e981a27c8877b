/*
 * Binds MyFansBean items to SelectHeadHolder rows, keeping no selection state and using one holder
 * type for every view type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.SelectHeadHolder;
import com.bx.vigoseed.mvp.bean.MyFansBean;

public class SelectHeadAdapter extends BaseListAdapter<MyFansBean> {
    @Override
    protected IViewHolder<MyFansBean> createViewHolder(int viewType) {
        return new SelectHeadHolder();
    }
}
