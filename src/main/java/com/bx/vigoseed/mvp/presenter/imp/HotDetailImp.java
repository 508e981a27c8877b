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
         * Three ints and two booleans: id, type and page can be swapped without a compile error.
         */
        void requestData(int id, boolean isForward,boolean isFirst,int type,int page);

        void like(Map<String, String> map, boolean isHot, int position);

        void attention(int id);

        /**
         * The order differs from like: comment takes position then isHot, like takes isHot then
         * position.
         */
        void comment(Map<String, String> map, int position, boolean isHot);

        void commentReply(int commentId, String contentStr, int toWhoId, boolean isForward);
    }
}
