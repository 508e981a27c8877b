/*
 * requestData takes no arguments, and the View gets back a list of AttentionBean through its only
 * callback, getData.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.AttentionBean;

import java.util.List;

public interface MyDynamicImp {
    interface View extends BaseContract.BaseView {
        void getData(List<AttentionBean> bean);
    }

    interface Presenter extends BaseContract.BasePresenter<MyDynamicImp.View> {
        void requestData();
    }
}
