/*
 * Shows a list of strings in PublishImageHolder rows, giving the last row its own view type.
 */
package com.bx.vigoseed.mvp.adapter;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.mvp.adapter.holder.PublishImageHolder;

public class PublishImageAdapter extends BaseListAdapter<String> {
    /**
     * Holders call this to delete the item at a position; the full redraw makes the new final row
     * take view type 1.
     */
    private BaseClickListener baseClickListener = new BaseClickListener() {
        @Override
        public void onClick(int position) {
            removeItem(position);
            notifyDataSetChanged();
        }
    };
    @Override
    protected IViewHolder<String> createViewHolder(int viewType) {
        return new PublishImageHolder(viewType,baseClickListener);
    }

    @Override
    public int getItemViewType(int position) {

        // Example: with 4 items, position 3 gives 1 and positions 0 to 2 give 0.
        return position==getItemCount()-1?1:0;
    }
}
