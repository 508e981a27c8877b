/*
 * The presenter logs in by account and password or by phone and message code, and can request that
 * code. The View gets loginSuccess and getMesCodeSuccess.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;

public interface LoginImp {
    interface View extends BaseContract.BaseView {
        void loginSuccess();

        void getMesCodeSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<LoginImp.View> {
        void login(String account, String password);

        void loginByMesCode(String phone, String code);

        void getMesCode(String phone);
    }
}
