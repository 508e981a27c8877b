/*
 * Pairs a play screen with its presenter. requestData takes an int id, and feedBacK sends a string
 * map. The View has three callbacks: detail data, a music list and feedback success.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.BodyTestBean;
import com.bx.vigoseed.mvp.bean.BodyTestDetailBean;
import com.bx.vigoseed.mvp.bean.MusicBean;

import java.util.List;
import java.util.Map;

public interface BodyTestPlayImp {
    interface View extends BaseContract.BaseView {
        void getData(BodyTestDetailBean bean);

        void getMusic(List<MusicBean> result);

        /**
         * The feedback callback takes the nested BodyTestBean.ResultBean, not the detail bean used
         * by getData.
         */
        void feedbackSuc(BodyTestBean.ResultBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestData(int id);

        void feedBacK(Map<String, String> map);
    }
}
