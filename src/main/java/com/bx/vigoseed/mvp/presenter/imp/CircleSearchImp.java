/*
 * requestData and search both report through the single getData callback, so the View cannot tell
 * from the callback which request the list came from.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.CircleSearchBean;

import java.util.List;

public interface CircleSearchImp {
    interface View extends BaseContract.BaseView {
        void getData(List<CircleSearchBean> bean);
    }

    interface Presenter extends BaseContract.BasePresenter<CircleSearchImp.View> {
        void requestData();

        void search(String keyword);
    }
}
