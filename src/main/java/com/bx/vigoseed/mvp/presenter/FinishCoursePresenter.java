/*
 * Reports a finished course video by passing the caller's map to finishVideo, and hands the
 * returned CourseFinishBean to the view's getData. A failure shows a toast instead of calling the
 * view, so the view gets no showError for this request.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.CourseFinishBean;
import com.bx.vigoseed.mvp.presenter.imp.FinishCourseImp;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.Map;

public class FinishCoursePresenter extends BasePresenter<FinishCourseImp.View> implements FinishCourseImp.Presenter {
    @Override
    public void requestData(Map<String, String> map) {
        // The map is forwarded as given, and this presenter adds no user id, so every field the
        // request needs must come from the caller.
        HttpUtil.getInstance().getRequestApi().finishVideo(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<CourseFinishBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<CourseFinishBean> baseResponse) {
                        mView.getData(baseResponse.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
