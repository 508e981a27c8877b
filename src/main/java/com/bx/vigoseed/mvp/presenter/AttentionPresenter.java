/*
 * Drives an AttentionImp view by paging through the attention list, posting comments and
 * searching. Every call goes through HttpUtil's API with the logged-in user's id and a fixed type
 * of 2. Results go to different view callbacks so the view can tell them apart: getData for
 * paging, commentSuccess for the reload after a comment, and searchSuc for search. Errors reach
 * mView.showError, except in search, which only shows a toast.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.AttentionBean;
import com.bx.vigoseed.mvp.presenter.imp.AttentionImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionPresenter extends BasePresenter<AttentionImp.View> implements AttentionImp.Presenter {
    /**
     * page is sent unchanged, and loadMore is only carried through to mView.getData. loadMore is
     * final so the anonymous observer can read it.
     */
    @Override
    public void requestData(int page, final boolean loadMore) {
        HttpUtil.getInstance().getRequestApi()
                .getAttentionList(LoginUtil.getUserID(),2,page)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<AttentionBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<AttentionBean>> response) {
                        mView.getData(response.getData(),loadMore);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    /**
     *我的关注-评论
     * @param map
     */
    @Override
    public void comment(Map<String, String> map) {
        // The refresh request starts only after the comment succeeds. If the comment fails, no
        // reload happens; if the reload itself fails, that also goes to showError.
        HttpUtil.getInstance().getRequestApi()
                .comment(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        //评论完成刷新数据
                        HttpUtil.getInstance().getRequestApi()
                                .getAttentionList(LoginUtil.getUserID(),2,1)
                                .compose(RxScheduler.Obs_io_main())
                                .subscribe(new BaseObserver<BaseResponse<List<AttentionBean>>>(mView) {
                                    @Override
                                    public void onSuccess(BaseResponse<List<AttentionBean>> response) {
                                        // The reload always asks for page 1, so the view receives
                                        // only the first page again, not every page it had loaded
                                        // before.
                                        mView.commentSuccess(response.getData());
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        mView.showError(msg);
                                    }
                                });
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    /**
     * Builds the query map by hand: uid as a string, type as "2", and the raw keywords. A null key
     * is still put into the HashMap.
     */
    @Override
    public void search(String key) {
        Map<String,String> map = new HashMap<>();
        map.put("uid",LoginUtil.getUserIDString());
        map.put("type","2");
        map.put("keywords",key);
        HttpUtil.getInstance().getRequestApi()
                .searchAttention(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<AttentionBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<AttentionBean>> response) {
                        mView.searchSuc(response.getData());
                    }

                    // Search failures are only shown as a toast; the view receives no callback.
                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
