/*
 * Creates an AttentionCommentHolder for every CommentBean row, whatever the view type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.AttentionCommentHolder;
import com.bx.vigoseed.mvp.bean.CommentBean;

public class AttentionCommentAdapter extends BaseListAdapter<CommentBean> {

    @Override
    protected IViewHolder<CommentBean> createViewHolder(int viewType) {
        return new AttentionCommentHolder();
    }
}
