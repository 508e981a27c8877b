/*
 * Contract for a paged list with search. getData gets back the load-more flag that requestData
 * took, and search results arrive separately through searchSuc.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.HotBean;

import java.util.List;

public interface HotImp {
    interface View extends BaseContract.BaseView {
        /**
         * isLoadMore mirrors the requestData flag; searchSuc has no such flag.
         */
        void getData(List<HotBean> bean, boolean isLoadMore);

        void searchSuc(List<HotBean> bean);
    }

    /**
     * The bare View resolves to the nested HotImp.View because it is in scope.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestData(int page, boolean isLoadMore);

        void search(String keyword);
    }
}
