/*
 * Renders each group as one RecyclerView row: a vertical LinearLayout holding the group view, with
 * a second LinearLayout below it filled with that group's children. Subclasses supply the counts,
 * the items and the holder factories. onBindViewHolder creates the group holder once per row and
 * creates new child holders on every bind.
 */
package com.bx.vigoseed.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 两级列表适配器: 每行是一个分组, 分组条目下面依次排列它的子条目.
 * 子条目的 holder 在取出所属分组 (getGroupItem) 之后创建.
 */
public abstract class GroupAdapter<T, R> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public GroupAdapter(RecyclerView recyclerView, int orientation) {
        // Installs a LinearLayoutManager with the given orientation but does not attach this
        // adapter; the caller must still call setAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPos);

    public abstract T getGroupItem(int groupPos);

    public abstract R getChildItem(int groupPos, int childPos);

    protected abstract IViewHolder<T> createGroupViewHolder();

    protected abstract IViewHolder<R> createChildViewHolder();

    @Override
    public int getItemCount() {
        // Only groups are rows, so children never count toward RecyclerView positions.
        return getGroupCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout childLayout = new LinearLayout(parent.getContext());
        childLayout.setOrientation(LinearLayout.VERTICAL);
        return new GroupViewHolder(layout, childLayout);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        T group = getGroupItem(position);
        // A recycled row keeps its group holder, so the group view is inflated only on the first
        // bind of that row. The child container is added after the group view so that it sits
        // underneath.
        if (groupViewHolder.groupHolder == null) {
            groupViewHolder.groupHolder = createGroupViewHolder();
            View groupView = groupViewHolder.groupHolder.createItemView(groupViewHolder.layout);
            groupViewHolder.groupHolder.initView();
            groupViewHolder.layout.addView(groupView);
            groupViewHolder.layout.addView(groupViewHolder.childLayout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        groupViewHolder.groupHolder.onBind(group, position);

        // Child views are not reused. For example, a group with 3 children creates, inflates and
        // binds 3 new child holders on every bind, after the old child views are removed.
        groupViewHolder.childLayout.removeAllViews();
        int childCount = getChildCount(position);
        for (int i = 0; i < childCount; i++) {
            IViewHolder<R> childHolder = createChildViewHolder();
            View childView = childHolder.createItemView(groupViewHolder.childLayout);
            childHolder.initView();
            // The position passed to a child's onBind is its index within its own group, starting
            // at 0 for each group.
            childHolder.onBind(getChildItem(position, i), i);
            groupViewHolder.childLayout.addView(childView);
        }
    }

    private class GroupViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout layout;
        final LinearLayout childLayout;
        IViewHolder<T> groupHolder;

        GroupViewHolder(LinearLayout layout, LinearLayout childLayout) {
            super(layout);
            this.layout = layout;
            this.childLayout = childLayout;
        }
    }
}
