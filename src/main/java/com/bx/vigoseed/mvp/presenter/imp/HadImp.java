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
     * Both requests take isFirst, while the View has separate getData and refresh callbacks.
     */
    interface Presenter extends BaseContract.BasePresenter<HadImp.View> {
        void requestData(boolean isFirst);

        void search(String str, boolean isFirst);
    }
}
