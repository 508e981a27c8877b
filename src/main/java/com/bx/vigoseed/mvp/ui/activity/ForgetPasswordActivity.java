/*
 * Runs a two-step password reset. On start and on each tap of the code label, the presenter
 * supplies a numeric check code that is displayed as text. Step one only checks locally that the
 * typed check code matches that label and an SMS code is entered, then swaps the visible layout.
 * Step two checks the two passwords match and sends phone, codes and password to the presenter;
 * success opens the login screen. A successful SMS request starts a once-a-second countdown on the
 * button.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.presenter.ForgetPasswordPresenter;
import com.bx.vigoseed.mvp.presenter.imp.ForgetPasswordImp;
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

public class ForgetPasswordActivity extends BaseMVPActivity<ForgetPasswordPresenter> implements ForgetPasswordImp.View, View.OnClickListener {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.check_code)
    EditText check_code;
    @BindView(R.id.pic_code)
    TextView pic_code;
    @BindView(R.id.message_code)
    EditText message_code;
    @BindView(R.id.getVerifyCode)
    TextView getVerifyCode;
    @BindView(R.id.next_step_layout)
    LinearLayout next_step_layout;
    @BindView(R.id.confirm_layout)
    LinearLayout confirm_layout;
    @BindView(R.id.update_password)
    EditText update_password;
    @BindView(R.id.confirm_password)
    EditText confirm_password;
    /**
     * Created on first showLoading and reused afterwards.
     */
    private LoadingDialog loadingDialog;
    /**
     * Countdown state: 60 means no countdown has run, 0 means it has ended, and any value in
     * between blocks a new SMS request.
     */
    private  int wait_time = 60;
    /**
     * The timer driving the current countdown, replaced each time a countdown starts.
     */
    private Timer timer;

    @Override
    protected ForgetPasswordPresenter bindPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_forget_password;
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        mPresenter.getCheckCode();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this,"玩命加载中...");
        }
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Expects showLoading to have run first, since loadingDialog is created only there.
        if(loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void startCounting(){
        // A new code may be asked for at 0s, before the next tick has cancelled the last timer.
        if (timer != null) {
            timer.cancel();
        }
        addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter)  {
                // The timer is created inside subscribe, so each countdown replaces the field with
                // its own timer and its first tick fires at once.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        emitter.onNext("-1s");
                    }
                },0,1000);
                // Leaving the screen disposes the subscription, which cancels the timer.
                emitter.setCancellable(timer::cancel);
            }
        }).compose(RxScheduler.Obs_io_main()).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s)  {
                        // Trace from 60: the first tick shows 59s, and sixty ticks later the label
                        // reads 0s; the next tick sees 0, stops the timer and restores the button
                        // text.
                        if(wait_time==0){
                            timer.cancel();
                            getVerifyCode.setText("获取验证码");
                        }else{
                            wait_time--;
                            getVerifyCode.setText(MessageFormat.format("{0}s",wait_time));
                        }
                    }
                }));

    }
    @OnClick({R.id.next_step,R.id.confirm,R.id.pic_code,R.id.getVerifyCode})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_step:
                // Both inputs must be non-empty before the check code is compared.
                if(StringUtils.isEmpty(check_code.getText())){
                    ToastUtils.show("校验码不能为空");
                    return;
                }
                if(StringUtils.isEmpty(message_code.getText())){
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                // The label is trimmed but the typed text is not, so a trailing space in the input
                // fails the match.
                if(!check_code.getText().toString().equals(pic_code.getText().toString().trim())){
                    ToastUtils.show("校验码输入错误");
                    return;
                }
                // Step one makes no server call; the SMS code is only sent with the new password
                // in step two.
                next_step_layout.setVisibility(View.GONE);
                confirm_layout.setVisibility(View.VISIBLE);
                    break;
            case R.id.confirm:
                if(StringUtils.isEmpty(update_password.getText())){
                    ToastUtils.show("新密码不能为空");
                    return;
                }
                if(StringUtils.isEmpty(confirm_password.getText())){
                    ToastUtils.show("确认密码不能为空");
                    return;
                }
                if(!update_password.getText().toString().equals(confirm_password.getText().toString())){
                    ToastUtils.show("两次密码输入不一致！");
                    return;
                }
                // The request carries the phone as typed, the check code, both password fields and
                // the SMS code; a success reply arrives in updateSuc.
                Map<String,String> map = new HashMap<>();
                map.put("phone",phone.getText().toString());
                map.put("code",check_code.getText().toString());
                map.put("password",update_password.getText().toString());
                map.put("repwd",confirm_password.getText().toString());
                map.put("smsCode",message_code.getText().toString());
                mPresenter.forgetPassword(map);

                break;
            case R.id.pic_code:
                // Tapping the code label fetches a new check code, which replaces the label text.
                mPresenter.getCheckCode();
                break;
            case R.id.getVerifyCode:
                // A request is allowed only before any countdown or after one ends; at 45, for
                // example, the tap does nothing. wait_time is reset to 60 even when the phone
                // check below then rejects the tap.
                if(wait_time==60||wait_time==0){
                    wait_time=60;
                    if(StringUtils.isEmpty(phone.getText())){
                        ToastUtils.show("手机号不能为空");
                        return;
                    }
                    // The countdown starts only when the presenter reports success through
                    // getMesCodeSuccess, not on the tap itself.
                    mPresenter.getMesCode(phone.getText().toString());
                }
                break;
        }
    }

    @Override
    public void getMesCodeSuccess() {
        startCounting();
    }

    @Override
    public void getCheckCodeSuc(int data) {
        // The number shown here is the text step one compares the typed check code against.
        pic_code.setText(data+"");
    }

    @Override
    public void updateSuc() {
        // After a successful reset, the login screen is opened with argument 1 and this screen
        // closes.
        LoginActivity.startActivity(this,1);
        finish();
    }
}
