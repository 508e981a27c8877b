/*
 * Runs a sign-up screen: the user asks for an SMS code, then submits phone, code and password
 * through the presenter. A code request is sent only when no countdown is running. The presenter's
 * success callback starts a one-second countdown that shows the remaining seconds on the code
 * button and frees the button again at the end. A successful registration opens the login screen
 * and closes this one, and the Timer and the wait_time counter are shared by onClick,
 * startCounting and the tick consumer.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.presenter.RegisterPresenter;
import com.bx.vigoseed.mvp.presenter.imp.RegisterImp;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseMVPActivity<RegisterPresenter> implements RegisterImp.View, View.OnClickListener {

    @BindView(R.id.getVerifyCode)
    TextView getVerifyCode;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.message_code)
    EditText message_code;
    @BindView(R.id.password)
    EditText password;

    private Timer timer;

    /**
     * Seconds left before another code may be requested; 60 means idle and 0 means the countdown
     * has ended, and both allow a new request.
     */
    private int wait_time = 60;

    private LoadingDialog loadingDialog;

    @Override
    protected int getContentId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter bindPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showLoading() {
        // The isShowing guards keep repeated calls from reopening or re-dismissing the dialog.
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
    protected void initWidget() {
        super.initWidget();
        // Created here because showLoading and hideLoading need it to be set.
        loadingDialog = new LoadingDialog(this, "玩命加载中...");
    }

    public void startCounting() {
        // A new code may be asked for at 0s, before the next tick has cancelled the last timer.
        if (timer != null) {
            timer.cancel();
        }
        addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                // Ticks start at once, so wait_time leaves 60 and a second tap sends no second
                // code, and repeat every 1 s on the timer thread. The consumer changes a view, so
                // delivery must happen on the main thread.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        e.onNext("-1s");
                    }
                }, 0, 1000);
                // Leaving the screen disposes the subscription, which cancels the timer.
                e.setCancellable(timer::cancel);
            }
        }).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String d) throws Exception {
                // With wait_time at 60, the first tick shows "59s" and the 60th tick, 59 s later,
                // shows "0s"; the 61st tick cancels the timer and restores the label.
                if (wait_time == 0) {
                    timer.cancel();
                    getVerifyCode.setText("获取验证码");
                } else {
                    wait_time--;
                    getVerifyCode.setText(MessageFormat.format("{0}s", wait_time));
                }
            }
        }));
    }

    @Override
    @OnClick({R.id.getVerifyCode, R.id.login_button})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.getVerifyCode) {
            // Taps during a countdown, while wait_time is 1 to 59, are ignored; a tap after the
            // countdown ends resets the counter to 60 before requesting.
            if (wait_time == 60 || wait_time == 0) {
                wait_time = 60;
                if (StringUtils.isEmpty(phone.getText())) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                mPresenter.getMesCode(phone.getText().toString());
            }
        } else if (id == R.id.login_button) {
            if (StringUtils.isEmpty(message_code.getText())) {
                ToastUtils.show("验证码不能为空");
                return;
            }
            if (StringUtils.isEmpty(password.getText())) {
                ToastUtils.show("密码不能为空");
                return;
            }
            // Length counts characters, so "12345" is rejected and "123456" passes.
            if (password.getText().length() < 6) {
                ToastUtils.show("密码至少6位");
                return;
            }
            // The presenter receives phone, password and smsCode under these keys for register.
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone.getText().toString());
            map.put("password", password.getText().toString());
            map.put("smsCode", message_code.getText().toString());
            mPresenter.register(map);
        }
    }

    @Override
    public void getMesCodeSuccess() {
        // The countdown starts only once the presenter reports success, so wait_time stays at 60
        // until then and further taps still send requests.
        startCounting();
    }

    @Override
    public void registerSuccess() {
        // Finishing removes this screen, so back navigation from login does not return to the
        // filled form.
        LoginActivity.startActivity(this, 1);
        finish();
    }
}
