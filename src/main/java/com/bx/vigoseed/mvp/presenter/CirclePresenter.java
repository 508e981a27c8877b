/*
 * Feeds the circle home screen with three lists: banners, recommended circles for the logged-in
 * user, and a bottom list built from a query map. requestBanner also starts the recommend request,
 * so one call fills both the banner and recommend areas. The bottom list is loaded on its own.
 * Each request goes through the singleton API with RxScheduler.Obs_io_main() and a BaseObserver
 * built with the view, and failures from any of them reach the same showError.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.BaseCircleBean;
import com.bx.vigoseed.mvp.bean.CircleBannerBean;
import com.bx.vigoseed.mvp.presenter.imp.CircleImp;
import com.bx.vigoseed.utils.LoginUtil;

import java.util.List;
import java.util.Map;

public class CirclePresenter extends BasePresenter<CircleImp.View> implements CircleImp.Presenter {
    @Override
    public void requestBanner() {
        // The recommend request is started first but is not awaited, so the view may get
        // getRecommend and getBanner in either order. Calling requestRecommend separately as well
        // sends a second identical request.
        requestRecommend();
        HttpUtil.getInstance().getRequestApi()
                .getBanner()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<CircleBannerBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleBannerBean>> bean) {
                        mView.getBanner(bean.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void requestRecommend() {
        // The only input is the logged-in user's ID from LoginUtil.
        HttpUtil.getInstance().getRequestApi()
                .getRecommendCircle(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<BaseCircleBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<BaseCircleBean>> bean) {
                        mView.getRecommend(bean.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void requestBottomList(Map<String,String> map,boolean isLoadMore) {
        // The map is passed to the server as is. isLoadMore stays local and is returned with the
        // list to getBottomList.
        HttpUtil.getInstance().getRequestApi()
                .bottomCircleList(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<BaseCircleBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<BaseCircleBean>> bean) {
                        mView.getBottomList(bean.getData(),isLoadMore);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
