/*
 * A message screen whose View has three callbacks: WithMePackage, SystemMessagePackage and
 * MessageUnReadBean. The presenter loads by an int type, fetches the unread count and calls
 * notifyDetail with an id.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.MessageUnReadBean;
import com.bx.vigoseed.mvp.bean.SystemMessagePackage;
import com.bx.vigoseed.mvp.bean.WithMePackage;

public interface MyMessageImp {
    interface View extends BaseContract.BaseView {
        void getCommentData(WithMePackage bean);

        void getSystemMessage(SystemMessagePackage bean);

        void getUnReadCount(MessageUnReadBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<MyMessageImp.View> {
        /**
         * A single int type serves both getCommentData and getSystemMessage, and the contract does
         * not fix which value goes to which.
         */
        void requestData(int type);

        void getUnReadCount();

        void notifyDetail(int id);
    }
}
