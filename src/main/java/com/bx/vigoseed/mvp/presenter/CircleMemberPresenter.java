/*
 * Lists the members of a group for the logged-in user and lets that user follow one of them. Each
 * method sends one request through the singleton API, composed with RxScheduler.Obs_io_main() and
 * observed by a BaseObserver built with the view. Success goes to a view callback and failure to
 * showError. The two calls are independent: following a member does not reload the list.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.GroupChatBean;
import com.bx.vigoseed.mvp.presenter.imp.CircleMemberImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

public class CircleMemberPresenter extends BasePresenter<CircleMemberImp.View> implements CircleMemberImp.Presenter {
    @Override
    public void requestData(int cid) {
        // cid is the group id sent with the user ID; the reply is a single GroupChatBean passed
        // whole to getData.
        HttpUtil.getInstance().getRequestApi()
                .groupMember(LoginUtil.getUserID(), cid)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<GroupChatBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<GroupChatBean> bean) {
                        mView.getData(bean.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void attention(int toUserId) {
        // attentionSuc receives no arguments, so the toUserId of the request is not passed back to
        // the view.
        HttpUtil.getInstance().getRequestApi()
                .attention(LoginUtil.getUserID(), toUserId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> bean) {
                        ToastUtils.show(bean.getMsg());
                        mView.attentionSuc();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
