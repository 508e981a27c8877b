/*
 * Lists body tests: initWidget sets up the list with a thin divider and asks the presenter for
 * data, and getData puts the result into the adapter. Tapping a row opens the test detail screen
 * with that item's id.
 */
package com.bx.vigoseed.mvp.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.BodyTestAdapter;
import com.bx.vigoseed.mvp.bean.BodyTestBean;
import com.bx.vigoseed.mvp.presenter.BodyTestPresenter;
import com.bx.vigoseed.mvp.presenter.imp.BodyTestImp;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.widget.RecycleViewDivider;
import com.bx.vigoseed.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class BodyTestActivity extends BaseMVPActivity<BodyTestPresenter> implements BodyTestImp.View {
    @BindView(R.id.list)
    RecyclerView list;
    private BodyTestAdapter bodyTestAdapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_body_test;
    }

    @Override
    protected BodyTestPresenter bindPresenter() {
        return new BodyTestPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).fitsSystemWindows(true).init();
        list.setLayoutManager(new LinearLayoutManager(this));
        bodyTestAdapter = new BodyTestAdapter();
        list.setAdapter(bodyTestAdapter);
        // The divider is 1 dp thick in color eeeeee, with 23 dp and 12 dp passed as the remaining
        // arguments; every dp value is converted to pixels first.
        list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dpToPx(1), StringUtils.getColor(R.color.color_eeeeee), ScreenUtils.dpToPx(23), ScreenUtils.dpToPx(12)));
        // The position indexes the adapter's current items, so the id matches the row as last
        // refreshed.
        bodyTestAdapter.setOnItemClickListener((v, pos) -> {
            BodyTestDetailActivity.startActivity(this, bodyTestAdapter.getItem(pos).getId());
        });
        // Requested last, after the adapter exists, because getData writes into it.
        mPresenter.requestData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * An error is toasted and the list keeps its previous contents.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getData(List<BodyTestBean> bean) {
        bodyTestAdapter.refreshItems(bean);
    }
}
