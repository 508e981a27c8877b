package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.mvp.presenter.imp.TrainHistoryImp;

/**
 * requestData takes a page number but has an empty body, so no request is made for any page.
 */
public class TrainHistoryPresenter extends BasePresenter<TrainHistoryImp.View> implements TrainHistoryImp.Presenter{
    @Override
    public void requestData(int page) {

    }
}
