/*
 * Submits feedback with images in two chained requests: upload sends the encoded image, joins the
 * returned paths into the "imgs" entry of the caller's map, and then calls proposal with that map.
 * A failure at either step shows the message and calls uploadSuccess, while only a completed
 * proposal also calls proposalSuc.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.presenter.imp.ProposalImp;

import java.util.List;
import java.util.Map;

public class ProposalPresenter extends BasePresenter<ProposalImp.View> implements ProposalImp.Presenter{
    @Override
    public void upload(String base64, Map<String, String> map) {
        HttpUtil.getInstance().getRequestApi()
                .uploadFile(base64)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<String>> response) {
                        StringBuilder sb = new StringBuilder();
                        // Each returned path is followed by the literal "vigoseed", so paths a and
                        // b become "avigoseedbvigoseed", and an empty list gives an empty string.
                        for (String path: response.getData()) {
                            sb.append(path+"vigoseed");
                        }
                        // The caller's map is changed in place, and any "imgs" value it already
                        // held is overwritten.
                        map.put("imgs", sb.toString());
                        // proposal is reached only after a successful upload, so the map sent
                        // always carries the joined paths.
                        proposal(map);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                        mView.uploadSuccess();
                    }
                });
    }

    @Override
    public void proposal(Map<String, String> map) {
        HttpUtil.getInstance().getRequestApi()
                .proposal(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver< BaseResponse >(mView) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // On success the server message is also shown through showError, and then
                        // uploadSuccess runs before proposalSuc.
                        mView.showError(response.getMsg());
                        mView.uploadSuccess();
                        mView.proposalSuc();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                        mView.uploadSuccess();
                    }
                });
    }
}
