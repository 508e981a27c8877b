/*
 * Uploads an encoded image and publishes a post to one of two endpoints chosen by a flag. upload
 * hands the returned paths to the view and never calls publish itself, so the two steps are joined
 * only by the view. Every failure calls publishFinish before showError, and a successful publish
 * calls publishFinish before publishSuc. publishFinish therefore runs on every outcome except a
 * successful upload.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.presenter.imp.PublishImp;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class PublishPresenter extends BasePresenter<PublishImp.View> implements PublishImp.Presenter {
    @Override
    public void upload(String base64) {
        HttpUtil.getInstance().getRequestApi()
                .uploadFile(base64)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<String>> response) {
                        // Only uploadSuccess is called here, not publishFinish, so the view still
                        // has to call publish or finish on its own.
                        mView.uploadSuccess(response.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        // publishFinish comes before showError here, the same order both publish
                        // branches use.
                        mView.publishFinish();
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void publish(Map<String, String> map, boolean isCircleUp) {
        // When isCircleUp is true the map goes to publishCircle, and otherwise to publish; the two
        // branches handle the response in the same way.
        if (isCircleUp){
            HttpUtil.getInstance().getRequestApi()
                    .publishCircle(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                        @Override
                        public void onSuccess(BaseResponse<Object> response) {
                            // The server message is toasted first, then publishFinish, then
                            // publishSuc.
                            ToastUtils.show(response.getMsg());
                            mView.publishFinish();
                            mView.publishSuc();
                        }

                        @Override
                        public void onError(String msg) {
                            mView.publishFinish();
                            mView.showError(msg);
                        }
                    });
        }else {
            HttpUtil.getInstance().getRequestApi()
                    .publish(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                        @Override
                        public void onSuccess(BaseResponse<Object> response) {
                            // Same order as the circle branch: toast, publishFinish, then
                            // publishSuc.
                            ToastUtils.show(response.getMsg());
                            mView.publishFinish();
                            mView.publishSuc();
                        }

                        @Override
                        public void onError(String msg) {
                            mView.publishFinish();
                            mView.showError(msg);
                        }
                    });
        }

    }
}
