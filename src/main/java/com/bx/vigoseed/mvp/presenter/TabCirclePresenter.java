package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.mvp.presenter.imp.TabCircleImp;

/**
 * Ties TabCircleImp's view type to BasePresenter and adds no behaviour of its own.
 */
public class TabCirclePresenter extends BasePresenter<TabCircleImp.View> implements TabCircleImp.Presenter {

}
