/*
 * The presenter requests a check code with no arguments and a message code by phone, then submits
 * a reset map. The View gets an int check value, then message-code and update successes.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;

import java.util.Map;

public interface ForgetPasswordImp {
    interface View extends BaseContract.BaseView {
        void getCheckCodeSuc(int random);

        void getMesCodeSuccess();

        void updateSuc();
    }

    interface Presenter extends BaseContract.BasePresenter<ForgetPasswordImp.View> {
        void getCheckCode();

        void getMesCode(String phone);

        void forgetPassword(Map<String, String> map);
    }
}
