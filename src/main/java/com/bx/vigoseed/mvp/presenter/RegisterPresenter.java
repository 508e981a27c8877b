/*
 * Requests an SMS code for a phone number and submits registration data, each as one request. On
 * success each toasts the server message and then tells the view.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.presenter.imp.RegisterImp;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterImp.View> implements RegisterImp.Presenter{
    @Override
    public void getMesCode(String phone) {
        // The phone string goes to the server unchanged, with no format check here.
        HttpUtil.getInstance().getRequestApi()
                .getMesCode(phone)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The toast runs before getMesCodeSuccess, so the server message is shown
                        // whatever the view does next.
                        ToastUtils.show(response.getMsg());
                        mView.getMesCodeSuccess();
                    }

                    // A failure is shown, and getMesCodeSuccess is not called.
                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void register(Map<String, String> map) {
        // The map is sent as built by the caller; its keys are not checked here.
        HttpUtil.getInstance().getRequestApi()
                .register(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The server message is toasted, then registerSuccess is called.
                        ToastUtils.show(response.getMsg());
                        mView.registerSuccess();
                    }

                    // A failed registration never reaches registerSuccess and adds no handling
                    // of its own here.
                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
