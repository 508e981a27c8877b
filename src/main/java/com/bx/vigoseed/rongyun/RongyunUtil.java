/*
 * Fetches a RongCloud chat token for the logged-in user from the app's server. On success it
 * stores the token and calls IMManager.init, which connects with it. IMManager.connect calls this
 * when no token is stored or the server rejects the stored one.
 */
package com.bx.vigoseed.rongyun;

import com.bx.vigoseed.VigoSeedApplication;
import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.GetTokenBean;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

public class RongyunUtil {
    /**
     * 获取融云聊天token
     */
    public static void connectChat() {
        // Fetches a chat token for the current user; an error is dropped (BaseObserver hands it to
        // the empty onError, not to the view's showError), and nothing retries.
        HttpUtil.getInstance().getRequestApi()
                .getToken(LoginUtil.getUserID(), LoginUtil.getNickName(), LoginUtil.getHeadImage())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<GetTokenBean>(new BaseContract.BaseView() {
                    @Override
                    public void showError(String errorMsg) {
                        ToastUtils.show(errorMsg);
                    }

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }
                }) {
                    @Override
                    public void onSuccess(GetTokenBean model) {
                        // Stored before init, because init's connect reads the token back through
                        // LoginUtil.getToken. In the other order it would connect with the old or
                        // empty token and come back here.
                        LoginUtil.setToken(model.getToken());
                        // init does nothing unless the user is still logged in, so a logout during
                        // the request ends the chain here.
                        IMManager.getInstance().init(VigoSeedApplication.getContext());
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
