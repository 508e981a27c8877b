/*
 * Declares an empty View and Presenter pair, with Presenter tied to AddImp.View through
 * BasePresenter.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;

public interface AddImp {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<AddImp.View> {

    }
}
