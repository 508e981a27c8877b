/*
 * Fetches the signed-in user's course list in one request and passes it to the view. Nothing is
 * paged. A failed request calls no view method, so the view keeps whatever it showed before.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.MyCourseBean;
import com.bx.vigoseed.mvp.presenter.imp.MyCurseImp;
import com.bx.vigoseed.utils.LoginUtil;

import java.util.List;

public class MyCursePresenter extends BasePresenter<MyCurseImp.View> implements MyCurseImp.Presenter {

    @Override
    public void requestData() {
        HttpUtil.getInstance().getRequestApi().myCourse(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<MyCourseBean>>>(mView) {
                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<MyCourseBean>> result) {
                        // result.getData() reaches the view as is, so an empty list is passed
                        // along unchanged.
                        mView.getData(result.getData());
                    }
                });
    }
}
