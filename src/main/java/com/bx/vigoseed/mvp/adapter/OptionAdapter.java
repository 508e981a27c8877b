/*
 * Binds a list of strings to OptionHolder rows, giving each holder the adapter's icon flag,
 * single-select flag, selection callback, row height and view type. Every row reports the same
 * view type, fixed at construction, so createViewHolder always gets that value.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.base.baseinterface.ItemSelectIml;
import com.bx.vigoseed.mvp.adapter.holder.OptionHolder;

public class OptionAdapter extends BaseListAdapter<String> {
    private boolean showIcon = false;
    /**
     * Defaults to true and only the first constructor changes it; only the third constructor sets
     * showIcon, and it leaves childHeight and viewType at 0.
     */
    private boolean singleSelect = true;
    private ItemSelectIml itemSelectIml;
    private int childHeight;
    private int viewType;

    public OptionAdapter(int childHeight, int viewType, boolean singleSelect, ItemSelectIml itemSelectIml) {
        this.singleSelect = singleSelect;
        this.itemSelectIml = itemSelectIml;
        this.childHeight = childHeight;
        this.viewType=viewType;
    }

    public OptionAdapter(int childHeight, ItemSelectIml itemSelectIml, int viewType) {
        this.itemSelectIml = itemSelectIml;
        this.childHeight = childHeight;
        this.viewType=viewType;
    }

    public OptionAdapter(boolean showIcon, ItemSelectIml itemSelectIml) {
        this.showIcon = showIcon;
        this.itemSelectIml = itemSelectIml;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    protected IViewHolder<String> createViewHolder(int viewType) {
        return new OptionHolder(showIcon, singleSelect, itemSelectIml, childHeight, viewType);
    }
}
