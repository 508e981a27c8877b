/*
 * Backs a password reset screen with three requests: asking for a message code for a phone number,
 * fetching a check code, and submitting the reset. The code and reset calls toast the server's
 * message and then call a success method on the view. getCheckCode instead hands the Integer in
 * its response data straight to the view. None of them reads the logged-in user id.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.presenter.imp.ForgetPasswordImp;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.Map;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordImp.View> implements ForgetPasswordImp.Presenter {
    @Override
    public void getMesCode(String phone) {
        // The server's message is toasted before getMesCodeSuccess, so the view's success step
        // runs after the toast is shown.
        HttpUtil.getInstance().getRequestApi().getMesCode(phone)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        ToastUtils.show(baseResponse.getMsg());
                        mView.getMesCodeSuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void getCheckCode() {
        // This takes no argument, so the check code is fetched without regard to the phone number
        // entered.
        HttpUtil.getInstance().getRequestApi().getCheckCode()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Integer>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Integer> baseResponse) {
                        mView.getCheckCodeSuc(baseResponse.getData());
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    @Override
    public void forgetPassword(Map<String, String> map) {
        // The map is forwarded unchanged, so every field the reset needs must already be in it
        // when this is called.
        HttpUtil.getInstance().getRequestApi().forgetPassword(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        ToastUtils.show(baseResponse.getMsg());
                        mView.updateSuc();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
