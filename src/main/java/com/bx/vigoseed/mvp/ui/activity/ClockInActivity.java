/*
 * Lists clock-in entries, opening an entry's detail screen on tap and the create screen from
 * new_clock_in. The presenter delivers the list to getData, which shows the empty view when the
 * list has no items and refreshes the adapter.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.ClockInAdapter;
import com.bx.vigoseed.mvp.bean.ClockInBean;
import com.bx.vigoseed.mvp.presenter.ClockInPresenter;
import com.bx.vigoseed.mvp.presenter.imp.ClockInImp;
import com.bx.vigoseed.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class ClockInActivity extends BaseMVPActivity<ClockInPresenter> implements ClockInImp.View, View.OnClickListener {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.empty_view)
    TextView empty_view;

    private ClockInAdapter clockInAdapter;


    @Override
    protected int getContentId() {
        return R.layout.activity_clock_in;
    }

    @Override
    protected ClockInPresenter bindPresenter() {
        return new ClockInPresenter();
    }

    /**
     * Errors are toasted; the loading state is not shown on this screen.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).fitsSystemWindows(true).init();
        list.setLayoutManager(new LinearLayoutManager(this));

        clockInAdapter = new ClockInAdapter();
        list.setAdapter(clockInAdapter);
        // The entry's id is all the detail screen receives.
        clockInAdapter.setOnItemClickListener((view, position) -> ClockInDetailActivity.startActivity(ClockInActivity.this, clockInAdapter.getItem(position).getId()));
        mPresenter.requestData();
    }

    @Override
    @OnClick({R.id.new_clock_in})
    public void onClick(View v) {
        if (v.getId() == R.id.new_clock_in) {
            startActivity(CreateTargetActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes an entry added on the create screen appear when the user
        // returns here.
        mPresenter.requestData();
    }

    @Override
    public void getData(List<ClockInBean> data) {
        // An empty list still reaches refreshItems, so any earlier rows are replaced as well.
        if (data.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
        clockInAdapter.refreshItems(data);
    }
}
