/*
 * The presenter loads a comment list by id and sends replies. The loaded list comes back as
 * CommentBean entries, while a reply comes back as one AttentionBean.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.AttentionBean;
import com.bx.vigoseed.mvp.bean.CommentBean;

import java.util.List;

public interface CommentListImp {
    interface View extends BaseContract.BaseView {
        void getData(List<CommentBean> bean);

        /**
         * A reply reports one AttentionBean, not a CommentBean list, so the View must handle the
         * two result types separately.
         */
        void commentSuccess(AttentionBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<CommentListImp.View> {
        void requestData(int id);

        /**
         * commentId and id are both ints, so swapped arguments still compile.
         */
        void commentReply(int commentId, String contentStr, int id);
    }
}
