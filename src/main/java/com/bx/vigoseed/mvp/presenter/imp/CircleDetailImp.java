/*
 * Covers one circle's page: paged loading from a query map, joining, quitting, commenting and
 * liking. Each action has a matching View callback, and getData gets the same load-more flag that
 * requestData took.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.CircleDetailBean;

import java.util.Map;

public interface CircleDetailImp {
    interface View extends BaseContract.BaseView {
        /**
         * isLoadMore mirrors the flag given to requestData.
         */
        void getData(CircleDetailBean bean, boolean isLoadMore);

        /**
         * join and quit share this one callback, and isQuit tells the View which of the two
         * succeeded.
         */
        void addCircleSuc(boolean isQuit);

        void commentSuc();

        void likeSuc(int position);
    }

    interface Presenter extends BaseContract.BasePresenter<CircleDetailImp.View> {
        void requestData(Map<String, String> map, boolean isLoadMore);

        void join(int id);

        void quit(int id);

        void comment(Map<String, String> map);

        /**
         * position is carried alongside the id so that likeSuc(int position) can report which row
         * changed.
         */
        void like(int id, int position);
    }
}
