/*
 * Loads one course's detail for the current user and adds that course to the user's plan, each
 * with a single request. Both requests send the user id from LoginUtil with the course id, apply
 * RxScheduler.Obs_io_main() and subscribe a BaseObserver built with the view. In both methods a
 * failure message goes to the view's showError.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.CourseDetailBean;
import com.bx.vigoseed.mvp.presenter.imp.CurseDetailImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

public class CurseDetailPresenter extends BasePresenter<CurseDetailImp.View> implements CurseDetailImp.Presenter {
    @Override
    public void requestData(int id) {
        // The user id is read from LoginUtil at the moment of each call, so a request made after a
        // login change sends the new id.
        HttpUtil.getInstance().getRequestApi().getCourseDetail(LoginUtil.getUserID(), id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<CourseDetailBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<CourseDetailBean> baseResponse) {
                        mView.getData(baseResponse.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void addPlan(int id) {
        // On success no view method is called; only the server's message is shown as a toast, so
        // the view learns nothing about the added plan from this call.
        HttpUtil.getInstance().getRequestApi().addPlan(LoginUtil.getUserID(), id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Object> baseResponse) {
                        ToastUtils.show(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
