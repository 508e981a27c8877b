/*
 * Loads the logged-in user's list of body tests for a BodyTestImp view. On success the
 * BodyTestBean list goes to mView.getData, and on failure the message goes to mView.showError.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.BodyTestBean;
import com.bx.vigoseed.mvp.presenter.imp.BodyTestImp;
import com.bx.vigoseed.utils.LoginUtil;

import java.util.List;

public class BodyTestPresenter extends BasePresenter<BodyTestImp.View> implements BodyTestImp.Presenter {
    /**
     * LoginUtil.getUserID() is read at call time, so the list belongs to whichever user is logged
     * in when requestData runs. Nothing is cached here.
     */
    @Override
    public void requestData() {
        HttpUtil.getInstance().getRequestApi()
                .getBodyTest(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<BodyTestBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<BodyTestBean>> response) {
                        mView.getData(response.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
