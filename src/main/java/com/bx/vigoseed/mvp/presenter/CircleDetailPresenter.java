/*
 * Drives a circle's detail screen: it loads the detail record, lets the logged-in user join or
 * leave the circle, posts comments and likes posts. Each of these is one server request whose
 * reply goes back to the view. Every method takes the singleton request API, composes the call
 * with RxScheduler.Obs_io_main() and subscribes a BaseObserver built with the view. On success it
 * calls a view callback, and on failure it passes the message string to showError. The class holds
 * no fields of its own, so the calls run independently and their replies come back in whatever
 * order the server answers.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.CircleDetailBean;
import com.bx.vigoseed.mvp.presenter.imp.CircleDetailImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.Map;

public class CircleDetailPresenter extends BasePresenter<CircleDetailImp.View> implements CircleDetailImp.Presenter {
    @Override
    public void requestData(Map<String, String> map, boolean isLoadMore) {
        // The query map goes to the server unchanged. isLoadMore is not sent; the callback
        // captures it and hands it to getData unchanged.
        HttpUtil.getInstance().getRequestApi()
                .circleDetail(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<CircleDetailBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<CircleDetailBean> bean) {
                        mView.getData(bean.getData(), isLoadMore);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void join(int id) {
        // The request carries two values: the logged-in user's ID from LoginUtil and the circle
        // id.
        HttpUtil.getInstance().getRequestApi()
                .joinCircle(LoginUtil.getUserID(), id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Object> bean) {
                        // The server's message text is shown as a toast before the view is told of
                        // success.
                        ToastUtils.show(bean.getMsg());
                        // addCircleSuc gets true here and false in quit, so one view callback
                        // serves both membership changes.
                        mView.addCircleSuc(true);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void quit(int id) {
        HttpUtil.getInstance().getRequestApi()
                .quitCircle(LoginUtil.getUserID(), id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Object> bean) {
                        ToastUtils.show(bean.getMsg());
                        mView.addCircleSuc(false);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void comment(Map<String, String> map) {
        HttpUtil.getInstance().getRequestApi()
                .commentCircle(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Object> bean) {
                        ToastUtils.show(bean.getMsg());
                        // Only the toast uses the reply; commentSuc is called with no arguments.
                        mView.commentSuc();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void like(int postId, int position) {
        // Only the post id goes to the server. position is the caller's list index, kept by the
        // callback and handed to likeSuc so the view knows which row the like belongs to.
        HttpUtil.getInstance().getRequestApi()
                .likeCircle(LoginUtil.getUserID(), postId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Object> bean) {
                        ToastUtils.show(bean.getMsg());
                        mView.likeSuc(position);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
