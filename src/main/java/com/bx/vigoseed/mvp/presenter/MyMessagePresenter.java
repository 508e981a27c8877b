/*
 * Serves the message screens: it loads one of three message categories, reads unread counts, and
 * reports a single notification by id. Every request uses the user ID from LoginUtil. Every error
 * handler here is empty, so the view hears only about successes. Comment messages and with-me
 * messages share one package type and one view callback, while system messages have their own.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.MessageUnReadBean;
import com.bx.vigoseed.mvp.bean.SystemMessagePackage;
import com.bx.vigoseed.mvp.bean.WithMePackage;
import com.bx.vigoseed.mvp.presenter.imp.MyMessageImp;
import com.bx.vigoseed.utils.LoginUtil;

public class MyMessagePresenter extends BasePresenter<MyMessageImp.View> implements MyMessageImp.Presenter {

    /**
     * 1：评论消息，2：与我相关，3：系统消息
     * @param type 1：评论消息，2：与我相关，3：系统消息
     */
    @Override
    public void requestData(final int type) {
        // Types 2 and 1 both end in getCommentData with a WithMePackage, and 3 ends in
        // getSystemMessage. Any other value, for example 0 or 4, sends no request and calls
        // nothing.
        if(type == 2){
            // Type 2 uses messageWithMe. The callback does not say which type was asked for, so a
            // view that loads both kinds has to track that itself.
            HttpUtil.getInstance().getRequestApi().messageWithMe(LoginUtil.getUserID())
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<WithMePackage>>(mView) {
                        @Override
                        public void onError(String msg) {
                        }

                        @Override
                        public void onSuccess(BaseResponse<WithMePackage> result) {
                            mView.getCommentData(result.getData());
                        }
                    });
        }else if(type == 1){
            // Type 1 uses messageComment but delivers through the same getCommentData as type 2.
            HttpUtil.getInstance().getRequestApi().messageComment(LoginUtil.getUserID())
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<WithMePackage>>(mView) {
                        @Override
                        public void onError(String msg) {
                        }

                        @Override
                        public void onSuccess(BaseResponse<WithMePackage> result) {
                            mView.getCommentData(result.getData());
                        }
                    });
        }else if(type == 3){
            HttpUtil.getInstance().getRequestApi().systemMessage(LoginUtil.getUserID())
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<SystemMessagePackage>>(mView) {
                        @Override
                        public void onError(String msg) {

                        }

                        @Override
                        public void onSuccess(BaseResponse<SystemMessagePackage> result) {
                            mView.getSystemMessage(result.getData());
                        }
                    });

        }
    }

    @Override
    public void getUnReadCount() {
        // The unread counts come back as one MessageUnReadBean, passed straight to the view.
        HttpUtil.getInstance().getRequestApi().getUnReadCount(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<MessageUnReadBean>>(mView) {
                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<MessageUnReadBean> result) {
                        mView.getUnReadCount(result.getData());
                    }
                });
    }

    @Override
    public void notifyDetail(int id) {
        // Sends the user ID and the notification id. The response body is ignored, and neither
        // success nor failure reaches the view.
        HttpUtil.getInstance().getRequestApi().notifyDetail(LoginUtil.getUserID(),id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> result) {

                    }
                });
    }
}
