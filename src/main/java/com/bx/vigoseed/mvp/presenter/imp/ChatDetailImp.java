/*
 * Declares an empty View and Presenter pair, with Presenter tied to ChatDetailImp.View through
 * BasePresenter.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;

public interface ChatDetailImp {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<ChatDetailImp.View> {

    }
}
