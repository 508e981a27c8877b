/*
 * Creates a clock-in target from a form map with one request through the singleton API, composed
 * with RxScheduler.Obs_io_main() and observed by a BaseObserver built with the view. Success
 * reaches the view through createSuc and failure through showError.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.presenter.imp.CreateTargetImp;

import java.util.Map;

public class CreateTargetPresenter extends BasePresenter<CreateTargetImp.View> implements CreateTargetImp.Presenter {
    @Override
    public void create(Map<String, String> map) {
        // The map goes to the server unchanged; nothing here adds the user ID.
        HttpUtil.getInstance().getRequestApi()
                .createClock(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> bean) {
                        // the server message is shown through the view's error display
                        mView.showError(bean.getMsg());
                        // On success the view gets two calls in order: showError with the server
                        // text, then createSuc.
                        mView.createSuc();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
