/*
 * Binds a phone number to an account or replaces it, verified by an SMS code. The launch extras
 * choose one of three modes. With no stored number, the screen binds a number to the signed-in
 * user. With a stored number, it changes that number. On the third-party login path, it binds the
 * number together with the third-party profile. Taps on the code and finish buttons go to the
 * presenter, and results come back through getMesCodeSuccess, which starts a 60-second countdown,
 * updateSuc, which leaves, or thirdBindSuc, which stores the login first. The tap handler and the
 * countdown share wait_time and timer, and these decide when a new code may be requested.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.VigoSeedApplication;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.ThirdLoginBean;
import com.bx.vigoseed.mvp.presenter.UpdatePhonePresenter;
import com.bx.vigoseed.mvp.presenter.imp.UpdatePhoneImp;
import com.bx.vigoseed.rongyun.IMManager;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class UpdatePhoneActivity extends BaseMVPActivity<UpdatePhonePresenter> implements UpdatePhoneImp.View, View.OnClickListener {
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.phone_text)
    TextView phone_text;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;


    /**
     * The current number in change mode, or 0 when there is none; throughout the class, 0 selects
     * bind mode.
     */
    private long phone_number;
    /**
     * True only after a launch through the third-party overload, where thirdLoginBean carries the
     * profile to bind.
     */
    private boolean fromLogin;
    private ThirdLoginBean thirdLoginBean;

    public static void startActivity(Context context, long number) {
        Intent intent = new Intent(context, UpdatePhoneActivity.class);
        intent.putExtra("number", number);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, ThirdLoginBean thirdLoginBean) {
        Intent intent = new Intent(context, UpdatePhoneActivity.class);
        // Stored as an int 0 while initData reads a long, but phone_number comes out as 0 either
        // way.
        intent.putExtra("number", 0);
        intent.putExtra("fromLogin", true);
        intent.putExtra("thirdLoginBean", thirdLoginBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Missing extras default to 0, false and null, so a launch without extras behaves as bind
        // mode.
        phone_number = getIntent().getLongExtra("number", 0);
        fromLogin = getIntent().getBooleanExtra("fromLogin", false);
        thirdLoginBean = (ThirdLoginBean) getIntent().getSerializableExtra("thirdLoginBean");
    }

    @Override
    protected UpdatePhonePresenter bindPresenter() {
        return new UpdatePhonePresenter();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    private LoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this,"玩命加载中...");
        }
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
    protected int getContentId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).fitsSystemWindows(true).init();
        // With no stored number the title reads as binding; otherwise change mode shows the
        // current number with its middle masked.
        if (phone_number == 0) {
            sign.setText("绑定手机号");
        } else {
            sign.setText("更换手机号");
            phone.setHint("请输入新手机号");
            String phoneNumber = phone_number + "";
            // Assumes an 11-digit number. For example, 12345678901 keeps characters 0–2 and 8–10
            // and shows 123*****901. A shorter string would make substring throw.
            String newNumber = phoneNumber.substring(0,3) + "*****" + phoneNumber.substring(8,11);
            phone_text.setText(newNumber);
        }
    }

    /**
     * Seconds left before another code may be requested. 60 means idle or just requested, and 0
     * means the countdown has finished.
     */
    private int wait_time = 60;
    private Timer timer;

    public void startCounting() {
        // A new code may be asked for at 0s, before the next tick has cancelled the last timer.
        if (timer != null) {
            timer.cancel();
        }
        addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                timer = new Timer();
                // Ticks once a second from the start, so wait_time leaves 60 and a second tap
                // sends no second code, emitting from the timer's own thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        e.onNext("-1s");
                    }
                }, 0, 1000);
                // Leaving the screen disposes the subscription, which cancels the timer.
                e.setCancellable(timer::cancel);
            }
        }).compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Tick n sets wait_time to 59 − n, so the label runs from 59s at once down
                        // to 0s after 59 seconds. The next tick stops the timer and restores the
                        // button text, leaving wait_time at 0.
                        if (wait_time == 0) {
                            timer.cancel();
                            right.setText("获取验证码");
                        } else {
                            wait_time--;
                            right.setText(MessageFormat.format("{0}s", wait_time));
                        }
                    }
                }));
    }

    @OnClick({R.id.right, R.id.finish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                // Taps count only when wait_time is 60 or 0 and are ignored from 59 down to 1. The
                // value is reset to 60 before the request, and the countdown starts only in
                // getMesCodeSuccess, so a failed request leaves the button ready for another tap.
                if (wait_time == 60 || wait_time == 0) {
                    wait_time = 60;
                    if (StringUtils.isEmpty(phone.getText())){
                        ToastUtils.show("手机号不能为空");
                        return;
                    }
                    mPresenter.getMesCode(phone.getText().toString());
                }
                break;
            case R.id.finish:
                if (StringUtils.isEmpty(code.getText().toString())){
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                // The launch mode picks the request: third-party bind, binding a first number, or
                // changing the current one. The same code field verifies each.
                if (fromLogin) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", phone.getText().toString());
                    map.put("code", code.getText().toString());
                    // thirdLoginBean is set only by the fromLogin launch, which is the only case
                    // that reaches this branch.
                    map.put("openid", thirdLoginBean.getOpenid());
                    map.put("nickname", thirdLoginBean.getNickname());
                    map.put("headimgurl", thirdLoginBean.getHeadimgurl());
                    map.put("type", thirdLoginBean.getType());
                    mPresenter.thirdBind(map);
                } else {
                    if (phone_number == 0) {
                        mPresenter.update(phone.getText().toString(), code.getText().toString());
                    } else {
                        mPresenter.editPhone(phone.getText().toString(), code.getText().toString());
                    }
                }
                break;
        }
    }

    @Override
    public void getMesCodeSuccess() {
        startCounting();
    }

    @Override
    public void updateSuc() {
        // After a third-party bind, the main screen opens before this one closes; in the other
        // modes the screen just closes.
        if (fromLogin) {
            startActivity(MainActivity.class);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void thirdBindSuc(ThirdLoginBean thirdLoginBean) {
        // Stores the returned user as the signed-in session before updateSuc leaves the screen.
        LoginUtil.setLogin(true);
        LoginUtil.setUserID(thirdLoginBean.getId());
        LoginUtil.setNickName(thirdLoginBean.getNickname());
        LoginUtil.setHeadImage(thirdLoginBean.getHeadimgurl());
        LoginUtil.setLevel(thirdLoginBean.getLevel());
        // The first-login flag is true only when states equals 1, and it is set only on the
        // fromLogin path.
        if (fromLogin) {
            LoginUtil.setFirstLogin(thirdLoginBean.getStates() == 1);
        }
        IMManager.getInstance().init(VigoSeedApplication.getContext());
        updateSuc();
    }
}
