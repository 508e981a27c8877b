/*
 * The presenter loads a MyInfoBean with no arguments and sends updates as a string map. The View
 * gets getData and updateSuccess.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.MyInfoBean;

import java.util.Map;

public interface MyBodyInfoImp {
    interface View extends BaseContract.BaseView {
        void getData(MyInfoBean bean);

        void updateSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<MyBodyInfoImp.View> {
        void requestData();

        void update(Map<String, String> map);
    }
}
