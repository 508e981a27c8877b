/*
 * Shows one body-test result that arrives in the intent. startActivity stores a serializable
 * ResultBean under "data", and initData reads it back into resultBean. initWidget then fills the
 * title, the level with its range, the score, the star rating and the HTML description from that
 * bean. initWidget reads resultBean without a null check, so callers must always pass a result.
 * The cancel button only closes the screen.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.mvp.bean.BodyTestBean;
import com.bx.vigoseed.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 体测报告: 显示一次体测的结果, 内容与 BodyTestPlayActivity 的结果弹窗相同
 * (名称、等级和范围、星级、成绩、HTML 说明).
 */
public class TestReportActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Set once in initData from the "data" extra, and read only in initWidget.
     */
    private BodyTestBean.ResultBean resultBean;

    public static void startActivity(Context context, BodyTestBean.ResultBean result) {
        Intent intent = new Intent(context, TestReportActivity.class);
        // The key "data" must match the key read back in initData, or resultBean stays null.
        intent.putExtra("data", result);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_test_report;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        resultBean = (BodyTestBean.ResultBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a)
                .fitsSystemWindows(true).init();
        title.setText(resultBean.getName());
        // The level name is followed by the range, for example level "中级" with min 20 and max 40
        // shows "中级 20-40".
        level.setText(resultBean.getLevel() + " " + resultBean.getMin_num() + "-" + resultBean.getMax_num());
        result.setText(resultBean.getResult());
        // 每个等级占五颗星的三分之一, 等级内按 成绩/最高值 计算, 与结果弹窗相同
        if (resultBean.getLevel().equals("初级")) {
            // The score is divided by the level's maximum and scaled into the first third. For
            // example, result 15 and max 30 give 15 / 30 × 1/3 ≈ 0.167, which times 5 is about
            // 0.83 stars. A level that matches none of the three names leaves the bar at its
            // layout default.
            float rating = (float) ((double) resultBean.getResult_num() / resultBean.getMax_num() * 0.3333333333333333);
            rating_bar.setRating(5 * rating);
        } else if (resultBean.getLevel().equals("中级")) {
            // The middle third starts at 1/3, so result 15 and max 30 give (0.167 + 0.333) × 5 =
            // 2.5 stars.
            float rating = (float) ((double) resultBean.getResult_num() / resultBean.getMax_num() * 0.3333333333333333 + 0.3333333333333333);
            rating_bar.setRating(5 * rating);
        } else if (resultBean.getLevel().equals("高级")) {
            // The top third starts at 2/3, so a result equal to the maximum gives (1/3 + 2/3) × 5
            // = 5 full stars.
            float rating = (float) ((double) resultBean.getResult_num() / resultBean.getMax_num() * 0.3333333333333333 + 0.6666666666666666);
            rating_bar.setRating(5 * rating);
        }
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(false);
        // A wide viewport together with overview mode zooms the page out to fit the view's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        // After that zoom-out, a 300% text zoom keeps the description text readable.
        webSettings.setTextZoom(300);
        webview.setBackgroundColor(StringUtils.getColor(R.color.color_3b465a));
        // 深色背景上段落文字用白色
        String s = "<style> p {color:#FFFFFF;}</style>" + resultBean.getDescribe();
        // The page is built from the string, with no base URL and no history URL. The prepended
        // style block applies to every p element of the description.
        webview.loadDataWithBaseURL("", s, "text/html", "utf-8", null);
    }

    @OnClick({R.id.cancel})
    @Override
    public void onClick(View v) {
        // Only the cancel view is routed here, through the binding's click listener.
        if (v.getId() == R.id.cancel) {
            finish();
        }
    }
}
