/*
 * Lists MessageWithMeBean items through CommentMeHolder, passing each holder the showAt flag from
 * construction, which is false by default.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.CommentMeHolder;
import com.bx.vigoseed.mvp.bean.MessageWithMeBean;

public class CommentMeAdapter extends BaseListAdapter<MessageWithMeBean> {

     private boolean showAt;

    public CommentMeAdapter(boolean showAt){
        this.showAt=showAt;
    }

    public CommentMeAdapter(){
    }

    @Override
    protected IViewHolder<MessageWithMeBean> createViewHolder(int viewType) {
        return new CommentMeHolder(showAt);
    }
}
