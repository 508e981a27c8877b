/*
 * The presenter pages a ChatMemberBean list with a load-more flag and follows users. The View gets
 * the list back along with that flag.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.ChatMemberBean;

import java.util.List;

public interface PartnerImp {
    interface View extends BaseContract.BaseView {
        void getData(List<ChatMemberBean> bean, boolean isLoadMore);

        void attentionSuc(int position);
    }

    interface Presenter extends BaseContract.BasePresenter<PartnerImp.View> {
        void requestData(int page, boolean isLoadMore);

        /**
         * position is passed along with userId so that attentionSuc(int position) can name the row
         * that changed.
         */
        void attention(int userId, int position);
    }
}
