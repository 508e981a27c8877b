/*
 * The presenter loads one CourseListDetailBean by int id and returns it to the View through
 * getData.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.CourseListDetailBean;

public interface CurseListDetailImp {
    interface View extends BaseContract.BaseView {
        void getData(CourseListDetailBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<CurseListDetailImp.View> {
        void requestData(int id);
    }
}
