/*
 * Lets the user pick up to 10 MyFansBean entries, storing their pid values in selectIndex. A click
 * toggles the tapped item's pid in or out of that list and then redraws every row; holders read
 * the same list through itemSelectIml to show which rows are picked.
 */
package com.bx.vigoseed.mvp.adapter;

import android.view.View;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.base.baseinterface.ItemSelectIml;
import com.bx.vigoseed.mvp.adapter.holder.RemindSelectHolder;
import com.bx.vigoseed.mvp.bean.MyFansBean;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RemindSelectAdapter extends BaseListAdapter<MyFansBean> {
    /**
     * Holds pid values rather than row positions.
     */
    private List<Integer> selectIndex = new ArrayList<>();

    /**
     * Returns the field itself, so callers see and can change the live selection.
     */
    public List<Integer> getSelectIndex() {
        return selectIndex;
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
    protected void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        if (selectIndex.indexOf(getItem(position).getPid()) != -1) {
            // The Integer cast makes remove match by value; an int argument would remove by index
            // instead.
            selectIndex.remove((Integer) getItem(position).getPid());
        } else {
            // At 10 stored pids a new pick is refused with a toast, so the list never grows past
            // 10.
            if (selectIndex.size() >= 10) {
                ToastUtils.show("你最多可以提醒10位好友");
            } else {
                selectIndex.add((Integer) getItem(position).getPid());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected IViewHolder<MyFansBean> createViewHolder(int viewType) {
        return new RemindSelectHolder(itemSelectIml);
    }
}
