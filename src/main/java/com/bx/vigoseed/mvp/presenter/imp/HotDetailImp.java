package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.AttentionBean;

import java.util.Map;

public interface HotDetailImp {
    interface View extends BaseContract.BaseView {
        void getData(AttentionBean bean);

        void likeSuccess();

        void attentionSuccess();

        void commentSuccess(AttentionBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<HotDetailImp.View> {
        /**
         * Three ints and two booleans: id, messageId and from can be swapped without a compile
         * error.
         */
        void requestData(int id, boolean isCircle,boolean isSubItem,int messageId,int from);

        void like(Map<String, String> map, boolean isCircle, int id);

        void attention(int id);

        /**
         * The order differs from like: comment takes id then isCircle, like takes isCircle then
         * id.
         */
        void comment(Map<String, String> map, int id, boolean isCircle);

        void commentReply(int commentId, String contentStr, int id, boolean isCircle);
    }
}
