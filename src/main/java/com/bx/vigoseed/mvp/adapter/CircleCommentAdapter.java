/*
 * Shows a two-level comment list. Each CommentBean in data is a group, and its reply list supplies
 * that group's children. getGroupItem records the group's reply count and index in fields. The
 * next createChildViewHolder hands those fields to a new ChildCommentHolder, so child holders
 * depend on the order in which the base class calls these methods. refreshItems swaps in new data
 * and updates the reply count of the last child holder created.
 */
package com.bx.vigoseed.mvp.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bx.vigoseed.base.adapter.GroupAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.mvp.adapter.holder.ChildCommentHolder;
import com.bx.vigoseed.mvp.adapter.holder.GroupCommentHolder;
import com.bx.vigoseed.mvp.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

public class CircleCommentAdapter extends GroupAdapter<CommentBean, CommentBean> {

    /**
     * Owned list. refreshItems clears and refills it, so later changes to the caller's list are
     * not seen here.
     */
    private List<CommentBean> data=new ArrayList<>();
    public BaseClickListener baseClickListener;
    private boolean isCircle;
    /**
     * Written by getGroupItem and read by createChildViewHolder. Together with childCount, it
     * carries the last requested group from one method to the other.
     */
    private int positionInGroup;
    /**
     * Only the most recently created child holder is kept. refreshItems updates just this one.
     */
    private ChildCommentHolder childCommentHolder;
    private int childCount;

    public CircleCommentAdapter(RecyclerView recyclerView, int orientation,BaseClickListener baseClickListener) {
        super(recyclerView, orientation);
        this.baseClickListener=baseClickListener;
    }

    public CircleCommentAdapter(RecyclerView recyclerView, int orientation,BaseClickListener baseClickListener,boolean isCircle) {
        super(recyclerView, orientation);
        this.baseClickListener=baseClickListener;
        this.isCircle=isCircle;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Every comment's getReply() result must be non-null, because its size is read directly
        // here and in getGroupItem.
        return data.get(groupPosition).getReply().size();
    }

    @Override
    public CommentBean getGroupItem(int groupPosition) {
        childCount=data.get(groupPosition).getReply().size();
        positionInGroup=groupPosition;
        return data.get(groupPosition);
    }

    @Override
    public CommentBean getChildItem(int groupPosition, int childPosition) {
        return data.get(groupPosition).getReply().get(childPosition);
    }

    @Override
    protected IViewHolder<CommentBean> createGroupViewHolder() {
        return new GroupCommentHolder(baseClickListener,isCircle);
    }

    @Override
    protected IViewHolder<CommentBean> createChildViewHolder() {
        // If no group item was fetched yet, the holder gets count 0 and position 0 from the field
        // defaults.
        childCommentHolder=new ChildCommentHolder(childCount,positionInGroup);
        return childCommentHolder;
    }

    /**
     * RecyclerView刷新数据
     */
    public void refreshItems(List<CommentBean> items) {
        // Clearing first makes the call replace the list rather than append to it.
        data.clear();
        data.addAll(items);
        // Updates the kept holder's reply count from the new data, while its stored group position
        // still indexes into items (a refresh may bring fewer comments).
        if (childCommentHolder!=null && childCommentHolder.getPositionInGroup()<data.size()){
            childCommentHolder.setChildCount(data.get(childCommentHolder.getPositionInGroup()).getReply().size());
        }
        notifyDataSetChanged();
    }
}
