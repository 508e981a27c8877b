/*
 * upload sends a Base64 string together with a field map, and createCircle sends a map. The View
 * has only uploadSuccess, with no callback of its own for createCircle.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;

import java.util.Map;

public interface CreateCircleDetailImp {
    interface View extends BaseContract.BaseView {
        void uploadSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<CreateCircleDetailImp.View> {
        void upload(String base64, Map<String, String> map);

        void createCircle(Map<String, String> map);
    }
}
