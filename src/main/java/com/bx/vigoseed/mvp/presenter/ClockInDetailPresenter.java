/*
 * Runs the detail screen of one clock-in target: it loads the target's detail, records a clock-in
 * with a remark for the logged-in user, and deletes by the same id. After a successful clock-in it
 * reloads the detail itself, so new data reaches the screen only through the view's getData. Every
 * request uses the singleton API with RxScheduler.Obs_io_main() and a BaseObserver built with the
 * view, and failures go to showError.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.ClockDetailBean;
import com.bx.vigoseed.mvp.presenter.imp.ClockInDetailImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

public class ClockInDetailPresenter extends BasePresenter<ClockInDetailImp.View> implements ClockInDetailImp.Presenter {

    @Override
    public void requestData(int cid) {
        // The detail is fetched by cid alone, without the user ID.
        HttpUtil.getInstance().getRequestApi()
                .getClockInDetail(cid)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<ClockDetailBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<ClockDetailBean> bean) {
                        mView.getData(bean.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void clockIn(int cid, String remark) {
        // The user's ID, the target id and the free-text remark are sent together.
        HttpUtil.getInstance().getRequestApi()
                .clockIn(LoginUtil.getUserID(), cid, remark)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Object> bean) {
                        ToastUtils.show(bean.getMsg());
                        // The screen is refreshed by fetching the same cid again rather than by a
                        // local update, so the view gets a second getData with the server's state.
                        // If that reload fails, the toast has already been shown and showError
                        // reports the failure.
                        requestData(cid);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void delete(int cid) {
        // Like the detail request, the delete sends only cid.
        HttpUtil.getInstance().getRequestApi()
                .clockDelete(cid)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Object> bean) {
                        ToastUtils.show(bean.getMsg());
                        // No reload follows a delete; the view handles what comes next through
                        // deleteSuccess.
                        mView.deleteSuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
