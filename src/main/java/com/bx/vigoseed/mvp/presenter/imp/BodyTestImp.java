/*
 * The presenter's requestData takes no arguments, and the View gets back a list of BodyTestBean
 * through getData.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.BodyTestBean;

import java.util.List;

public interface BodyTestImp {
    interface View extends BaseContract.BaseView {
        void getData(List<BodyTestBean> bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestData();
    }
}
