package com.bx.vigoseed.mvp.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.AttentionAdapter;
import com.bx.vigoseed.mvp.bean.AttentionBean;
import com.bx.vigoseed.mvp.presenter.MyDynamicPresenter;
import com.bx.vigoseed.mvp.presenter.imp.MyDynamicImp;
import com.bx.vigoseed.widget.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 我的动态
 */

public class MyDynamicActivity extends BaseMVPActivity<MyDynamicPresenter> implements MyDynamicImp.View {

    @BindView(R.id.list)
    RecyclerView list;

    private AttentionAdapter attentionAdapter;

    private LoadingDialog loadingDialog;


    @Override
    protected MyDynamicPresenter bindPresenter() {
        return new MyDynamicPresenter();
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

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a)
                .fitsSystemWindows(true).init();
        list.setLayoutManager(new LinearLayoutManager(this));
        attentionAdapter = new AttentionAdapter(true);
        list.setAdapter(attentionAdapter);
        mPresenter.requestData();
    }

    @Override
    public void getData(List<AttentionBean> attentionBeans) {
        attentionAdapter.refreshItems(attentionBeans);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.requestData();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_my_dynamic;
    }
}
