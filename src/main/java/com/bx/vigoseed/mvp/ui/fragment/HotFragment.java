/*
 * Shows hot posts in a two-column staggered grid with pull-to-refresh, paged load-more and keyword
 * search. The presenter answers through getData for paged loads and searchSuc for searches.
 * pageIndex is the only paging state, and the refresh, load-more and empty-search paths all
 * rewrite it before requesting. An EventBus subscription, live from onCreate to onDestroy,
 * receives HotRefreshBean updates and patches one row's comment count in place, keyed by the
 * position passed to HotDetailActivity.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.fragment.BaseMVPFragment;
import com.bx.vigoseed.mvp.adapter.HotListAdapter;
import com.bx.vigoseed.mvp.bean.HotBean;
import com.bx.vigoseed.mvp.bean.request.HotRefreshBean;
import com.bx.vigoseed.mvp.presenter.HotPresenter;
import com.bx.vigoseed.mvp.presenter.imp.HotImp;
import com.bx.vigoseed.mvp.ui.activity.HotDetailActivity;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.SearchCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 热门: 两列瀑布流, 下拉刷新、上拉加载, 搜索框回车搜索 (清空后回到列表).
 * 条目打开 HotDetailActivity(id, index), 详情关闭时发来的 HotRefreshBean 更新该行的评论数.
 */
public class HotFragment extends BaseMVPFragment<HotPresenter> implements HotImp.View {

    @BindView(R.id.search)
    SearchCenter search;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private HotListAdapter hotListAdapter;
    /**
     * 页码从 1 开始, 上拉加载先加一再请求, 刷新回到 1
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than its view's, so events can arrive
        // before onFirstUserVisible has built the adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected HotPresenter bindPresenter() {
        return new HotPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        LoadingUtil.show(getContext());
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hide();
    }

    @Override
    protected void onFirstUserVisible() {
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        hotListAdapter = new HotListAdapter();
        list.setAdapter(hotListAdapter);
        hotListAdapter.setOnItemClickListener((view, position) ->
                HotDetailActivity.startActivity(getContext(), hotListAdapter.getItem(position).getId(), position));
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            mPresenter.requestData(pageIndex, false);
        });
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before requesting, so two load-mores after a refresh ask for pages 2 and
            // then 3.
            pageIndex++;
            mPresenter.requestData(pageIndex, true);
        });
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keywords = search.getText().toString();
                if (StringUtils.isEmpty(keywords)) {
                    // Clearing the box and pressing search restores the paged list from page 1,
                    // replacing the search results.
                    pageIndex = 1;
                    mPresenter.requestData(pageIndex, false);
                } else {
                    mPresenter.search(keywords);
                }
                return true;
            }
            return false;
        });
        mPresenter.requestData(pageIndex, false);
    }

    @Override
    public void getData(List<HotBean> bean, boolean loadMore) {
        // 每页 10 条, 不足一页即没有更多
        refresh_layout.setNoMoreData(bean.size() < 10);
        if (loadMore) {
            refresh_layout.finishLoadMore();
            hotListAdapter.addItems(bean);
        } else {
            refresh_layout.finishRefresh();
            hotListAdapter.refreshItems(bean);
        }
    }

    @Override
    public void searchSuc(List<HotBean> bean) {
        // 搜索结果一次返回, 不分页
        refresh_layout.setNoMoreData(true);
        hotListAdapter.refreshItems(bean);
    }

    /**
     * 详情页关闭时带回的评论数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotRefresh(HotRefreshBean bean) {
        // The null check covers events that arrive before the adapter exists; the size check drops
        // an index past the end, such as index 12 with 10 rows.
        if (hotListAdapter != null && bean.getIndex() < hotListAdapter.getItemCount()) {
            hotListAdapter.getItem(bean.getIndex()).setNum(bean.getComment_count());
            hotListAdapter.notifyItemChanged(bean.getIndex());
        }
    }
}
