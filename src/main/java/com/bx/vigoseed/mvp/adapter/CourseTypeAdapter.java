/*
 * Lists RecommendSearchType entries and tracks one selected index. Each CourseTypeHolder gets the
 * shared itemSelectIml, which reads selectIndex at call time. A later setSelectIndex call is
 * therefore seen by existing holders without recreating them.
 */
package com.bx.vigoseed.mvp.adapter;

import android.view.View;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.adapter.IViewHolder;
import com.bx.vigoseed.base.baseinterface.ItemSelectIml;
import com.bx.vigoseed.mvp.adapter.holder.CourseTypeHolder;
import com.bx.vigoseed.mvp.bean.RecommendSearchType;

import java.util.List;

public class CourseTypeAdapter extends BaseListAdapter<RecommendSearchType> {

    /**
     * Starts at -1 until setSelectIndex is called.
     */
    private int selectIndex =-1;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * One instance is shared by every holder. getSelectedPosition returns the live field value,
     * not a copy taken when the holder was built.
     */
    private ItemSelectIml itemSelectIml=new ItemSelectIml() {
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
    protected void onItemClick(View itemView, int position) {
        super.onItemClick(itemView, position);
    }

    @Override
    protected IViewHolder<RecommendSearchType> createViewHolder(int viewType) {
        return new CourseTypeHolder(itemSelectIml);
    }
}
