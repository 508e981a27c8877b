/*
 * Keeps a single selected position for a list of Integer items shown in TargetIconHolder rows. A
 * click stores the tapped position and redraws all rows, and each holder reads it back through
 * itemSelectIml.getSelectedPosition.
 */
package com.bx.vigoseed.mvp.adapter;

import android.view.View;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.base.baseinterface.ItemSelectIml;
import com.bx.vigoseed.mvp.adapter.holder.TargetIconHolder;

import java.util.List;

public class TargetIconAdapter extends BaseListAdapter<Integer> {
    /**
     * -1 means no row is selected.
     */
    private int selectIndex = -1;

    /**
     * Also callable from outside to preselect a row; the value is stored without a range check.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        setSelectIndex(position);
    }

    private ItemSelectIml itemSelectIml = new ItemSelectIml() {
        @Override
        public List<Integer> getSelectedPositions() {
            return null;
        }

        @Override
        public int getSelectedPosition() {
            return selectIndex;
        }
    };

    @Override
    protected IViewHolder<Integer> createViewHolder(int viewType) {
        return new TargetIconHolder(itemSelectIml);
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
