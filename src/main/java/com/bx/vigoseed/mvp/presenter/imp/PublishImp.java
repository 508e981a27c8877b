package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;

import java.util.List;
import java.util.Map;

public interface PublishImp {
    interface View extends BaseContract.BaseView {
        void publishSuc();

        void publishFinish();

        void uploadSuccess(List<String> urls);
    }

    interface Presenter extends BaseContract.BasePresenter<PublishImp.View> {
        /**
         * One publish call covers circle posts through isCircleUp; the View has both publishSuc and
         * publishFinish.
         */
        void publish(Map<String, String> map, boolean isCircleUp);

        void upload(String base64);
    }
}
