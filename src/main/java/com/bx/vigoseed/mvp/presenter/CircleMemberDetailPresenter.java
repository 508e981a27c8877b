/*
 * Loads a circle member's page for the logged-in user and handles the actions taken on it:
 * commenting, liking a post and following the member. requestData picks one of two endpoints from
 * type, and each endpoint has its own response bean and its own view callback. The view therefore
 * receives either dynamic data or fans data. Every request composes the singleton API call with
 * RxScheduler.Obs_io_main(), subscribes a BaseObserver built with the view, and sends failure
 * messages to showError. The comment and like calls use the same endpoints as the circle detail
 * presenter.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.CircleMemberDetail2Bean;
import com.bx.vigoseed.mvp.bean.CircleMemberDetailBean;
import com.bx.vigoseed.mvp.presenter.imp.CircleMemberDetailImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.Map;

public class CircleMemberDetailPresenter extends BasePresenter<CircleMemberDetailImp.View> implements CircleMemberDetailImp.Presenter {
    @Override
    public void requestData(int uid, int type) {
        // Only type 1 selects circleMemberDetail; any other value, such as 2 or 0, falls to
        // circleMemberDetail2. In both branches type is also sent to the server.
        if (type ==1) {
            HttpUtil.getInstance().getRequestApi()
                    .circleMemberDetail(LoginUtil.getUserID(), uid, type)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<CircleMemberDetailBean>>(mView) {
                        @Override
                        public void onSuccess(BaseResponse<CircleMemberDetailBean> bean) {
                            // Type 1 results go to getDynamicData and the other branch uses
                            // getFansData, so a view has to implement both callbacks.
                            mView.getDynamicData(bean.getData());
                        }

                        @Override
                        public void onError(String msg) {
                            mView.showError(msg);
                        }
                    });
        } else {
            // Takes the same arguments as the branch above, but the reply is parsed as
            // CircleMemberDetail2Bean.
            HttpUtil.getInstance().getRequestApi()
                    .circleMemberDetail2(LoginUtil.getUserID(), uid, type)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<CircleMemberDetail2Bean>>(mView) {
                        @Override
                        public void onSuccess(BaseResponse<CircleMemberDetail2Bean> bean) {
                            mView.getFansData(bean.getData());
                        }

                        @Override
                        public void onError(String msg) {
                            mView.showError(msg);
                        }
                    });
        }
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
        // position is not sent; it stays in the callback and comes back through likeSuc.
        HttpUtil.getInstance().getRequestApi().likeCircle(LoginUtil.getUserID(), postId)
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

    @Override
    public void attention(int toUserId) {
        // The reply is typed with a String payload, but only its message is used, shown as a toast
        // before attentionSuc.
        HttpUtil.getInstance().getRequestApi()
                .attention(LoginUtil.getUserID(), toUserId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> bean) {
                        ToastUtils.show(bean.getMsg());
                        mView.attentionSuc();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
