/*
 * Drives sign-in: it requests a message code, then logs in with either a password or that code.
 * Both login paths end the same way. They copy the returned account fields into LoginUtil and only
 * then call loginSuccess, so whatever the view opens next finds the user already stored.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.LoginResultBean;
import com.bx.vigoseed.mvp.presenter.imp.LoginImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

public class LoginPresenter extends BasePresenter<LoginImp.View> implements LoginImp.Presenter {

    /**
     * 获取验证码
     * @param phone
     */
    @Override
    public void getMesCode(String phone) {
        // On success the server's message is toasted before the view hears that the code was sent.
        // A failure shows nothing and calls no view method.
        HttpUtil.getInstance().getRequestApi().getMesCode(phone)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        ToastUtils.show(result.getMsg());
                        mView.getMesCodeSuccess();
                    }
                });
    }

    /**
     * 密码登录
     * @param account 账号
     * @param password 密码
     */
    @Override
    public void login(String account, String password) {
        // Password login. Its success handling is the same as the message-code path below, so a
        // change to the stored fields has to be made in both observers.
        HttpUtil.getInstance().getRequestApi().login(account,password)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<LoginResultBean>>(mView) {
                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<LoginResultBean> result) {
                        ToastUtils.show(result.getMsg());
                        // The login flag, ID, nickname, avatar URL, first-login flag and level are
                        // all written before loginSuccess runs.
                        LoginUtil.setLogin(true);
                        LoginUtil.setUserID(result.getData().getId());
                        LoginUtil.setNickName(result.getData().getNickname());
                        LoginUtil.setHeadImage(result.getData().getHeadimgurl());
                        // First login is true only when the returned states string equals "1". Any
                        // other value, for example "0", stores false.
                        LoginUtil.setFirstLogin(result.getData().getStates().equals("1"));
                        LoginUtil.setLevel(result.getData().getLevel());
                        mView.loginSuccess();
                    }
                });
    }

    /**
     * 验证码登录
     * @param account 账号
     * @param code 验证码
     */
    @Override
    public void loginByMesCode(String account, String code) {
        // Message-code login. It shares the password path's success steps exactly, including the
        // toast, the LoginUtil writes and the final loginSuccess call.
        HttpUtil.getInstance().getRequestApi().mesLogin(account,code)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<LoginResultBean>>(mView) {
                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<LoginResultBean> result) {
                        ToastUtils.show(result.getMsg());
                        LoginUtil.setLogin(true);
                        LoginUtil.setUserID(result.getData().getId());
                        LoginUtil.setNickName(result.getData().getNickname());
                        LoginUtil.setHeadImage(result.getData().getHeadimgurl());
                        // Same rule as the password path: states "1" stores true, anything else
                        // stores false.
                        LoginUtil.setFirstLogin(result.getData().getStates().equals("1"));
                        LoginUtil.setLevel(result.getData().getLevel());
                        mView.loginSuccess();
                    }
                });
    }
}
