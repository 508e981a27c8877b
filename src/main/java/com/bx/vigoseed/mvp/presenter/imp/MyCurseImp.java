/*
 * requestData takes no arguments, and the View gets back a list of MyCourseBean through getData.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.MyCourseBean;

import java.util.List;

public interface MyCurseImp {
    interface View extends BaseContract.BaseView {
        void getData(List<MyCourseBean> bean);
    }

    interface Presenter extends BaseContract.BasePresenter<MyCurseImp.View> {
        void requestData();
    }
}
