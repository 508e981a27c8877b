/*
 * Shows a list of strings, using a BodyInfoListHolder for every row regardless of view type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.BodyInfoListHolder;

public class BodyInfoListAdapter extends BaseListAdapter<String> {
    @Override
    protected IViewHolder<String> createViewHolder(int viewType) {
        return new BodyInfoListHolder();
    }
}
