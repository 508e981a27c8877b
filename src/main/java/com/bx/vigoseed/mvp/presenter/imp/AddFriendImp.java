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
     * requestData takes a bare int type and attention an int id, so swapped ones still compile.
     */
    interface Presenter extends BaseContract.BasePresenter<AddFriendImp.View> {
        void requestData(int type);

        void attention(int id);
    }
}
