/*
 * Requests SMS codes and changes the phone number tied to an account in three ways: bindPhone and
 * editPhone use the logged-in user's ID, and thirdBind uses a map built by the caller. bindPhone
 * and editPhone both end in the same updateSuc, so the view cannot tell which one ran, while
 * thirdBind returns a ThirdLoginBean through thirdBindSuc. getMesCode failures go to showError.
 * Failures of the three phone-change requests are only toasted and never reach the view.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.ThirdLoginBean;
import com.bx.vigoseed.mvp.presenter.imp.UpdatePhoneImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.Map;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneImp.View> implements UpdatePhoneImp.Presenter{
    @Override
    public void getMesCode(String phone) {
        // The phone string goes to the server unchanged, with no format check here.
        HttpUtil.getInstance().getRequestApi()
                .getMesCode(phone)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    // getMesCodeSuccess is called only on success; a failure is shown and leaves
                    // the countdown unstarted.
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ToastUtils.show(response.getMsg());
                        mView.getMesCodeSuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void update(String phone, String mesCode) {
        //请求绑定手机号
        HttpUtil.getInstance().getRequestApi().bindPhone(LoginUtil.getUserID(),phone,mesCode)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                    // The user ID is read from LoginUtil when update is called, and the phone and
                    // code go to the server as given.
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        ToastUtils.show(response.getMsg());
                        mView.updateSuc();
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed bind is only toasted; updateSuc is not called, so the view
                        // stays as it was.
                        ToastUtils.show(msg);
                    }
                });
    }

    @Override
    public void editPhone(String phone, String mesCode) {
        // This sends the same user ID, phone and code as update, but to the editPhone endpoint,
        // and success ends in the same updateSuc.
        HttpUtil.getInstance().getRequestApi()
                .editPhone(LoginUtil.getUserID(),phone,mesCode)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        //修改成功后重新更新
                        ToastUtils.show(response.getMsg());
                        mView.updateSuc();
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed edit is only toasted, and the view gets no callback.
                        ToastUtils.show(msg);
                    }
                });
    }

    @Override
    public void thirdBind(Map<String, String> map) {
        //第三方绑定手机号
        HttpUtil.getInstance().getRequestApi().thirdBind(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<ThirdLoginBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<ThirdLoginBean> response) {
                        ToastUtils.show(response.getMsg());
                        // The ThirdLoginBean body is passed as returned, after the server message
                        // is toasted.
                        mView.thirdBindSuc(response.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed third-party bind is only toasted; thirdBindSuc is not called.
                        ToastUtils.show(msg);
                    }
                });
    }
}
