/*
 * Shows a list of image strings, creating a CircleDetailImageHolder for every row.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.mvp.adapter.holder.CircleDetailImageHolder;

public class CircleDetailImageAdapter extends BaseListAdapter<String> {
    @Override
    protected IViewHolder<String> createViewHolder(int viewType) {
        return new CircleDetailImageHolder();
    }
}
