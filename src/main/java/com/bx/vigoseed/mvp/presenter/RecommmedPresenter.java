/*
 * Loads recommended courses, search categories and search results for the logged-in user, and
 * signs the user up for a course. requestData and requestSearch both widen the CourseRecommendBean
 * list into a List<BaseBean> and pass it to the same getData, so the view cannot tell which
 * request filled it. addCourse starts two independent requests, addCourse and addPlan, together.
 * Failures of requestData, requestSearchType and requestSearch add no handling of their own here.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.BaseBean;
import com.bx.vigoseed.mvp.bean.CourseRecommendBean;
import com.bx.vigoseed.mvp.bean.RecommendSearchType;
import com.bx.vigoseed.mvp.presenter.imp.RecommedImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommmedPresenter extends BasePresenter<RecommedImp.View> implements RecommedImp.Presenter {
    @Override
    public void requestData() {
        HttpUtil.getInstance().getRequestApi()
                .getCourseRecommedList(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<CourseRecommendBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<CourseRecommendBean>> response) {
                        // A new List<BaseBean> is needed because a List<CourseRecommendBean> is
                        // not a List<BaseBean> in Java generics; addAll copies the element
                        // references, and ArrayList.addAll throws NullPointerException if the body
                        // is null.
                        List<BaseBean> list = new ArrayList<>();
                        list.addAll(response.getData());
                        mView.getData(list);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
    //选课和添加计划
    @Override
    public void addCourse(int id) {
        // The course request reports its result only as a toast, on both success and failure.
        HttpUtil.getInstance().getRequestApi()
                .addCourse(LoginUtil.getUserID(),id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
        // addPlan is subscribed right after addCourse without waiting for it, so the two requests
        // run together and the plan request does not depend on the course request succeeding; only
        // its failure is reported, through showError.
        HttpUtil.getInstance().getRequestApi().addPlan(LoginUtil.getUserID(), id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {

                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void requestSearchType(int type) {
        HttpUtil.getInstance().getRequestApi()
                .getSearch(type)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<RecommendSearchType>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<RecommendSearchType>> response) {
                        // The category list goes to getSearchType unchanged.
                        mView.getSearchType(response.getData());
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    @Override
    public void requestSearch(int id, int type) {
        // requestSearch takes (id, type) but passes them to getSearchResult as (type, id); keep
        // this order if either signature changes.
        HttpUtil.getInstance().getRequestApi()
                .getSearchResult(type, id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<CourseRecommendBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<CourseRecommendBean>> response) {
                        // This is the same conversion as in requestData, and the results reach the
                        // same getData.
                        List<BaseBean> list = new ArrayList<>();
                        list.addAll(response.getData());
                        mView.getData(list);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
