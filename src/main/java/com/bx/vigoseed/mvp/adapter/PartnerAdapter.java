/*
 * Binds ChatMemberBean items to PartnerHolder rows; each holder is built with the listener given
 * to the constructor, so every row reports clicks to that one listener.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.mvp.adapter.holder.PartnerHolder;
import com.bx.vigoseed.mvp.bean.ChatMemberBean;

public class PartnerAdapter extends BaseListAdapter<ChatMemberBean> {
    private BaseClickListener baseClickListener;

    public PartnerAdapter(BaseClickListener baseClickListener) {
        this.baseClickListener = baseClickListener;
    }

    @Override
    protected IViewHolder<ChatMemberBean> createViewHolder(int viewType) {
        return new PartnerHolder(baseClickListener);
    }
}
