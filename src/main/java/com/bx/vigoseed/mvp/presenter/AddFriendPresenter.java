/*
 * Loads contact lists and sends attention requests for an AddFriendImp view. Each call builds a
 * request from HttpUtil's API using the logged-in user's id, applies RxScheduler.Obs_io_main(),
 * and subscribes a BaseObserver built on mView. On success the data or a confirmation goes to
 * mView; on failure the message goes to mView.showError.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.MyFansBean;
import com.bx.vigoseed.mvp.presenter.imp.AddFriendImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.List;

public class AddFriendPresenter extends BasePresenter<AddFriendImp.View> implements AddFriendImp.Presenter {
    /**
     * Type 3 calls the addFriend endpoint, which takes only the user id. Every other type,
     * including unexpected values, goes to getContact with that type. Both paths deliver the
     * MyFansBean list to mView.getData.
     */
    @Override
    public void requestData(int type) {
        if (type==3){
            HttpUtil.getInstance().getRequestApi()
                    .addFriend(LoginUtil.getUserID())
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<List<MyFansBean>>>(mView) {
                        @Override
                        public void onSuccess(BaseResponse<List<MyFansBean>> response) {
                            mView.getData(response.getData());
                        }
                        @Override
                        public void onError(String msg) {
                            mView.showError(msg);
                        }
                    });
        }else{
            HttpUtil.getInstance().getRequestApi()
                    .getContact(LoginUtil.getUserID(),type)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<List<MyFansBean>>>(mView) {
                        @Override
                        public void onSuccess(BaseResponse<List<MyFansBean>> response) {
                            mView.getData(response.getData());
                        }

                        @Override
                        public void onError(String msg) {
                            mView.showError(msg);
                        }
                    });
        }

    }

    /**
     * Sends the attention request for uid along with the logged-in id. On success the server's
     * message is shown as a toast first, and then mView.attentionSuccess is called.
     */
    @Override
    public void attention(int uid) {
        HttpUtil.getInstance().getRequestApi()
                .attention(LoginUtil.getUserID(),uid)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ToastUtils.show(response.getMsg());
                        mView.attentionSuccess();
                    }
                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
