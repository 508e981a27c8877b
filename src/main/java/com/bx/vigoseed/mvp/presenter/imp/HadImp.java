package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.HadPackage;

import java.util.List;

public interface HadImp {
    interface View extends BaseContract.BaseView {
        void getData(List<HadPackage> bean);

        void refresh(List<HadPackage> bean);
    }

    /**
     * Both requests take refresh, while the View has separate getData and refresh callbacks.
     */
    interface Presenter extends BaseContract.BasePresenter<HadImp.View> {
        void requestData(boolean refresh);

        void search(String keyword, boolean refresh);
    }
}
