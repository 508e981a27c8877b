/*
 * Hosts three community pages, HotFragment, AttentionFragment and HadFragment, in a ViewPager
 * paired with a TabLayout, with titles from a string array. It has no presenter, and the pages are
 * created when the view is set up.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.fragment.BaseLazyFragment;
import com.bx.vigoseed.mvp.adapter.MyPagerAdapter;
import com.bx.vigoseed.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区: 热门、关注、干货三页, 标题取自 R.array.community_title
 */
public class TabCommunityFragment extends BaseLazyFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tab_community_pager)
    ViewPager tab_community_pager;

    /**
     * The page order here must match the order of the community_title array.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_community;
    }

    @Override
    protected void onBindPresenter() {
    }

    @Override
    protected void initViewData(View view) {
        super.initViewData(view);
        // Cleared so that a second initViewData does not add duplicate pages.
        fragmentList.clear();
        fragmentList.add(new HotFragment());
        fragmentList.add(new AttentionFragment());
        fragmentList.add(new HadFragment());
        tab_community_pager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragmentList, StringUtils.getStringArray(R.array.community_title)));
        // Called after setAdapter so that the tabs are built from the pages and titles.
        tabLayout.setupWithViewPager(tab_community_pager);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
    }
}
