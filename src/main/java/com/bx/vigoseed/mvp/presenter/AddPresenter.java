/*
 * Empty presenter for the AddImp contract; all of its behaviour comes from BasePresenter.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.mvp.presenter.imp.AddImp;

public class AddPresenter extends BasePresenter<AddImp.View> implements AddImp.Presenter {
}
