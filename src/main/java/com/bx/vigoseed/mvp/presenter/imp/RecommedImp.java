/*
 * Contract between the recommend screen and its presenter: the presenter loads content, loads
 * search types, searches by id and type, and adds a course, and the view receives lists back.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.mvp.bean.BaseBean;
import com.bx.vigoseed.mvp.bean.RecommendSearchType;

import java.util.List;

public interface RecommedImp {
    interface View extends BaseContract.BaseView {
        void getData( List<BaseBean> bean);

        void getSearchType( List<RecommendSearchType> bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestData();

        void requestSearchType(int type);

        void requestSearch(int id, int type);

        void addCourse(int courseId);
    }
}
