/*
 * Builds the circle home tab: a ViewPager banner fed from bannerList, a horizontal recommend row
 * whose first item is a fixed "my circle" entry, and a paged list of circles below. The presenter
 * pushes results back through getBanner, getRecommend and getBottomList. Page state lives in
 * pageIndex and the shared param map, which the refresh and load-more listeners rewrite before
 * each request. A RongIM observer for group unread counts sets showRed, which recommend holders
 * read through the RedPointImp callback and which is also forwarded to a TabCircleFragment parent.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.fragment.BaseMVPFragment;
import com.bx.vigoseed.mvp.adapter.CircleListAdapter;
import com.bx.vigoseed.mvp.adapter.RecommendCircleAdapter;
import com.bx.vigoseed.mvp.adapter.holder.RecommendCircleHolder;
import com.bx.vigoseed.mvp.bean.BaseCircleBean;
import com.bx.vigoseed.mvp.bean.CircleBannerBean;
import com.bx.vigoseed.mvp.presenter.CirclePresenter;
import com.bx.vigoseed.mvp.presenter.imp.CircleImp;
import com.bx.vigoseed.mvp.ui.activity.CircleDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.CircleSearchActivity;
import com.bx.vigoseed.mvp.ui.activity.MyCircleActivity;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.BannerImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

/**
 * 圈子首页: 轮播图 (/api/banner), 推荐圈子 (第一项是 "我的圈子", 圈子群聊有未读消息时带红点), 可加入的圈子列表 (/api/recommend, 分页).
 */
public class CircleFragment extends BaseMVPFragment<CirclePresenter> implements CircleImp.View, RecommendCircleHolder.RedPointImp, View.OnClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.banner)
    ViewPager banner;
    @BindView(R.id.recommend_list)
    RecyclerView recommend_list;
    @BindView(R.id.list)
    RecyclerView list;

    private RecommendCircleAdapter recommendCircleAdapter;
    private CircleListAdapter circleListAdapter;
    private List<CircleBannerBean> bannerList = new ArrayList<>();
    private BannerImageLoader bannerImageLoader = new BannerImageLoader();
    /**
     * 页码从 1 开始, 上拉加载先加一再请求, 刷新回到 1
     */
    private int pageIndex = 1;
    /**
     * Reused by every bottom-list request: "uid" is set once on first visibility, and "page" is
     * overwritten at each call site just before the request.
     */
    private Map<String, String> param = new HashMap<>();
    /**
     * "我的圈子" 红点: 圈子群聊有未读消息
     */
    private boolean showRed;
    /**
     * Kept so onDestroyView can remove the same instance that initViewData registered.
     */
    private IUnReadMessageObserver observer;

    @Override
    protected CirclePresenter bindPresenter() {
        return new CirclePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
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
    protected void initViewData(View view) {
        super.initViewData(view);
        banner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bannerList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bannerImageLoader.displayImage(container.getContext(), bannerList.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        recommend_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives this fragment as its RedPointImp, so its holders can call showRed()
        // when they bind.
        recommendCircleAdapter = new RecommendCircleAdapter(this);
        recommend_list.setAdapter(recommendCircleAdapter);
        recommendCircleAdapter.setOnItemClickListener((v, position) -> {
            // id -2 是 "我的圈子"
            if (recommendCircleAdapter.getItem(position).getId() == -2) {
                MyCircleActivity.startActivity(getContext(), 1);
            } else {
                CircleDetailActivity.startActivity(getContext(), recommendCircleAdapter.getItem(position).getId());
            }
        });

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        circleListAdapter = new CircleListAdapter();
        list.setAdapter(circleListAdapter);
        circleListAdapter.setOnItemClickListener((v, position) -> CircleDetailActivity.startActivity(getContext(), circleListAdapter.getItem(position).getId()));

        // Receives the unread count of group conversations: a count of 3 sets showRed true and 0
        // clears it. notifyDataSetChanged rebinds the recommend row so the first item picks up the
        // new flag.
        observer = count -> {
            showRed = count > 0;
            recommendCircleAdapter.notifyDataSetChanged();
            if (getParentFragment() instanceof TabCircleFragment) {
                ((TabCircleFragment) getParentFragment()).setRedPoint(showRed);
            }
        };
        // Registration follows the view's lifetime: it is added here and removed in onDestroyView.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer, Conversation.ConversationType.GROUP);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(observer);
    }

    @Override
    protected void onFirstUserVisible() {
        // Both listeners are attached here, so no bottom-list request can start before the tab is
        // first shown.
        pageIndex = 1;
        param.put("uid", LoginUtil.getUserIDString());
        param.put("page", pageIndex + "");
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            // Refresh resets to page 1 and reloads the banner as well as the bottom list; the
            // false flag makes getBottomList replace the list rather than append to it.
            pageIndex = 1;
            param.put("page", pageIndex + "");
            mPresenter.requestBanner();
            mPresenter.requestBottomList(param, false);
        });
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, for example from 1 to 2 on the first
            // load-more; true makes getBottomList append.
            pageIndex++;
            param.put("page", pageIndex + "");
            mPresenter.requestBottomList(param, true);
        });
        // requestBanner 同时请求推荐圈子
        mPresenter.requestBanner();
        mPresenter.requestBottomList(param, false);
    }

    @Override
    public boolean showRed() {
        return showRed;
    }

    @Override
    public void getBanner(List<CircleBannerBean> bean) {
        // Replaces the banner data wholesale; an empty list leaves the pager with zero pages.
        bannerList.clear();
        bannerList.addAll(bean);
        banner.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getRecommend(List<BaseCircleBean> bean) {
        // 固定的 "我的圈子" 放在第一项
        BaseCircleBean myCircle = new BaseCircleBean();
        myCircle.setId(-2);
        List<BaseCircleBean> data = new ArrayList<>();
        data.add(myCircle);
        data.addAll(bean);
        recommendCircleAdapter.refreshItems(data);
    }

    @Override
    public void getBottomList(List<BaseCircleBean> bean, boolean isLoadMore) {
        // 每页 10 条, 不足一页即没有更多
        refresh_layout.setNoMoreData(bean.size() < 10);
        // Each branch also closes its own spinner: addItems appends for load-more, and
        // refreshItems replaces the list for page 1.
        if (isLoadMore) {
            refresh_layout.finishLoadMore();
            circleListAdapter.addItems(bean);
        } else {
            refresh_layout.finishRefresh();
            circleListAdapter.refreshItems(bean);
        }
    }

    @OnClick({R.id.search, R.id.more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                startActivity(new Intent(getContext(), CircleSearchActivity.class));
                break;
            case R.id.more:
                // The more button opens MyCircleActivity with 2, while the fixed my-circle item in
                // the recommend row opens it with 1.
                MyCircleActivity.startActivity(getContext(), 2);
                break;
        }
    }
}
