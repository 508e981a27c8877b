/*
 * Loads pages of hot-list items for the signed-in user and runs keyword searches over them. Each
 * result list goes to the attached view. Both requests read the user ID from LoginUtil at call
 * time, so they need a stored login before they run.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.HotBean;
import com.bx.vigoseed.mvp.presenter.imp.HotImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotPresenter extends BasePresenter<HotImp.View> implements HotImp.Presenter {

    /**
     * Fetches one page and passes loadMore back untouched, so the view can choose between
     * appending and replacing. loadMore is final so the anonymous observer can capture it. A
     * failed request calls no view method.
     */
    @Override
    public void requestData(int pageIndex,final boolean loadMore) {
        HttpUtil.getInstance().getRequestApi().getHotList(LoginUtil.getUserID(),1,pageIndex)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<HotBean>>>(mView) {
                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HotBean>> result) {
                        mView.getData(result.getData(),loadMore);
                    }
                });
    }

    @Override
    public void search(String keywords) {
        // Search parameters go as a string map: the user ID as text, type fixed at "1", the same
        // value the page request sends as an int, and the raw keywords.
        Map<String,String> map = new HashMap<>();
        map.put("uid",LoginUtil.getUserIDString());
        map.put("type","1");
        map.put("keywords",keywords);
        HttpUtil.getInstance().getRequestApi().searchHot(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<HotBean>>>(mView) {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HotBean>> result) {
                        mView.searchSuc(result.getData());
                    }
                });
    }
}
