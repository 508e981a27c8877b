/*
 * The presenter loads a GroupChatBean by int id and can follow a user by id. The View gets getData
 * and attentionSuc callbacks.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.GroupChatBean;

public interface CircleMemberImp {
    interface View extends BaseContract.BaseView {
        void getData(GroupChatBean bean);

        void attentionSuc();
    }

    interface Presenter extends BaseContract.BasePresenter<CircleMemberImp.View> {
        void requestData(int id);

        void attention(int id);
    }
}
