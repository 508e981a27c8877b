/*
 * Fetches one body-test detail by id for a BodyTestDetailImp view. The request from HttpUtil's API
 * goes through RxScheduler.Obs_io_main() into a BaseObserver tied to mView. That observer passes
 * either the BodyTestDetailBean to getData or the error message to showError.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.BodyTestDetailBean;
import com.bx.vigoseed.mvp.presenter.imp.BodyTestDetailImp;

public class BodyTestDetailPresenter extends BasePresenter<BodyTestDetailImp.View> implements BodyTestDetailImp.Presenter {
    /**
     * The id is passed straight through; no user id is sent with this request.
     */
    @Override
    public void requestData(int id) {
        HttpUtil.getInstance().getRequestApi()
                .getBodyTestDetail(id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<BodyTestDetailBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<BodyTestDetailBean> response) {
                        mView.getData(response.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
