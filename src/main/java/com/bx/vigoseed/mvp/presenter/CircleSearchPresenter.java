/*
 * Supplies the circle search screen with results: either a default list for the logged-in user or
 * the matches for a keyword. Both requests use the singleton API with RxScheduler.Obs_io_main()
 * and a BaseObserver built with the view. Both deliver a list of CircleSearchBean to the same
 * getData callback, so the callback itself does not say which request filled it.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.CircleSearchBean;
import com.bx.vigoseed.mvp.presenter.imp.CircleSearchImp;
import com.bx.vigoseed.utils.LoginUtil;

import java.util.List;

public class CircleSearchPresenter extends BasePresenter<CircleSearchImp.View> implements CircleSearchImp.Presenter {
    @Override
    public void requestData() {
        // Called with no arguments; the user ID from LoginUtil is the only input.
        HttpUtil.getInstance().getRequestApi()
                .recommendSearch(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<CircleSearchBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleSearchBean>> bean) {
                        mView.getData(bean.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void search(String keyword) {
        // The keyword goes to the server as given, without the user ID and with no trimming or
        // empty check here.
        HttpUtil.getInstance().getRequestApi()
                .circleSearch(keyword)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<CircleSearchBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleSearchBean>> bean) {
                        mView.getData(bean.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
