package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.RankInfoListBean;

/**
 * Contract for the rank list: the presenter loads by type and day and hands one RankInfoListBean to
 * the view.
 */
public interface RankListImp {
     interface View extends BaseContract.BaseView {
         void getData(RankInfoListBean data);
    }

     interface Presenter extends BaseContract.BasePresenter<View> {
         void requestData(int type,int day);
    }
}
