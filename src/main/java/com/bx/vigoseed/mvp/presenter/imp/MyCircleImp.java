/*
 * Two paged requests feed two callbacks. requestMyCircle also takes an int type, and both requests
 * carry a load-more flag back to the View.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.BaseCircleBean;

import java.util.List;

public interface MyCircleImp {
    interface View extends BaseContract.BaseView {
        /**
         * The flag comes first here, but getMyCircle puts the list first, so the two callbacks
         * cannot share one call site as they stand.
         */
        void getData(boolean isLoadMore, List<BaseCircleBean> bean);

        void getMyCircle(List<BaseCircleBean> bean, boolean isLoadMore);
    }

    interface Presenter extends BaseContract.BasePresenter<MyCircleImp.View> {
        void requestMoreCircle(int page, boolean isLoadMore);

        void requestMyCircle(int type, int page, boolean isLoadMore);
    }
}
