/*
 * Hosts the circle tab: a ViewPager holding a CircleFragment page and a PartnerFragment page,
 * linked to a TabLayout whose titles come from a string array. It also relays a red-dot flag.
 * setRedPoint stores the flag and passes it to the registered RedPointListener, and registering a
 * listener replays the stored value. A listener set after an update therefore still receives the
 * last state.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.fragment.BaseMVPFragment;
import com.bx.vigoseed.mvp.adapter.MyPagerAdapter;
import com.bx.vigoseed.mvp.presenter.TabCirclePresenter;
import com.bx.vigoseed.mvp.presenter.imp.TabCircleImp;
import com.bx.vigoseed.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子标签页: 第 0 页圈子首页 (CircleFragment), 第 1 页找伙伴 (PartnerFragment), 标题取自 R.array.tab_circle_title.
 * "我的圈子" 的红点变化时通知 RedPointListener (主页据此显示底部标签的红点).
 */
public class TabCircleFragment extends BaseMVPFragment<TabCirclePresenter> implements TabCircleImp.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tab_circle_pager)
    ViewPager tab_circle_pager;
    private List<Fragment> fragmentList = new ArrayList<>();

    private RedPointListener redPointListener;
    /**
     * Last red-dot state, kept so that a listener registered later is told at once.
     */
    private boolean showRed;

    /**
     * "我的圈子" 红点显示与否
     */
    public interface RedPointListener {
        void showRedPoint(boolean show);
    }

    /**
     * 设置后立即收到当前的红点状态
     */
    public void setRedPointListener(RedPointListener redPointListener) {
        this.redPointListener = redPointListener;
        if (redPointListener != null) {
            redPointListener.showRedPoint(showRed);
        }
    }

    /**
     * 由 CircleFragment 在 "我的圈子" 红点变化时调用
     */
    public void setRedPoint(boolean showRed) {
        this.showRed = showRed;
        if (redPointListener != null) {
            redPointListener.showRedPoint(showRed);
        }
    }

    @Override
    protected TabCirclePresenter bindPresenter() {
        return new TabCirclePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_circle;
    }

    @Override
    protected void initViewData(View view) {
        super.initViewData(view);
        // Cleared first so that rebuilding the view does not append a second pair of pages.
        fragmentList.clear();
        fragmentList.add(new CircleFragment());
        fragmentList.add(new PartnerFragment());
        tab_circle_pager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragmentList, StringUtils.getStringArray(R.array.tab_circle_title)));
        // The tabs are built from the adapter's pages and titles, so the adapter must be set
        // first.
        tabLayout.setupWithViewPager(tab_circle_pager);
    }

    @Override
    public void initImmersionBar() {
        // Sets a white status bar; autoDarkModeEnable lets ImmersionBar pick dark status icons for
        // the light bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
    }

    /**
     * The loading and error callbacks have no visible effect on this page.
     */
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
