/*
 * Phone binding contract: the presenter requests an SMS code, submits phone and code through
 * update or editPhone, or binds a third-party login from a map, and the view gets success
 * callbacks.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.ThirdLoginBean;

import java.util.Map;

public interface UpdatePhoneImp {
    interface View extends BaseContract.BaseView {
        void getMesCodeSuccess();

        void updateSuc();

        void thirdBindSuc(ThirdLoginBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getMesCode(String phone);

        void update(String phone, String code);

        void editPhone(String phone, String code);

        void thirdBind(Map<String, String> params);
    }
}
