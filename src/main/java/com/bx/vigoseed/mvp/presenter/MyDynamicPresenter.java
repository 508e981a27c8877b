/*
 * Loads the signed-in user's dynamic feed as a list of attention items in a single request.
 * Failures go to showError and the list goes to getData.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.AttentionBean;
import com.bx.vigoseed.mvp.presenter.imp.MyDynamicImp;
import com.bx.vigoseed.utils.LoginUtil;

import java.util.List;

public class MyDynamicPresenter extends BasePresenter<MyDynamicImp.View> implements MyDynamicImp.Presenter {

    @Override
    public void requestData() {
        // The second argument is fixed at 3 for every call. No page index is sent, so each call
        // yields one list and there is no loadMore flag.
        HttpUtil.getInstance().getRequestApi().getDynamic(LoginUtil.getUserID(),3)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<AttentionBean>>>(mView) {
                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<AttentionBean>> result) {
                        mView.getData(result.getData());
                    }
                });
    }
}
