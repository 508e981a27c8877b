/*
 * Shows one leaderboard page. The first three entries of the ranking list fill three fixed header
 * layouts, and the rest go to a RecyclerView adapter. The list and the ranking type first come
 * from the fragment arguments read in initData, and later from setData. initViewData builds the
 * adapter with the type and then renders; setData renders again only once the adapter and the view
 * exist. showData and setTop read the shared data and type fields, so the type must be set before
 * rendering because it chooses which score is shown.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.fragment.BaseLazyFragment;
import com.bx.vigoseed.mvp.adapter.RankItemAdapter;
import com.bx.vigoseed.mvp.bean.RankInfoBean;
import com.bx.vigoseed.mvp.bean.RankInfoListBean;
import com.bx.vigoseed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页排行榜: 参数 "data" 为 RankInfoListBean, "type" 为 1 消耗卡路里 / 2 锻炼时长.
 * 前三名显示在顶部 (list 的第 0-2 项), 其余交给 RankItemAdapter, 从第 4 名开始编号.
 * RankListActivity 每次请求后调用 setData 刷新.
 */
public class RankListFragment extends BaseLazyFragment {
    @BindView(R.id.first)
    LinearLayout first;
    @BindView(R.id.second)
    LinearLayout second;
    @BindView(R.id.third)
    LinearLayout third;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Latest ranking snapshot. setData replaces it and showData reads it.
     */
    private RankInfoListBean data;
    /**
     * Score kind: 1 shows fat and 2 shows time. It defaults to 1 when the argument is absent.
     */
    private int type;
    private RankItemAdapter rankItemAdapter;

    @Override
    protected void initData() {
        data = (RankInfoListBean) getArguments().getSerializable("data");
        type = getArguments().getInt("type", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list;
    }

    @Override
    protected void onBindPresenter() {

    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    protected void initViewData(View view) {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the type only here, at creation. A later setData with another type
        // reaches only the three header rows.
        rankItemAdapter = new RankItemAdapter(type);
        list.setAdapter(rankItemAdapter);
        showData();
    }

    /**
     * 页面视图还没创建时只保存数据, 创建视图时再显示
     */
    public void setData(RankInfoListBean data, int type) {
        this.data = data;
        this.type = type;
        // Before initViewData the adapter is still null, so only the fields are stored, and
        // initViewData renders them later.
        if (rankItemAdapter != null && getView() != null) {
            showData();
        }
    }

    private void showData() {
        // 初始的空 RankInfoListBean 没有 list
        List<RankInfoBean> rankList = data.getList() == null ? new ArrayList<>() : data.getList();
        setTop(first, rankList, 0);
        setTop(second, rankList, 1);
        setTop(third, rankList, 2);
        // Entries from index 3 onward go to the list. For example, a list of 5 gives subList(3,
        // 5), which is ranks 4 and 5. Three or fewer entries give an empty list, so old rows are
        // replaced.
        rankItemAdapter.refreshItems(rankList.size() > 3 ? rankList.subList(3, rankList.size()) : new ArrayList<>());
    }

    private void setTop(LinearLayout layout, List<RankInfoBean> rankList, int position) {
        // A missing slot becomes INVISIBLE rather than GONE, so the other header layouts keep
        // their places. For example, a 2-entry list hides only third.
        if (position >= rankList.size()) {
            layout.setVisibility(View.INVISIBLE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        RankInfoBean bean = rankList.get(position);
        TextView index = layout.findViewById(R.id.index);
        ImageView head = layout.findViewById(R.id.head);
        TextView name = layout.findViewById(R.id.name);
        TextView score = layout.findViewById(R.id.score);
        // The rank shown is 1-based: position 0 prints 1.
        index.setText((position + 1) + "");
        // The avatar is center-cropped and then circle-cropped. A failed load shows default_head.
        Glide.with(this).load(bean.getUserimg()).error(R.drawable.default_head).apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).into(head);
        // The filter is set before setText, so the shown name passes through the length filter
        // built with 14.
        name.setFilters(new InputFilter[]{StringUtils.getFilter(14)});
        name.setText(bean.getUsername());
        // 与 RankItemHolder 相同: type 1 显示 fat, type 2 显示 time
        if (type == 1)
            score.setText(bean.getFat() + "");
        else if (type == 2)
            score.setText(bean.getTime() + "");
    }
}
