/*
 * Logs a user in with phone and password, phone and SMS code, or one of five third-party accounts.
 * byCode picks which input layout shows and which presenter login call the login button makes. A
 * successful code request starts a 60-second countdown in wait_time, and the code button is
 * ignored while it runs. On loginSuccess the IM client is set up before the main screen opens.
 * Activity results are passed on to UMShareAPI for the third-party flows.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bx.vigoseed.R;
import com.bx.vigoseed.VigoSeedApplication;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.presenter.LoginPresenter;
import com.bx.vigoseed.mvp.presenter.imp.LoginImp;
import com.bx.vigoseed.rongyun.IMManager;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ThirdPartyLogin;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 登录: 手机号 + 密码, 或手机号 + 短信验证码, 或第三方账号. 登录后进入主页 (首次登录由主页进入资料设置).
 */
public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginImp.View {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.message_code)
    EditText message_code;
    @BindView(R.id.getVerifyCode)
    TextView getVerifyCode;
    @BindView(R.id.login_type)
    TextView login_type;
    @BindView(R.id.password_layout)
    View password_layout;
    @BindView(R.id.code_layout)
    View code_layout;

    /**
     * true: 验证码登录, false: 密码登录
     */
    private boolean byCode;
    /**
     * 倒计时剩余秒数, 0 表示可以重新获取
     */
    private int wait_time;
    private LoadingDialog loadingDialog;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter bindPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Created before any presenter call can reach showLoading, which uses it without a null
        // check.
        loadingDialog = new LoadingDialog(this, "玩命加载中...");
        // byCode starts false, so the first screen shows the password layout.
        showLoginType();
    }

    /**
     * The toggle label names the other mode. In code mode it reads as the password option, and the
     * reverse.
     */
    private void showLoginType() {
        password_layout.setVisibility(byCode ? View.GONE : View.VISIBLE);
        code_layout.setVisibility(byCode ? View.VISIBLE : View.GONE);
        login_type.setText(byCode ? "密码登录" : "验证码登录");
    }

    @OnClick({R.id.login_type, R.id.getVerifyCode, R.id.login_button, R.id.register, R.id.forget_password,
            R.id.qq, R.id.wechat, R.id.sina, R.id.facebook, R.id.twitter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_type:
                // Only flips the mode. Text already typed in either field is kept.
                byCode = !byCode;
                showLoginType();
                break;
            case R.id.getVerifyCode:
                // While the countdown runs, taps are ignored. wait_time drops back to 0 only on
                // the last tick.
                if (wait_time > 0) {
                    return;
                }
                if (StringUtils.isEmpty(phone.getText())) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                mPresenter.getMesCode(phone.getText().toString());
                break;
            case R.id.login_button:
                if (StringUtils.isEmpty(phone.getText())) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                // Only the field of the current mode is checked and sent, so a filled-in password
                // is ignored in code mode.
                if (byCode) {
                    if (StringUtils.isEmpty(message_code.getText())) {
                        ToastUtils.show("验证码不能为空");
                        return;
                    }
                    mPresenter.loginByMesCode(phone.getText().toString(), message_code.getText().toString());
                } else {
                    if (StringUtils.isEmpty(password.getText())) {
                        ToastUtils.show("密码不能为空");
                        return;
                    }
                    mPresenter.login(phone.getText().toString(), password.getText().toString());
                }
                break;
            case R.id.register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.forget_password:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.qq:
                // The activity is passed twice, as the context and as the second argument that
                // ThirdLogin takes.
                ThirdPartyLogin.ThirdLogin(this, this, SHARE_MEDIA.QQ);
                break;
            case R.id.wechat:
                ThirdPartyLogin.ThirdLogin(this, this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.sina:
                ThirdPartyLogin.ThirdLogin(this, this, SHARE_MEDIA.SINA);
                break;
            case R.id.facebook:
                ThirdPartyLogin.ThirdLogin(this, this, SHARE_MEDIA.FACEBOOK);
                break;
            case R.id.twitter:
                ThirdPartyLogin.ThirdLogin(this, this, SHARE_MEDIA.TWITTER);
                break;
        }
    }

    @Override
    public void getMesCodeSuccess() {
        // The countdown starts only once the presenter reports success. interval emits a tick each
        // second and take(60) stops after 60 ticks. The first tick turns 60 into 59 and shows
        // "59s", and the 60th brings wait_time to 0 and restores the button label. Until the first
        // tick the button keeps its previous text.
        wait_time = 60;
        // Registered through addDisposable, so the subscription is handed to the base class and
        // not kept here.
        addDisposable(Observable.interval(1, TimeUnit.SECONDS).take(60)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(tick -> {
                    wait_time--;
                    getVerifyCode.setText(wait_time == 0 ? "获取验证码" : MessageFormat.format("{0}s", wait_time));
                }));
    }

    @Override
    public void loginSuccess() {
        // IM is set up before MainActivity opens. finish then removes login from the back stack.
        IMManager.getInstance().init(VigoSeedApplication.getContext());
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI, which the third-party logins started in onClick
        // need in order to finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
