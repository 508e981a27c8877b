/*
 * Hosts four TrainHistoryFragment pages in a ViewPager with linked tabs. Each page is told its
 * period through a "type" argument and loads its own data. The presenter bound here therefore
 * feeds no views: getData and the loading hooks do nothing, and only errors reach the user as a
 * toast.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.MyPagerAdapter;
import com.bx.vigoseed.mvp.bean.HistoryPackage;
import com.bx.vigoseed.mvp.presenter.TrainHistoryPresenter;
import com.bx.vigoseed.mvp.presenter.imp.TrainHistoryImp;
import com.bx.vigoseed.mvp.ui.fragment.TrainHistoryFragment;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练记录: 日、周、月、年四页 TrainHistoryFragment (参数 "type" 1..4), 每页自己请求 /api/drill.
 */
public class TrainHistoryActivity extends BaseMVPActivity<TrainHistoryPresenter> implements TrainHistoryImp.View {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.list_pager)
    ViewPager list_pager;

    /**
     * Filled once in initWidget in page order and handed to the pager adapter. Its index is the
     * page position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TrainHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected TrainHistoryPresenter bindPresenter() {
        return new TrainHistoryPresenter();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_train_history;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3B465A).fitsSystemWindows(true).init();
        // 第 i 页的 type 为 i + 1: 1 日, 2 周, 3 月, 4 年
        for (int i = 1; i <= 4; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            TrainHistoryFragment fragment = new TrainHistoryFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // The pages and the train_history_title string array are given to the adapter together, so
        // the titles are expected in the same order as the pages.
        list_pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, StringUtils.getStringArray(R.array.train_history_title)));
        // Called after setAdapter, so the tabs are built from the four pages and stay in step with
        // swipes.
        tabLayout.setupWithViewPager(list_pager);
    }

    /**
     * 各页的数据由 TrainHistoryFragment 自己请求, 这里不需要
     */
    @Override
    public void getData(HistoryPackage bean) {

    }

    @Override
    public void showError(String msg) {
        // Errors from the presenter are the only callbacks here that reach the user.
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
