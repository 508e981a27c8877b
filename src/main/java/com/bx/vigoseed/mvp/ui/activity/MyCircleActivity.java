/*
 * Shows a two-column, paged grid of circles in one of two modes chosen by the "type" extra: 1
 * lists the user's own circles under filter tabs, any other value lists recommended circles.
 * initData reads the extra before initWidget branches on it. Pull-to-refresh resets pageIndex to 1
 * and load-more increments it. The presenter answers through getMyCircle or getData with a flag
 * that says whether to append or replace. Each result's size decides whether load-more stays
 * enabled.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.MyCircleAdapter;
import com.bx.vigoseed.mvp.bean.BaseCircleBean;
import com.bx.vigoseed.mvp.presenter.MyCirclePresenter;
import com.bx.vigoseed.mvp.presenter.imp.MyCircleImp;
import com.bx.vigoseed.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class MyCircleActivity extends BaseMVPActivity<MyCirclePresenter> implements MyCircleImp.View {

    /**
     * Mode from the intent; -1 when the extra is missing, which takes the recommended-circle path
     * but leaves the title unset.
     */
    private int type;
    private MyCircleAdapter myCircleAdapter;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Filter sent with my-circle requests; tab position maps to it as 2 - position, so the first
     * tab gives 2 and the second gives 1. The initial 2 matches the first tab.
     */
    private int myCircleType = 2;

    /**
     * Page to request next; counting starts at 1.
     */
    private int pageIndex = 1;
    private boolean hasMore = true;

    /**
     * 启动当前activity
     *
     * @param type 数据类型 1 代表我的圈子; 2 代表推荐圈子
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, MyCircleActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Read here because initWidget branches on it.
        type = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected MyCirclePresenter bindPresenter() {
        return new MyCirclePresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        list.setLayoutManager(new GridLayoutManager(this, 2));
        myCircleAdapter = new MyCircleAdapter();
        list.setAdapter(myCircleAdapter);
        initTitle();
        // Only mode 1 shows tabs and uses requestMyCircle.
        if (type == 1) {
            initTab();
            mPresenter.requestMyCircle(myCircleType, pageIndex, false);
        } else {
            mPresenter.requestMoreCircle(pageIndex, false);
        }

        refresh_layout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            if (type == 1) {
                mPresenter.requestMyCircle(myCircleType, pageIndex, false);
            } else {
                mPresenter.requestMoreCircle(pageIndex, false);
            }
        });

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before requesting, e.g. after the first page pageIndex becomes
            // 2.
            pageIndex++;
            if (type == 1) {
                mPresenter.requestMyCircle(myCircleType, pageIndex, true);
            } else {
                mPresenter.requestMoreCircle(pageIndex, true);
            }
        });
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        tabLayout.setVisibility(View.VISIBLE);
        String[] tabName = StringUtils.getStringArray(R.array.circle_type);
        for (String name : tabName) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs restarts paging at page 1 and replaces the list.
                myCircleType = 2 - tab.getPosition();
                pageIndex = 1;
                mPresenter.requestMyCircle(myCircleType, pageIndex, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initClick() {
        super.initClick();
        myCircleAdapter.setOnItemClickListener((view, position) -> {
            if (type == 1) {
                // Id -2 marks the create-circle placeholder added in getMyCircle; tapping it opens
                // circle creation instead of a detail page.
                if (myCircleAdapter.getItem(position).getId() != -2) {
                    CircleDetailActivity.startActivity(this, myCircleAdapter.getItem(position).getId());
                } else {
                    // 创建圈子的占位项
                    startActivity(CreateCircleActivity.class);
                }
            } else {
                CircleDetailActivity.startActivity(this, myCircleAdapter.getItem(position).getId());
            }
        });
    }

    private void initTitle() {
        if (type == 1) {
            title.setText("我的圈子");
        } else if (type == 2) {
            title.setText("推荐圈子");
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void getData(boolean isLoadMore, List<BaseCircleBean> data) {
        // A page with fewer than 8 items is treated as the last: 5 items turns load-more off, 8
        // keeps it on.
        if (data.size() < 8) {
            hasMore = false;
        } else {
            hasMore = true;
        }

        if (isLoadMore) {
            refresh_layout.finishLoadMore();
            myCircleAdapter.addItems(data);
        } else {
            refresh_layout.finishRefresh();
            myCircleAdapter.refreshItems(data);
        }

        //是否还有更多数据可加载
        refresh_layout.setNoMoreData(!hasMore);
    }

    @Override
    public void getMyCircle(List<BaseCircleBean> data, boolean loadMore) {
        // The threshold here is 6, checked before the placeholder is appended, so the placeholder
        // never counts toward it.
        if (data.size() < 6) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        //是否还有更多数据可加载
        refresh_layout.setNoMoreData(!hasMore);
        if (loadMore) {
            refresh_layout.finishLoadMore();
            myCircleAdapter.addItems(data);
        } else {
            refresh_layout.finishRefresh();
            // The placeholder is added only on a refresh with filter 1 (second tab) and goes at
            // the end of the first page; later pages are appended after it.
            if (myCircleType == 1) {
                //添加一个用于创建圈子的假数据
                BaseCircleBean baseCircleBean = new BaseCircleBean();
                baseCircleBean.setId(-2);
                data.add(baseCircleBean);
            }
            myCircleAdapter.refreshItems(data);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_my_circle;
    }
}
