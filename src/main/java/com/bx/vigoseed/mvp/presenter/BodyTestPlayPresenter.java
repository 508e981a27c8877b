/*
 * Supplies a BodyTestPlayImp view with background music, the test detail, and the result of
 * submitting feedback. requestData starts two independent requests whose results can arrive in
 * either order. feedBacK posts the caller's map and returns a BodyTestBean.ResultBean.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.BodyTestBean;
import com.bx.vigoseed.mvp.bean.BodyTestDetailBean;
import com.bx.vigoseed.mvp.bean.MusicBean;
import com.bx.vigoseed.mvp.presenter.imp.BodyTestPlayImp;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class BodyTestPlayPresenter extends BasePresenter<BodyTestPlayImp.View> implements BodyTestPlayImp.Presenter {
    /**
     * The music list is requested first but not waited for, and id is used only for the detail
     * request.
     */
    @Override
    public void requestData(int id) {
        HttpUtil.getInstance().getRequestApi()
                .getMusic().
                compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<MusicBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<MusicBean>> response) {
                        mView.getMusic(response.getData());
                    }
                    // A music failure is dropped: the view gets neither getMusic nor showError.
                    // The detail request still goes ahead and reports its own errors.
                    @Override
                    public void onError(String msg) {

                    }
                });
        HttpUtil.getInstance().getRequestApi()
                .getBodyTestDetail(id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<BodyTestDetailBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<BodyTestDetailBean> response) {
                        mView.getData(response.getData());
                    }
                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    /**
     * The map is sent as given, so the caller must fill every field the endpoint needs. On success
     * the server message is shown as a toast before feedbackSuc is called; on failure only a toast
     * appears.
     */
    @Override
    public void feedBacK(Map<String, String> map) {
        HttpUtil.getInstance().getRequestApi()
                .resultFeedBack(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<BodyTestBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<BodyTestBean.ResultBean> response) {
                        ToastUtils.show(response.getMsg());
                        mView.feedbackSuc(response.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
