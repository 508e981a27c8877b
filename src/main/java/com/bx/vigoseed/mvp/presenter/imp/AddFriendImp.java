package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.MyFansBean;

import java.util.List;

public interface AddFriendImp {
    interface View extends BaseContract.BaseView {
        void getData(List<MyFansBean> bean);

        void attentionSuccess();
    }

    /**
     * requestData and attention both take a bare int id, so swapped ids still compile.
     */
    interface Presenter extends BaseContract.BasePresenter<AddFriendImp.View> {
        void requestData(int id);

        void attention(int id);
    }
}
