/*
 * Creates the presenter in onBindPresenter, which BaseLazyFragment calls from onCreateView after
 * view binding and before initData, then attaches this fragment as its view.
 */
package com.bx.vigoseed.base.fragment;

import com.bx.vigoseed.base.activity.BaseContract;

/**
 * 带 Presenter 的懒加载 Fragment 基类: 创建视图时创建 Presenter 并绑定本界面
 */
public abstract class BaseMVPFragment<P extends BaseContract.BasePresenter> extends BaseLazyFragment implements BaseContract.BaseView {
    protected P mPresenter;

    protected abstract P bindPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindPresenter() {
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
    }
}
