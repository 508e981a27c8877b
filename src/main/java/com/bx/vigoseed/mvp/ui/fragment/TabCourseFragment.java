/*
 * Hosts a two-page course tab, where a ViewPager linked to a TabLayout shows a RecommendFragment
 * at index 0 and a PlanFragment at index 1, with titles from a string array. init runs from
 * initViewData, builds the pages and keeps the RecommendFragment so the tab can switch its
 * add-plan mode. setTabByPlan turns that mode on, and a page change or leaving the tab turns it
 * off. setTab and setTabByPlan need init to have run first.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.fragment.BaseMVPFragment;
import com.bx.vigoseed.mvp.adapter.MyPagerAdapter;
import com.bx.vigoseed.mvp.presenter.TabCoursePresenter;
import com.bx.vigoseed.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class TabCourseFragment extends BaseMVPFragment<TabCoursePresenter> {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tab_curse_pager)
    ViewPager tab_curse_pager;
    /**
     * Pages in pager order. Index 0 must stay the RecommendFragment, since setTabByPlan selects
     * index 0 and then flags that fragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private MyPagerAdapter myPagerAdapter;
    /**
     * Assigned in init and null until then, so any call that reaches it before the view data is
     * set up would throw.
     */
    private RecommendFragment recommendFragment;

    @Override
    protected TabCoursePresenter bindPresenter() {
        return new TabCoursePresenter();
    }

    @Override
    protected void initViewData(View view) {
        super.initViewData(view);
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_course;
    }


    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onFirstUserInvisible() {
        // The first hide is handled like every later one.
        onUserInvisible();
    }

    @Override
    protected void onUserVisible() {
    }

    /**
     * Leaving the course tab by the bottom bar ends add-plan mode. The pager has hidden this
     * tab's menu by then; a course opened from the tab pauses it with the menu still shown.
     */
    @Override
    protected void onUserInvisible() {
        if (!isMenuVisible()) {
            recommendFragment.setAddPlan(false);
        }
    }

    private void init() {
        recommendFragment = new RecommendFragment();
        fragmentList.add(recommendFragment);
        fragmentList.add(new PlanFragment());
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList, StringUtils.getStringArray(R.array.curse_title));
        tab_curse_pager.setAdapter(myPagerAdapter);
        tabLayout.setupWithViewPager(tab_curse_pager);
        // Add-plan mode holds only for the visit that setTabByPlan starts; any page change ends it.
        tab_curse_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                recommendFragment.setAddPlan(false);
            }
        });
    }

    public void setTab(int position) {
        tab_curse_pager.setCurrentItem(position);
    }

    /**
     * The page is selected first because a real page change fires onPageSelected, which clears
     * add-plan mode. Setting the flag afterwards means it ends up on either way.
     */
    public void setTabByPlan() {
        tab_curse_pager.setCurrentItem(0);
        recommendFragment.setAddPlan(true);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initImmersionBar() {
        // Gives the tab a white status bar, keeps content inside the system windows, and lets the
        // bar's icons darken to stay visible on white.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }
}
