/*
 * One requestData call taking an int pkgId is declared, while the View has two callbacks: a
 * CoursePlayBean list and a MusicBean list.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.CoursePlayBean;
import com.bx.vigoseed.mvp.bean.MusicBean;

import java.util.List;

public interface CursePlayImp {
    interface View extends BaseContract.BaseView {
        void getData(List<CoursePlayBean> bean);

        void getMusic(List<MusicBean> result);
    }

    interface Presenter extends BaseContract.BasePresenter<CursePlayImp.View> {
        void requestData(int pkgId);
    }
}
