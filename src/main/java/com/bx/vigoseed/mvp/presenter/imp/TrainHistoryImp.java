/*
 * Training history contract: the presenter loads history by an int type and hands one
 * HistoryPackage to the view.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.HistoryPackage;

public interface TrainHistoryImp {
    interface View extends BaseContract.BaseView {
        void getData(HistoryPackage bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestData(int type);
    }
}
