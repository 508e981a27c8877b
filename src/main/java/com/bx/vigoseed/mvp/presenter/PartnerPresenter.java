/*
 * Lists partner users page by page and lets the user follow one of them from the list. Both
 * requests use LoginUtil's user ID and send failures to showError. attention carries the row index
 * through to attentionSuc, so the view knows which row the follow result belongs to.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.ChatMemberBean;
import com.bx.vigoseed.mvp.presenter.imp.PartnerImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.List;

public class PartnerPresenter extends BasePresenter<PartnerImp.View> implements PartnerImp.Presenter {

    @Override
    public void requestData(int pageIndex, final boolean loadMore) {
        // loadMore returns to the view with the page so it can append or replace. It is final so
        // the observer can capture it.
        HttpUtil.getInstance().getRequestApi().getPartner(LoginUtil.getUserID(),pageIndex)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<ChatMemberBean>>>(mView) {
                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ChatMemberBean>> result) {
                        mView.getData(result.getData(),loadMore);
                    }
                });
    }

    @Override
    public void attention(int targetID, final int index) {
        // index is never sent to the server. It is final so the observer can hand it back through
        // attentionSuc on success, after the server message is toasted.
        HttpUtil.getInstance().getRequestApi().attention(LoginUtil.getUserID(),targetID)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        ToastUtils.show(result.getMsg());
                        mView.attentionSuc(index);
                    }
                });
    }
}
