/*
 * Stores the view passed to attachView in mView; this class never clears it.
 */
package com.bx.vigoseed.base.activity;

/**
 * Presenter 基类: 持有所绑定的界面 mView
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }
}
