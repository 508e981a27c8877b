/*
 * Creates a circle in two steps. First the cover image is uploaded as a base64 string; then the
 * first string of the reply is put into the form map before createCircle sends it. The order holds
 * because createCircle is called from the upload's success callback. createCircle can also be
 * called directly with a map that already holds its cover. Each request uses the singleton API
 * with RxScheduler.Obs_io_main() and a BaseObserver built with the view, and failures go to
 * showError.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.presenter.imp.CreateCircleDetailImp;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class CreateCircleDetailPresenter extends BasePresenter<CreateCircleDetailImp.View> implements CreateCircleDetailImp.Presenter {
    @Override
    public void upload(String base64, Map<String, String> map) {
        HttpUtil.getInstance().getRequestApi()
                .uploadFile(base64)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<String>> bean) {
                        // The first element of the upload reply is stored under the key cover,
                        // replacing any earlier value. The caller's own map object is the one
                        // changed.
                        map.put("cover", bean.getData().get(0));
                        // hideLoading runs between the two requests; uploadSuccess is reached only
                        // after createCircle succeeds.
                        mView.hideLoading();
                        createCircle(map);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void createCircle(Map<String, String> map) {
        // The map is sent as it stands, including cover when it came through upload.
        HttpUtil.getInstance().getRequestApi()
                .createCircle(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Object> bean) {
                        ToastUtils.show(bean.getMsg());
                        mView.uploadSuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
