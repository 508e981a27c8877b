/*
 * Splits the circle screen into three separate loads, each with its own View callback. The banner
 * and recommended requests take no arguments. Only the bottom list takes a query map and a
 * load-more flag, and its callback gets that flag back.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.BaseCircleBean;
import com.bx.vigoseed.mvp.bean.CircleBannerBean;

import java.util.List;
import java.util.Map;

public interface CircleImp {
    interface View extends BaseContract.BaseView {
        void getBanner(List<CircleBannerBean> bean);

        void getRecommend(List<BaseCircleBean> bean);

        /**
         * The flag arrives after the list; keep it in step with the isLoadMore that was passed to
         * requestBottomList.
         */
        void getBottomList(List<BaseCircleBean> bean, boolean isLoadMore);
    }

    interface Presenter extends BaseContract.BasePresenter<CircleImp.View> {
        void requestBanner();

        void requestRecommend();

        /**
         * Only the bottom list carries query fields and a load-more flag.
         */
        void requestBottomList(Map<String, String> map, boolean isLoadMore);
    }
}
