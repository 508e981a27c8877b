/*
 * Each requestData call sends one rank-list request with the user ID read from LoginUtil at call
 * time, and routes the body to getData or the failure message to showError on the thread set by
 * RxScheduler.Obs_io_main.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.RankInfoListBean;
import com.bx.vigoseed.mvp.presenter.imp.RankListImp;
import com.bx.vigoseed.utils.LoginUtil;

/**
 * Presenter for the ranking list of the logged-in user.
 */
public class RankListPresenter extends BasePresenter<RankListImp.View> implements RankListImp.Presenter{
    /**
     * type and day go to the server as given; nothing here checks their range.
     */
    @Override
    public void requestData(int type, int day) {
        // Each call starts its own request, so two quick calls with different type or day values
        // can answer in either order, and the view keeps whichever getData call comes last.
        HttpUtil.getInstance().getRequestApi()
                .rankList(LoginUtil.getUserID(), type, day)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<RankInfoListBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<RankInfoListBean> response) {
                        // The body is passed as returned, with no null check here.
                        mView.getData(response.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
