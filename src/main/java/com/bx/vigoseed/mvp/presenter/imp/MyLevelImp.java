/*
 * requestData takes no arguments, and the View gets back a single MyLevelBean through getData.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.MyLevelBean;

public interface MyLevelImp {
    interface View extends BaseContract.BaseView {
        void getData(MyLevelBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<MyLevelImp.View> {
        void requestData();
    }
}
