/*
 * Fetches the signed-in user's level details and hands them to the view in one call. onError is
 * empty, so when the request fails a view waiting on getData gets no call at all.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.MyLevelBean;
import com.bx.vigoseed.mvp.presenter.imp.MyLevelImp;
import com.bx.vigoseed.utils.LoginUtil;

public class MyLevelPresenter extends BasePresenter<MyLevelImp.View> implements MyLevelImp.Presenter {

    @Override
    public void requestData() {
        HttpUtil.getInstance().getRequestApi().myLevel(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<MyLevelBean>>(mView) {
                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<MyLevelBean> result) {
                        // getData receives a single MyLevelBean rather than a list.
                        mView.getData(result.getData());
                    }
                });
    }
}
