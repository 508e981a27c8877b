/*
 * getPlan takes a date String, and the View gets back one PlanPackageBean through getData.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.PlanPackageBean;

public interface PlanImp {
    interface View extends BaseContract.BaseView {
        void getData(PlanPackageBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The date is a "yyyy-MM-dd" String.
         */
        void getPlan(String date);
    }
}
