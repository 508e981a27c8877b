/*
 * The presenter sends a field map through create, and the View is told only of success through
 * createSuc.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;

import java.util.Map;

public interface CreateTargetImp {
    interface View extends BaseContract.BaseView {
        void createSuc();
    }

    interface Presenter extends BaseContract.BasePresenter<CreateTargetImp.View> {
        void create(Map<String, String> map);
    }
}
