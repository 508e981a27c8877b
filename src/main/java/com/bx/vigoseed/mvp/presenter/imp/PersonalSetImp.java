package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.MyInfoBean;

import java.util.List;
import java.util.Map;

public interface PersonalSetImp {
    interface View extends BaseContract.BaseView {
        void getData(MyInfoBean bean);

        /**
         * Upload takes one Base64 image, yet the View receives a list of URLs.
         */
        void uploadSuccess(List<String> urls);

        void updateSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<PersonalSetImp.View> {
        void requestData();

        void upload(String base64);

        /**
         * Profile fields go as string pairs.
         */
        void updateInfo(Map<String, String> map);
    }
}
