/*
 * Lists MyFansBean rows, giving every FriendListHolder the type and click listener passed to the
 * single constructor.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.mvp.adapter.holder.FriendListHolder;
import com.bx.vigoseed.mvp.bean.MyFansBean;

public class FriendListAdapter extends BaseListAdapter<MyFansBean> {
    private int type;
    private BaseClickListener baseClickListener;

    public FriendListAdapter(int type,BaseClickListener baseClickListener){
        this.type=type;
        this.baseClickListener=baseClickListener;
    }

    @Override
    protected IViewHolder<MyFansBean> createViewHolder(int viewType) {
        return new FriendListHolder(type,baseClickListener);
    }
}
