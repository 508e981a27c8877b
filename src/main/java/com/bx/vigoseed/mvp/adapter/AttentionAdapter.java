/*
 * Builds AttentionHolder items for AttentionBean lists. Each constructor fills only some of the
 * optional settings. createViewHolder passes every setting to each new holder, so settings a
 * constructor leaves unset stay false or null.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.mvp.adapter.holder.AttentionHolder;
import com.bx.vigoseed.mvp.bean.AttentionBean;

public class AttentionAdapter extends BaseListAdapter<AttentionBean> {

    private boolean showBottom;
    private BaseClickListener baseClickListener;
    private boolean isCircle;
    private BaseClickListener circleLikeListener;

    /**
     * Defaults to 3. Only the three-argument constructor replaces it with Integer.MAX_VALUE.
     */
    private int commentLimit=3;

    public AttentionAdapter(BaseClickListener baseClickListener,boolean isCircle,BaseClickListener circleLikeListener){
        this.baseClickListener=baseClickListener;
        this.isCircle=isCircle;
        this.circleLikeListener=circleLikeListener;
        commentLimit= Integer.MAX_VALUE;
    }

    public AttentionAdapter(BaseClickListener baseClickListener) {
        this.baseClickListener=baseClickListener;
    }

    public AttentionAdapter(boolean showBottom,boolean isCircle){
        this.showBottom=showBottom;
        this.isCircle=isCircle;
    }

    public AttentionAdapter(boolean showBottom){
        this.showBottom=showBottom;
    }

    public AttentionAdapter() {
    }

    @Override
    protected IViewHolder<AttentionBean> createViewHolder(int viewType) {
        // Each holder receives the field values as they stand when the holder is created.
        return new AttentionHolder(showBottom,baseClickListener,isCircle,circleLikeListener,commentLimit);
    }
}
