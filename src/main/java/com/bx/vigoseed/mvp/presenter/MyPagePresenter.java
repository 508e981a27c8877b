/*
 * Refreshes the "my" page with two independent requests, one for the red-point state and one for
 * the profile. Their callbacks can arrive in either order. The profile callback also stores the
 * avatar, nickname and level in LoginUtil, then calls IMManager's refresh.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.MyInfoBean;
import com.bx.vigoseed.mvp.bean.RedPointBean;
import com.bx.vigoseed.mvp.presenter.imp.MyPageImp;
import com.bx.vigoseed.rongyun.IMManager;
import com.bx.vigoseed.utils.LoginUtil;

public class MyPagePresenter extends BasePresenter<MyPageImp.View> implements MyPageImp.Presenter {

    @Override
    public void requestData() {
        HttpUtil.getInstance().getRequestApi().getRedPoint(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<RedPointBean>>(mView) {
                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<RedPointBean> result) {
                        // The stored flag is true only when state is 1. The badge then shows if
                        // getRedPoint() or hadUnReadPrivate() is true. For example, state 0 with
                        // an unread private message still shows it.
                        LoginUtil.setHadRedPoint(result.getData().getState() == 1);
                        mView.showRedPoint(LoginUtil.getRedPoint() || LoginUtil.hadUnReadPrivate());
                    }
                });
        // Runs right after the red-point request is started, without waiting for it.
        HttpUtil.getInstance().getRequestApi().my(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<MyInfoBean>>(mView) {
                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<MyInfoBean> result) {
                        mView.getData(result.getData());

                        //更新融云头像
                        LoginUtil.setHeadImage(result.getData().getHeadimgurl());
                        // The view gets the profile first; the cached copies in LoginUtil are
                        // updated afterwards.
                        LoginUtil.setNickName(result.getData().getNickname());
                        LoginUtil.setLevel(result.getData().getLevel());
                        // refresh comes last, after the three LoginUtil writes.
                        IMManager.getInstance().refresh();
                    }
                });
    }
}
