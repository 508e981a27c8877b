/*
 * Reads the signed-in user's body information and sends edits back. Both calls report failures
 * through the view's showError. update does not depend on requestData. The caller builds the whole
 * parameter map, and nothing is added to it here, not even the user ID.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.MyInfoBean;
import com.bx.vigoseed.mvp.presenter.imp.MyBodyInfoImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.Map;

public class MyBodyInfoPresenter extends BasePresenter<MyBodyInfoImp.View> implements MyBodyInfoImp.Presenter {

    @Override
    public void requestData() {
        HttpUtil.getInstance().getRequestApi().getBodyInfo(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<MyInfoBean>>(mView) {
                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MyInfoBean> result) {
                        // The body info object is handed to getData as parsed, with no checks on
                        // its fields.
                        mView.getData(result.getData());
                    }
                });
    }

    @Override
    public void update(Map<String,String> map) {
        // The map is sent to updateBodyInfo exactly as given. On success the server message is
        // toasted before updateSuccess is called.
        HttpUtil.getInstance().getRequestApi().updateBodyInfo(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        ToastUtils.show(result.getMsg());
                        mView.updateSuccess();
                    }
                });
    }
}
