/*
 * requestData takes no arguments. Besides getData, the View has showRedPoint, which takes a
 * boolean.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.MyInfoBean;

public interface MyPageImp {
    interface View extends BaseContract.BaseView {
        void getData(MyInfoBean bean);

        void showRedPoint(boolean isShow);
    }

    interface Presenter extends BaseContract.BasePresenter<MyPageImp.View> {
        void requestData();
    }
}
