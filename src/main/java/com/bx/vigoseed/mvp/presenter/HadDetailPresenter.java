/*
 * Loads an item's detail by id for the current user, and posts comments and likes on it. After a
 * comment is accepted, comment() makes a second getHadDetail request for the same item. It passes
 * the fresh detail to refreshComment, a different callback from the getData used by the first
 * load. like() posts the caller's map and calls likeSuccess after toasting the server's message.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.HadDetailBean;
import com.bx.vigoseed.mvp.presenter.imp.HadDetailImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.Map;

public class HadDetailPresenter extends BasePresenter<HadDetailImp.View> implements HadDetailImp.Presenter {
    @Override
    public void requestData(int id) {
        // The item id comes before the user id in this request, the reverse of the order used by
        // the other presenters' requests.
        HttpUtil.getInstance().getRequestApi().getHadDetail(id,LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<HadDetailBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<HadDetailBean> baseResponse) {
                        mView.getData(baseResponse.getData());
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * aid must be the id of the item being commented on, because it is used only to refetch that
     * item's detail once the comment succeeds. The map alone is what the comment request sends.
     */
    @Override
    public void comment(Map<String, String> map, int aid) {
        HttpUtil.getInstance().getRequestApi().comment(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        ToastUtils.show(baseResponse.getMsg());
                        // The refetch starts only inside the comment request's success handler, so
                        // it is sent after the server has accepted the comment. If posting fails,
                        // no refetch is made.
                        HttpUtil.getInstance().getRequestApi().getHadDetail(aid,LoginUtil.getUserID())
                                .compose(RxScheduler.Obs_io_main())
                                .subscribe(new BaseObserver<BaseResponse<HadDetailBean>>(mView) {
                                    @Override
                                    public void onSuccess(BaseResponse<HadDetailBean> baseResponse) {
                                        mView.refreshComment(baseResponse.getData());
                                    }

                                    @Override
                                    public void onError(String msg) {

                                    }
                                });
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    @Override
    public void like(Map<String, String> map) {
        // This uses the same articalLike request as HotDetailPresenter's non-circle like, with
        // whatever fields the caller put in the map.
        HttpUtil.getInstance().getRequestApi().articalLike(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        ToastUtils.show(baseResponse.getMsg());
                        mView.likeSuccess();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
