/*
 * Loads either the full list or a keyword search of the same item type, and routes the result by
 * the refresh flag. A true flag sends the list to the view's refresh, and false sends it to
 * getData. Neither request takes a page or offset, so the flag only chooses which view method gets
 * the data, not what is requested. For example, search("x", true) fetches the matches for "x" and
 * calls refresh with them.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.HadPackage;
import com.bx.vigoseed.mvp.presenter.imp.HadImp;

import java.util.List;

public class HadPresenter extends BasePresenter<HadImp.View> implements HadImp.Presenter {
    @Override
    public void requestData(boolean refresh) {
        // The refresh flag is captured by the anonymous observer and is read only when the
        // response arrives.
        HttpUtil.getInstance().getRequestApi().getHadList()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<HadPackage>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<HadPackage>> baseResponse) {
                        if (refresh){
                            mView.refresh(baseResponse.getData());
                        }else {
                            mView.getData(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    @Override
    public void search(String key,boolean refresh) {
        // The key is sent to searchHad as given, with no trimming or other check in this method.
        HttpUtil.getInstance().getRequestApi().searchHad(key)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<HadPackage>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<HadPackage>> baseResponse) {
                        if (refresh){
                            mView.refresh(baseResponse.getData());
                        }else {
                            mView.getData(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
