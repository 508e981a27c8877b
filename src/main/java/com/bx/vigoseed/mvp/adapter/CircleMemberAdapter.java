/*
 * Shows ChatMemberBean rows through CircleMemberHolder, handing each holder the click listener
 * given at construction.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.mvp.adapter.holder.CircleMemberHolder;
import com.bx.vigoseed.mvp.bean.ChatMemberBean;

public class CircleMemberAdapter extends BaseListAdapter<ChatMemberBean> {

    public CircleMemberAdapter(){}

    public CircleMemberAdapter(BaseClickListener baseClickListener){
        this.baseClickListener=baseClickListener;
    }

    /**
     * Stays null when the no-argument constructor is used, and that null is passed on to every
     * holder.
     */
    private BaseClickListener baseClickListener;

    @Override
    protected IViewHolder<ChatMemberBean> createViewHolder(int viewType) {
        return new CircleMemberHolder(baseClickListener);
    }
}
