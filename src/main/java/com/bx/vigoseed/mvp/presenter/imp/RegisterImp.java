/*
 * Registration contract: the presenter sends an SMS code to a phone and registers from a parameter
 * map, and the view hears of each success.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;

import java.util.Map;

public interface RegisterImp {
    interface View extends BaseContract.BaseView {
        void getMesCodeSuccess();

        void registerSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getMesCode(String phone);

        void register(Map<String, String> params);
    }
}
