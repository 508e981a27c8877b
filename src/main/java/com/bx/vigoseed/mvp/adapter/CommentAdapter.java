/*
 * Shows CommentBean rows, creating a CommentHolder for every row regardless of view type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.CommentHolder;
import com.bx.vigoseed.mvp.bean.CommentBean;

public class CommentAdapter extends BaseListAdapter<CommentBean> {
    @Override
    protected IViewHolder<CommentBean> createViewHolder(int viewType) {
        return new CommentHolder();
    }
}
