package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.PlanPackageBean;

public interface PlanImp {
    interface View extends BaseContract.BaseView {
        void getData(PlanPackageBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The plan id is a String here, unlike the int ids used elsewhere.
         */
        void getPlan(String planId);
    }
}
