/*
 * Creates and attaches the presenter before BaseActivity.onCreate runs, so initData and the later
 * hooks can already use mPresenter.
 */
package com.bx.vigoseed.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 带 Presenter 的 Activity 基类: Presenter 在 initData 之前创建并绑定本界面
 */
public abstract class BaseMVPActivity<P extends BaseContract.BasePresenter> extends BaseActivity {
    protected P mPresenter;

    protected abstract P bindPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = bindPresenter();
        // The cast requires the subclass to implement BaseView; otherwise this throws
        // ClassCastException.
        mPresenter.attachView((BaseContract.BaseView) this);
        super.onCreate(savedInstanceState);
    }
}
