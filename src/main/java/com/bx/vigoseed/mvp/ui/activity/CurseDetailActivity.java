/*
 * Shows one course and lets the user either add it to a plan or start playing it. The
 * startActivity helpers put the course id and an optional addPlan flag into the intent. initData
 * reads them back, and initWidget uses them to label the main button, build the intro and list
 * tabs, and ask the presenter for the course. The presenter answers through getData, which stores
 * the CourseDetailBean and fills the views. onClick reads that stored bean to play or share.
 * onActivityResult passes results to the UMShareAPI share SDK.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.DetailListAdapter;
import com.bx.vigoseed.mvp.bean.CourseDetailBean;
import com.bx.vigoseed.mvp.presenter.CurseDetailPresenter;
import com.bx.vigoseed.mvp.presenter.imp.CurseDetailImp;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.ShareDialogUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMShareAPI;

import java.text.MessageFormat;

public class CurseDetailActivity extends BaseMVPActivity<CurseDetailPresenter> implements CurseDetailImp.View, View.OnClickListener {


    private boolean addPlan;

    /**
     * Without the addPlan extra, the flag defaults to false, so the main button plays the course.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, CurseDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int id, boolean addPlan) {
        Intent intent = new Intent(context, CurseDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("addPlan", addPlan);
        context.startActivity(intent);
    }

    private int courseID;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Falls back to -1 when the intent has no id; this value is what gets requested and
        // appended to shareUrl. initWidget reads both fields, so they must be set before it runs.
        courseID = getIntent().getIntExtra("id", -1);
        addPlan = getIntent().getBooleanExtra("addPlan", false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @BindView(R.id.cover)
    ImageView cover;

    @BindView(R.id.top_layout)
    RelativeLayout top_layout;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.study_number)
    TextView study_number;
    @BindView(R.id.fat_text)
    TextView fat_text;
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.facility_text)
    TextView facility_text;
    @BindView(R.id.attribute_text)
    TextView attribute_text;
    @BindView(R.id.matters_text)
    TextView matters_text;
    @BindView(R.id.difficulty_text)
    TextView difficulty_text;
    @BindView(R.id.explain_text)
    TextView explain_text;

    @BindView(R.id.detail_tab)
    TabLayout detail_tab;

    @BindView(R.id.list)
    RecyclerView list;

    private DetailListAdapter detailListAdapter;

    @Override
    protected CurseDetailPresenter bindPresenter() {
        return new CurseDetailPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        ((RelativeLayout.LayoutParams) top_layout.getLayoutParams()).topMargin = ScreenUtils.getStatusBarHeight();
        if (addPlan) {
            go_on.setText("添加计划");
        } else {
            go_on.setText("学习课程");
        }

        back_image.setImageDrawable(StringUtils.getColorDrawable(R.color.color_3A4659, R.drawable.left));

        share.setImageDrawable(StringUtils.getColorDrawable(R.color.color_3A4659, R.drawable.share));

        list.setLayoutManager(new LinearLayoutManager(CurseDetailActivity.this));
        detailListAdapter = new DetailListAdapter(false);
        list.setAdapter(detailListAdapter);

        // Adding tabs auto-selects the first one before the listener is attached, so that first
        // selection doesn't fire it; the starting visibility comes from the layout. After that,
        // tab 0 shows the intro and tab 1 shows the lesson list.
        detail_tab.addTab(detail_tab.newTab().setText("课程介绍"));
        detail_tab.addTab(detail_tab.newTab().setText("课程列表"));
        detail_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (detail_tab.getSelectedTabPosition() == 0) {
                    attention_layout.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                } else {
                    attention_layout.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tapping a lesson opens CurseListDetailActivity with that lesson's id.
        detailListAdapter.setOnItemClickListener((view, pos) ->
                CurseListDetailActivity.startActivity(CurseDetailActivity.this,
                        detailListAdapter.getItem(pos).getId()));
        // The result comes back asynchronously through getData, not as a return value.
        mPresenter.requestData(courseID);
        // Appends the course id to the share link, so id 12 makes it end in "?id=12". This runs
        // after the field initializer, which is why the base URL is already there.
        shareUrl += "id=" + courseID;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    private LoadingDialog loadingDialog;


    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(CurseDetailActivity.this, "玩命加载中...");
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

    @BindView(R.id.back_image)
    ImageView back_image;
    @BindView(R.id.share)
    ImageView share;

    @BindView(R.id.go_on)
    TextView go_on;
    @BindView(R.id.attention_layout)
    LinearLayout attention_layout;

    /**
     * Playing and sharing read courseDetailBean, which is only set once getData has run; until
     * then they do nothing. Adding to the plan needs only the id.
     */
    @Override
    @OnClick({R.id.go_on, R.id.share})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.go_on:
                if (addPlan) {
                    mPresenter.addPlan(courseID);
                } else if (courseDetailBean != null) {
                    CursePlayActivity.startActivity(CurseDetailActivity.this,
                            courseID, courseDetailBean);
                }
                break;

            case R.id.share:
                if (courseDetailBean == null) {
                    return;
                }
                ShareDialogUtil.showDialog(CurseDetailActivity.this, courseDetailBean.getCourses_title(),
                        shareUrl);
                break;
        }
    }

    @Override
    public void getData(CourseDetailBean courseDetailBean) {
        // Stored before setUI because setUI reads the field, and onClick treats a non-null value
        // as the signal that data has loaded.
        this.courseDetailBean = courseDetailBean;
        setUI();
    }

    private CourseDetailBean courseDetailBean;

    private void setUI() {

        // Glide loads the cover image from the bean's image value into the cover view off the main
        // thread.
        Glide.with(CurseDetailActivity.this).load(courseDetailBean.getImg()).into(cover);

        title.setText(courseDetailBean.getCourses_title());

        // MessageFormat puts the value in place of {0}. A numeric value gets locale digit
        // grouping, so 12345 shows as "12,345".
        study_number.setText(MessageFormat.format("{0}人学习", courseDetailBean.getNum()));

        fat_text.setText(MessageFormat.format("{0}", courseDetailBean.getFat()));

        time_text.setText(MessageFormat.format("{0}", courseDetailBean.getTime()));

        facility_text.setText(courseDetailBean.getFacility());

        attribute_text.setText(courseDetailBean.getAttribute());

        difficulty_text.setText(courseDetailBean.getDifficulty());

        matters_text.setText(courseDetailBean.getMatters());

        explain_text.setText(courseDetailBean.getExplain());

        // Replaces the lesson list with the course's items; list taps then look up ids by position
        // in this data.
        detailListAdapter.refreshItems(courseDetailBean.getList());


    }

    private String shareUrl = "http://share.example/index.html#/type1?";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(CurseDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_curse_detail;
    }
}
