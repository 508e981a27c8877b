/*
 * Fetches the detail of a course list for the current user, keyed by the list id. It passes the
 * response data to the view's getData, or the failure message to showError, and keeps no state of
 * its own.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.CourseListDetailBean;
import com.bx.vigoseed.mvp.presenter.imp.CurseListDetailImp;
import com.bx.vigoseed.utils.LoginUtil;

public class CurseListDetailPresenter extends BasePresenter<CurseListDetailImp.View> implements CurseListDetailImp.Presenter {
    @Override
    public void requestData(int id) {
        // Only getData() of the response is forwarded; the server's message is not shown on
        // success.
        HttpUtil.getInstance().getRequestApi().getCourseListDetail(LoginUtil.getUserID(),id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<CourseListDetailBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<CourseListDetailBean> baseResponse) {
                        mView.getData(baseResponse.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
