/*
 * The presenter loads a CourseDetailBean by int id. addPlan also takes an id, but the View has no
 * callback for it.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.CourseDetailBean;

public interface CurseDetailImp {
    interface View extends BaseContract.BaseView {
        void getData(CourseDetailBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<CurseDetailImp.View> {
        void requestData(int id);

        void addPlan(int id);
    }
}
