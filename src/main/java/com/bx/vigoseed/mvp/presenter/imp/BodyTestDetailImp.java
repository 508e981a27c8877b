/*
 * The presenter asks for one test detail by its int pkgId, and the View gets back a single
 * BodyTestDetailBean through getData.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.BodyTestDetailBean;

public interface BodyTestDetailImp {
    interface View extends BaseContract.BaseView {
        void getData(BodyTestDetailBean bean);
    }

    /**
     * The bare View here resolves to the nested BodyTestDetailImp.View because it is in scope.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestData(int pkgId);
    }
}
