/*
 * Keeps the items in one list owned by the adapter. Every mutator changes that list and then calls
 * notifyDataSetChanged, so the whole list rebinds. Each row's IViewHolder is created, inflated and
 * initialised in onCreateViewHolder and kept inside a private BaseViewHolder, which
 * onBindViewHolder unwraps to call onBind. Click handling is decided once, when a row holder is
 * created.
 */
package com.bx.vigoseed.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单类型数据列表适配器: 条目视图由 createViewHolder 返回的 IViewHolder 生成和绑定
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> mList = new ArrayList<>();
    private OnItemClickListener mClickListener;

    protected abstract IViewHolder<T> createViewHolder(int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IViewHolder<T> viewHolder = createViewHolder(viewType);
        View view = viewHolder.createItemView(parent);
        viewHolder.initView();
        BaseViewHolder<T> baseViewHolder = new BaseViewHolder<>(view, viewHolder);
        // The reflection check sees only methods declared directly on the runtime class, not ones
        // inherited from an intermediate subclass. A listener set after rows exist does not reach
        // rows that were created without one.
        if (mClickListener == null && Arrays.stream(getClass().getDeclaredMethods()).noneMatch(m -> m.getName().equals("onItemClick"))) {
            // 没有监听也没有重写 onItemClick: 条目不接点击, 列表自己有点击监听时交给列表 (如帖子里的图片网格)
            if (parent.hasOnClickListeners()) {
                // Forwarding the tap lets the RecyclerView's own click listener fire when a row is
                // tapped.
                view.setOnClickListener(v -> parent.performClick());
            }
            return baseViewHolder;
        }
        view.setOnClickListener(v -> {
            // The position is read at click time rather than captured at creation, because a
            // recycled holder is rebound to other rows. NO_POSITION, for example right after the
            // row is removed, makes the tap do nothing.
            int pos = baseViewHolder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (mClickListener != null) {
                mClickListener.onItemClick(v, pos);
            }
            onItemClick(v, pos);
        });
        return baseViewHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder<T>) holder).holder.onBind(getItem(position), position);
    }

    /**
     * 点击条目时, 在监听回调之后调用
     */
    protected void onItemClick(View v, int position) {
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getItems() {
        // Returns the live list, not a copy; changing it directly skips notifyDataSetChanged.
        return mList;
    }

    public int getItemSize() {
        return mList.size();
    }

    public void addItems(List<? extends T> values) {
        mList.addAll(values);
        notifyDataSetChanged();
    }

    public void addItems(T[] values) {
        addItems(Arrays.asList(values));
    }

    public void removeItem(int position) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException.
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void refreshItems(List<? extends T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        final IViewHolder<T> holder;

        BaseViewHolder(View itemView, IViewHolder<T> holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
