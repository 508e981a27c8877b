/*
 * Shows the about screen: on widget setup it colors the status bar, fetches an AboutBean from the
 * request API on an IO thread with the result delivered on the main thread, and fills three text
 * views from it. Failures are shown as a toast.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.AboutBean;
import com.bx.vigoseed.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

public class AboutActivity extends BaseActivity implements BaseContract.BaseView {
    @BindView(R.id.introduce)
    TextView introduce;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.email)
    TextView email;

    @Override
    protected int getContentId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).fitsSystemWindows(true).init();
        HttpUtil.getInstance().getRequestApi().about().compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<AboutBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<AboutBean> response) {
                        initUI(response.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Copies the about text, phone and email from the response body into the bound views.
     */
    private void initUI(AboutBean data) {
        introduce.setText(data.getAbout());
        phone.setText(data.getPhone());
        email.setText(data.getEmail());
    }

    /**
     * The BaseView loading and error callbacks do nothing here; request errors reach the user
     * through the observer's onError toast instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
    }
}
