/*
 * Shows CourseDetailBean.ListBean rows. When showBottom is set, the last row gets a separate view
 * type, and DetailListHolder receives that type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.DetailListHolder;
import com.bx.vigoseed.mvp.bean.CourseDetailBean;

public class DetailListAdapter extends BaseListAdapter<CourseDetailBean.ListBean> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_PROMOTE = 1;
    private boolean showBottom=true;

    public DetailListAdapter(){}

    public DetailListAdapter(boolean showBottom){
        this.showBottom=showBottom;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with showBottom true and 5 items, position 4 gives TYPE_PROMOTE and
        // positions 0 to 3 give TYPE_NORMAL. An empty list never matches.
        return showBottom&&position == getItemSize() - 1 ? TYPE_PROMOTE : TYPE_NORMAL;
    }

    @Override
    protected IViewHolder<CourseDetailBean.ListBean> createViewHolder(int viewType) {
        return new DetailListHolder(viewType);
    }
}
