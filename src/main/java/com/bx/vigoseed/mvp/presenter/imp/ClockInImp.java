/*
 * requestData takes no arguments, and the View gets back a list of ClockInBean through its only
 * callback, getData.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.ClockInBean;

import java.util.List;

public interface ClockInImp {
    interface View extends BaseContract.BaseView {
        void getData(List<ClockInBean> bean);
    }

    interface Presenter extends BaseContract.BasePresenter<ClockInImp.View> {
        void requestData();
    }
}
