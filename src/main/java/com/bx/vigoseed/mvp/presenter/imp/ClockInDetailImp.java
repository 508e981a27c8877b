package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.ClockDetailBean;

public interface ClockInDetailImp {
    interface View extends BaseContract.BaseView {
        void getData(ClockDetailBean bean);

        void deleteSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<ClockInDetailImp.View> {
        void requestData(int id);

        /**
         * The remark is a String while the target id is an int; keep this order.
         */
        void clockIn(int id, String remark);

        void delete(int id);
    }
}
