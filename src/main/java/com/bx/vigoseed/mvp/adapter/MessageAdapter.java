/*
 * Shows SystemMessageBean rows through MessageHolder, passing the isSystemNotify flag, which is
 * false unless set by the constructor.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.MessageHolder;
import com.bx.vigoseed.mvp.bean.SystemMessageBean;

public class MessageAdapter extends BaseListAdapter<SystemMessageBean> {

    private boolean isSystemNotify;

    public MessageAdapter(){}

    public MessageAdapter(boolean isSystemNotify){
        this.isSystemNotify=isSystemNotify;
    }

    @Override
    protected IViewHolder<SystemMessageBean> createViewHolder(int viewType) {
        return new MessageHolder(isSystemNotify);
    }
}
