/*
 * Shows articles grouped into category tabs. The presenter delivers a list of HadPackage groups
 * through getData or refresh, showPackages rebuilds one tab per group, and the tab listener fills
 * the list from the selected group's articles. The packages field is the state shared between
 * those two steps, so it must be replaced before tabs are added. All wiring happens in
 * onFirstUserVisible, which also sends the first request.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.fragment.BaseMVPFragment;
import com.bx.vigoseed.mvp.adapter.HadListAdapter;
import com.bx.vigoseed.mvp.bean.HadPackage;
import com.bx.vigoseed.mvp.presenter.HadPresenter;
import com.bx.vigoseed.mvp.presenter.imp.HadImp;
import com.bx.vigoseed.mvp.ui.activity.HadDetailActivity;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.SearchCenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 干货: 文章按分类 (sort_name) 分成标签, 列表显示所选分类的文章, 点击打开 HadDetailActivity.
 * 搜索框回车按标题搜索, 清空后回到全部文章.
 */
public class HadFragment extends BaseMVPFragment<HadPresenter> implements HadImp.View {

    @BindView(R.id.search)
    SearchCenter search;
    @BindView(R.id.sort_tab)
    TabLayout sort_tab;
    @BindView(R.id.list)
    RecyclerView list;

    private HadListAdapter hadListAdapter;
    private List<HadPackage> packages = new ArrayList<>();

    @Override
    protected HadPresenter bindPresenter() {
        return new HadPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_had;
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
        // Views are wired and the first request is sent only when the tab is first shown; the
        // presenter callbacks rely on hadListAdapter existing by then.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        hadListAdapter = new HadListAdapter();
        list.setAdapter(hadListAdapter);
        hadListAdapter.setOnItemClickListener((view, position) ->
                HadDetailActivity.startActivity(getContext(), hadListAdapter.getItem(position).getId()));
        sort_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position equals the index in packages because showPackages adds tabs in list
                // order; for example, the third tab shows the list of packages.get(2).
                hadListAdapter.refreshItems(packages.get(tab.getPosition()).getList());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String title = search.getText().toString();
                // An empty query reloads the unfiltered data instead of searching.
                if (StringUtils.isEmpty(title)) {
                    mPresenter.requestData(true);
                } else {
                    mPresenter.search(title, true);
                }
                // Returning true consumes the search action; other editor actions fall through.
                return true;
            }
            return false;
        });
        mPresenter.requestData(false);
    }

    @Override
    public void getData(List<HadPackage> bean) {
        showPackages(bean);
    }

    @Override
    public void refresh(List<HadPackage> bean) {
        showPackages(bean);
    }

    /**
     * 每个分类一个标签, 选中第一个分类
     */
    private void showPackages(List<HadPackage> bean) {
        // Assigned before any tab exists, so the automatic selection of the first added tab reads
        // the new list; an empty bean leaves no tabs and an empty list.
        packages = bean;
        sort_tab.removeAllTabs();
        hadListAdapter.clear();
        // 添加第一个标签时自动选中, 由 onTabSelected 填充列表
        for (HadPackage hadPackage : bean) {
            sort_tab.addTab(sort_tab.newTab().setText(hadPackage.getSort_name()));
        }
    }
}
