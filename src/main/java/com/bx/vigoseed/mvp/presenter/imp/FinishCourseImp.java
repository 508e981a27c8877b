/*
 * The presenter sends a field map and gets back a CourseFinishBean, which reaches the View through
 * getData.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.CourseFinishBean;

import java.util.Map;

public interface FinishCourseImp {
    interface View extends BaseContract.BaseView {
        void getData(CourseFinishBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<FinishCourseImp.View> {
        void requestData(Map<String, String> map);
    }
}
