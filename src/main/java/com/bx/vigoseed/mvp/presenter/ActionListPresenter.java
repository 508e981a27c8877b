/*
 * Presenter for the ActionListImp contract that adds nothing beyond what BasePresenter supplies.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.mvp.presenter.imp.ActionListImp;

public class ActionListPresenter extends BasePresenter<ActionListImp.View> implements ActionListImp.Presenter{
}
