/*
 * Keeps a multi-selection of row positions for a list of strings shown in WeekSelectHolder rows.
 * Each click toggles the tapped position in selectIndex and redraws all rows, and holders read
 * that list through itemSelectIml.
 */
package com.bx.vigoseed.mvp.adapter;

import android.view.View;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.base.baseinterface.ItemSelectIml;
import com.bx.vigoseed.mvp.adapter.holder.WeekSelectHolder;

import java.util.ArrayList;
import java.util.List;

public class WeekSelectAdapter extends BaseListAdapter<String> {
    private List<Integer> selectIndex = new ArrayList<>();

    public List<Integer> getSelectIndex() {
        return selectIndex;
    }

    /**
     * Appends with no duplicate check; onItemClick calls it only after indexOf finds no match.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex.add(selectIndex);
    }

    @Override
    protected void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        int index = selectIndex.indexOf(position);
        if (index == -1) {
            setSelectIndex(position);
        } else {
            // index is the slot found by indexOf, so this removes by slot: with [2, 5] stored, a
            // click on row 5 gives index 1 and leaves [2].
            selectIndex.remove(index);
        }

        notifyDataSetChanged();
    }

    private ItemSelectIml itemSelectIml = new ItemSelectIml() {
        @Override
        public List<Integer> getSelectedPositions() {
            return selectIndex;
        }

        @Override
        public int getSelectedPosition() {
            return 0;
        }
    };

    @Override
    protected IViewHolder<String> createViewHolder(int viewType) {

        return new WeekSelectHolder(itemSelectIml);
    }
}
