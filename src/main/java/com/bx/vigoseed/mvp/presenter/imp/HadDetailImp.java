package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.HadDetailBean;

import java.util.Map;

public interface HadDetailImp {
    interface View extends BaseContract.BaseView {
        void getData(HadDetailBean bean);

        void likeSuccess();

        /**
         * Refreshed comments arrive as a whole HadDetailBean, the same type getData receives.
         */
        void refreshComment(HadDetailBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<HadDetailImp.View> {
        void requestData(int id);

        void like(Map<String, String> map);

        /**
         * aid is a bare int, and this contract places no limit on its values.
         */
        void comment(Map<String, String> map, int aid);
    }
}
