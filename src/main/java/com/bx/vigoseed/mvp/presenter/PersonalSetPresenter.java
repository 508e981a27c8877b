/*
 * Loads the logged-in user's profile, uploads an encoded image and saves edited profile fields,
 * each as one request on the shared API whose result is delivered on the thread set by
 * RxScheduler.Obs_io_main. A successful updateInfo chains straight into requestData, so the view
 * gets the refreshed profile through getData. Every failure path in the class ends with
 * updateSuccess on the view, and only upload also passes the message to showError.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.MyInfoBean;
import com.bx.vigoseed.mvp.presenter.imp.PersonalSetImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class PersonalSetPresenter extends BasePresenter<PersonalSetImp.View> implements PersonalSetImp.Presenter{
    @Override
    public void requestData() {
        HttpUtil.getInstance().getRequestApi()
                .my(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<MyInfoBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<MyInfoBean> response) {
                        // The response body goes to the view as returned, with no null check here.
                        mView.getData(response.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed profile load shows no message; the view only receives
                        // updateSuccess.
                        mView.updateSuccess();
                    }
                });
    }

    @Override
    public void upload(String base64) {
        HttpUtil.getInstance().getRequestApi()
                .uploadFile(base64)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<String>> response) {
                        // The list of strings from the server is passed on unchanged, and nothing
                        // here uses it in a later request.
                        mView.uploadSuccess(response.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                        // showError runs before updateSuccess, so the message is already shown
                        // when the view reacts to the second call.
                        mView.updateSuccess();
                    }
                });
    }

    @Override
    public void updateInfo(Map<String, String> map) {
        HttpUtil.getInstance().getRequestApi()
                .updateInfo(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The server message is toasted before the profile is fetched again.
                        ToastUtils.show(response.getMsg());
                        // Re-fetching makes the view's data come from the server rather than from
                        // the submitted map, and getData is then reached through requestData's own
                        // callback.
                        requestData();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                        // A failed save is toasted and ends with updateSuccess, but requestData is
                        // not called, so the view keeps its old profile data.
                        mView.updateSuccess();
                    }
                });
    }
}
