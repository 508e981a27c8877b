package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.mvp.presenter.imp.TabCourseImp;

/**
 * Ties TabCourseImp's view type to BasePresenter and adds no behaviour of its own.
 */
public class TabCoursePresenter extends BasePresenter<TabCourseImp.View> implements TabCourseImp.Presenter {

}
