/*
 * Declares an empty View and Presenter pair, with Presenter bound to ActionListImp.View through
 * its BaseContract type argument.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;

public interface ActionListImp {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<ActionListImp.View> {

    }
}
