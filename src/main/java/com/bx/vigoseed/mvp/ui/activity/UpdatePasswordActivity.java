/*
 * Lets a signed-in user change their password. The bound fields supply the old, new and
 * confirmation text. The finish button's listener checks that none of them is empty, and
 * updatePassword then posts all three with the user id through the shared request API. The result
 * comes back on an observer tied to this activity: on success it shows the server's message and
 * closes the screen, and on failure it shows the error text. showLoading and hideLoading manage
 * one dialog that is built on first use.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordActivity extends BaseActivity implements BaseContract.BaseView {
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.old_pass)
    EditText old_pass;
    @BindView(R.id.new_pass)
    EditText new_pass;
    @BindView(R.id.confirm_pass)
    EditText confirm_pass;

    @Override
    protected int getContentId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).fitsSystemWindows(true).init();
        // The checks run in field order and stop at the first empty field, so each tap shows at
        // most one toast; the request goes out only when all three fields hold text.
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(old_pass.getText().toString())){
                    ToastUtils.show("原密码不能为空");
                }else if(StringUtils.isEmpty(new_pass.getText().toString())){
                    ToastUtils.show("新密码不能为空");
                }else if(StringUtils.isEmpty(confirm_pass.getText().toString())){
                    ToastUtils.show("确认密码不能为空");
                }else{
                    updatePassword();
                }
            }
        });
    }

    private void updatePassword() {
        // Server keys: password carries the old value, pwd the new one and repwd the confirmation.
        // The two new values are sent as typed, without being compared here.
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUtil.getUserIDString());
        map.put("password", old_pass.getText().toString());
        map.put("pwd", new_pass.getText().toString());
        map.put("repwd", confirm_pass.getText().toString());
        HttpUtil.getInstance().getRequestApi()
                .editPassword(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<Object>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        // showError only shows a toast, so here it reports the server's success
                        // message just before the screen closes.
                        showError(response.getMsg());
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        showError(msg);
                    }
                });
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    private LoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        // The dialog is created once and then reused; the isShowing check stops a second call from
        // showing it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this,"玩命加载中...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only while the dialog is showing, so calling this again after the dialog
        // exists does nothing more.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
