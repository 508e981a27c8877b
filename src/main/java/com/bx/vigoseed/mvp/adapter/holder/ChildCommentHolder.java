/*
 * Binds one reply under a comment as plain "nickname:content" text, and shows the divider only on
 * the last reply of its group, which it detects from the child count its creator passes in.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.CommentBean;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class ChildCommentHolder extends ViewHolderImpl<CommentBean> {

    private int childCount;
    private LinearLayout divider;
    private EmojiconTextView reply;
    private int positionInGroup;

    /**
     * positionInGroup is stored for getPositionInGroup and is not used when binding.
     */
    public ChildCommentHolder(int childCount, int positionInGroup){
        this.childCount=childCount;
        this.positionInGroup=positionInGroup;
    }

    public int getPositionInGroup() {
        return positionInGroup;
    }

    /**
     * Call this before onBind when the group's reply count changes; otherwise the divider stays on
     * the old last position.
     */
    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    @Override
    public void initView() {
        reply = findById(R.id.reply);
        divider = findById(R.id.divider);

    }

    @Override
    public void onBind(CommentBean data, int position) {

        // With childCount 4 only position 3 shows the divider; with childCount 0 no position
        // equals -1, so the divider stays hidden.
        if (position==childCount-1){
            divider.setVisibility(View.VISIBLE);
        }else {
            divider.setVisibility(View.GONE);
        }
        reply.setText(data.getNickname() +":"+ data.getContent());

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_child_comment;
    }
}
