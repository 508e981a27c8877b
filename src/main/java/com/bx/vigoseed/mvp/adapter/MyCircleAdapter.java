/*
 * Lists BaseCircleBean items, choosing between two view types by item id.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.MyCircleHolder;
import com.bx.vigoseed.mvp.bean.BaseCircleBean;

public class MyCircleAdapter extends BaseListAdapter<BaseCircleBean> {

    @Override
    protected IViewHolder<BaseCircleBean> createViewHolder(int viewType) {
        return new MyCircleHolder(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // An item with id -2 gets type 1, and every other id gets type 0. createViewHolder passes
        // that type on to MyCircleHolder.
        if (getItem(position).getId()==-2){
            return 1;
        }else {
            return 0 ;
        }
    }
}
