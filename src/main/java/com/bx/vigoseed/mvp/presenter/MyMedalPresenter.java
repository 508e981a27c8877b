/*
 * Fetches the signed-in user's medal data in a single request and passes it to the view. onError
 * is empty, so a failed request produces no toast and no view callback.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.MyMedalBean;
import com.bx.vigoseed.mvp.presenter.imp.MyMedalImp;
import com.bx.vigoseed.utils.LoginUtil;

public class MyMedalPresenter extends BasePresenter<MyMedalImp.View> implements MyMedalImp.Presenter {

    @Override
    public void requestData() {
        HttpUtil.getInstance().getRequestApi().medalList(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<MyMedalBean>>(mView) {
                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<MyMedalBean> result) {
                        // The whole MyMedalBean is handed over as one object, not as a list.
                        mView.getData(result.getData());
                    }
                });
    }
}
