/*
 * Shows the full comment list for one item and posts replies to its comments. Each successful
 * reply is followed by a reload of the list, so the view sees the new reply through getData.
 * Requests go through the singleton API with RxScheduler.Obs_io_main() and a BaseObserver built
 * with the view, and failures go to showError.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.CommentBean;
import com.bx.vigoseed.mvp.presenter.imp.CommentListImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.List;

public class CommentListPresenter extends BasePresenter<CommentListImp.View> implements CommentListImp.Presenter {
    @Override
    public void requestData(int id) {
        // id is the item whose comments are loaded; the logged-in user's ID is sent with it.
        HttpUtil.getInstance().getRequestApi()
                .getMoreComment(LoginUtil.getUserID(), id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<CommentBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<CommentBean>> bean) {
                        mView.getData(bean.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void commentReply(int commentId,String content,int id) {
        // Only the user ID, commentId and content are sent. id is not part of this request and is
        // kept just for the reload on success.
        HttpUtil.getInstance().getRequestApi()
                .commentReply(LoginUtil.getUserID(), commentId, content)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> bean) {
                        ToastUtils.show(bean.getMsg());
                        // Reloads with the id given by the caller. For example, a reply to comment
                        // 7 under item 3 refetches the whole list for item 3.
                        requestData(id);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

}
