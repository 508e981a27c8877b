/*
 * requestData takes no arguments, and the View gets back a single MyMedalBean through getData.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.MyMedalBean;

public interface MyMedalImp {
    interface View extends BaseContract.BaseView {
        void getData(MyMedalBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<MyMedalImp.View> {
        void requestData();
    }
}
