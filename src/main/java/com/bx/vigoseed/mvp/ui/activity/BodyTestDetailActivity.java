/*
 * Shows one body test's detail by id and lets the user start it. initData reads the id from the
 * intent (-1 if absent), initWidget moves the back button below the status bar and requests the
 * detail, and getData fills the cover, claim, time and gist. The start button opens a confirm
 * dialog whose agree button launches the play screen with the same id.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.bean.BodyTestDetailBean;
import com.bx.vigoseed.mvp.presenter.BodyTestDetailPresenter;
import com.bx.vigoseed.mvp.presenter.imp.BodyTestDetailImp;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;

public class BodyTestDetailActivity extends BaseMVPActivity<BodyTestDetailPresenter> implements BodyTestDetailImp.View, View.OnClickListener {
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.claim)
    TextView claim;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.gist)
    TextView gist;
    @BindView(R.id.back_image_black)
    ImageView back_image_black;
    @BindView(R.id.back)
    LinearLayout back;
    private int id;
    private AlertDialog alertDialog;

    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, BodyTestDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_body_test_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected BodyTestDetailPresenter bindPresenter() {
        return new BodyTestDetailPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((RelativeLayout.LayoutParams) back.getLayoutParams()).topMargin = ScreenUtils.getStatusBarHeight();
        back_image_black.setImageDrawable(StringUtils.getColorDrawable(R.color.black, R.drawable.left));
        mPresenter.requestData(id);
    }

    /**
     * A new dialog is built and shown on every start click; alertDialog holds only the latest one.
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.sport_sign_dialog, null);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The background is set only when the dialog has a window.
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.alert_bg);
        }
        view.findViewById(R.id.cancel).setOnClickListener((v) -> {
            alertDialog.dismiss();
        });
        view.findViewById(R.id.agree).setOnClickListener((v) -> {
            // The dialog is dismissed first, then the play screen gets the same id this screen
            // loaded.
            alertDialog.dismiss();
            BodyTestPlayActivity.startActivity(this, id);
        });
    }

    @Override
    @OnClick({R.id.start_test})
    public void onClick(View v) {
        // Only start_test is wired to this method through the OnClick annotation.
        switch (v.getId()) {
            case R.id.start_test:
                initDialog();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getData(BodyTestDetailBean bean) {
        Glide.with(this).load(bean.getImg()).into(cover);
        claim.setText(bean.getClaim());
        // Minutes are wrapped as 约 plus the number plus 分钟, e.g. 15 gives 约15分钟.
        time.setText("约" + bean.getTime() + "分钟");
        gist.setText(bean.getGist());
    }
}
