package com.bx.vigoseed.base.activity;

/**
 * MVP 的基础约定: 每个 XxxImp.View 继承 BaseView, 每个 XxxImp.Presenter 继承 BasePresenter
 */
public interface BaseContract {

    interface BaseView {
        void showError(String msg);

        void showLoading();

        void hideLoading();
    }

    interface BasePresenter<V extends BaseView> {
        void attachView(V view);
    }
}
