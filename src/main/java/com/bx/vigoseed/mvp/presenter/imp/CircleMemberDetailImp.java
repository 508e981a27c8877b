/*
 * Contract for a member's detail page. requestData takes an id and a type, and the View has two
 * data callbacks with different beans. Following, commenting and liking each report back through
 * their own success callbacks.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.CircleMemberDetail2Bean;
import com.bx.vigoseed.mvp.bean.CircleMemberDetailBean;

import java.util.Map;

public interface CircleMemberDetailImp {
    interface View extends BaseContract.BaseView {
        /**
         * Dynamic data and fans data use different types, CircleMemberDetailBean and
         * CircleMemberDetail2Bean, so the two callbacks cannot be swapped.
         */
        void getDynamicData(CircleMemberDetailBean bean);

        void getFansData(CircleMemberDetail2Bean bean);

        void attentionSuc();

        void commentSuc();

        void likeSuc(int position);
    }

    interface Presenter extends BaseContract.BasePresenter<CircleMemberDetailImp.View> {
        /**
         * Both arguments are ints, so passing type and id in the wrong order still compiles.
         */
        void requestData(int id, int type);

        void attention(int id);

        void comment(Map<String, String> map);

        /**
         * position is passed along so that likeSuc(int position) can tell the View which row to
         * update.
         */
        void like(int id, int position);
    }
}
