/*
 * Pages through two circle lists for the signed-in user: a general "more" list, and the user's own
 * list selected by type. Each method reports failures through showError and returns one page of
 * items together with the caller's loadMore flag, which is final so the observers can capture it.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.BaseCircleBean;
import com.bx.vigoseed.mvp.presenter.imp.MyCircleImp;
import com.bx.vigoseed.utils.LoginUtil;

import java.util.List;

public class MyCirclePresenter extends BasePresenter<MyCircleImp.View> implements MyCircleImp.Presenter {

    @Override
    public void requestMoreCircle(int pageIndex,final boolean loadMore) {
        // The arguments here go page first, then user ID, the reverse of myCircle below. The view
        // callback also takes loadMore before the list.
        HttpUtil.getInstance().getRequestApi().moreCircle(pageIndex,LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<BaseCircleBean>>>(mView) {
                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BaseCircleBean>> result) {
                        mView.getData(loadMore,result.getData());
                    }
                });
    }

    @Override
    public void requestMyCircle(int type, int pageIndex, final boolean loadMore) {
        // type and pageIndex are passed through unchanged. getMyCircle receives the list first and
        // loadMore second.
        HttpUtil.getInstance().getRequestApi().myCircle(LoginUtil.getUserID(),type,pageIndex)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<BaseCircleBean>>>(mView) {
                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BaseCircleBean>> result) {
                        mView.getMyCircle(result.getData(),loadMore);
                    }
                });
    }
}
