/*
 * Sets the contract between a feed screen and its presenter. The presenter loads pages, searches
 * by keyword and sends comments. The View gets each result back as a list of AttentionBean through
 * getData, searchSuc or commentSuccess.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.AttentionBean;

import java.util.List;
import java.util.Map;

public interface AttentionImp {
    interface View extends BaseContract.BaseView {
        /**
         * isLoadMore mirrors the flag passed to requestData; change both signatures together.
         */
        void getData(List<AttentionBean> bean, boolean isLoadMore);

        void searchSuc(List<AttentionBean> bean);

        void commentSuccess(List<AttentionBean> bean);
    }

    interface Presenter extends BaseContract.BasePresenter<AttentionImp.View> {
        /**
         * page is passed through as it is; the contract sets no starting value and no range.
         */
        void requestData(int page, boolean isLoadMore);

        void search(String keyword);

        /**
         * Comment fields go as a String-to-String map, so the caller must turn any number into
         * text before the call.
         */
        void comment(Map<String, String> map);
    }
}
