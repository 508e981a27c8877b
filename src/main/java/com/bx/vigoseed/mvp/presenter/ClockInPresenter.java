/*
 * Loads the logged-in user's list of clock-in targets with one request through the singleton API,
 * composed with RxScheduler.Obs_io_main() and observed by a BaseObserver built with the view. The
 * list goes to getData and any failure message to showError.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.ClockInBean;
import com.bx.vigoseed.mvp.presenter.imp.ClockInImp;
import com.bx.vigoseed.utils.LoginUtil;

import java.util.List;

public class ClockInPresenter extends BasePresenter<ClockInImp.View> implements ClockInImp.Presenter {

    @Override
    public void requestData() {
        // The user ID from LoginUtil is the only argument, so the list is for whoever is logged in
        // when requestData is called.
        HttpUtil.getInstance().getRequestApi()
                .getClockInList(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<ClockInBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<ClockInBean>> bean) {
                        mView.getData(bean.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
