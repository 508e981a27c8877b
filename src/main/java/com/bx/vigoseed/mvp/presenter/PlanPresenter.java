/*
 * Each getPlan call sends one request, and the user ID is read from LoginUtil at call time, so the
 * result belongs to whoever is logged in when the call is made.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.PlanPackageBean;
import com.bx.vigoseed.mvp.presenter.imp.PlanImp;
import com.bx.vigoseed.utils.LoginUtil;

/**
 * Presenter that loads the plan package for one date for the logged-in user.
 */
public class PlanPresenter extends BasePresenter<PlanImp.View> implements PlanImp.Presenter {
    @Override
    public void getPlan(String date) {
        HttpUtil.getInstance().getRequestApi()
                .getPlan(LoginUtil.getUserID(),
                        date)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<PlanPackageBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<PlanPackageBean> response) {
                        // The body is passed as returned; a failure reaches the view only through
                        // showError.
                        mView.getData(response.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
