/*
 * Shows one course item, picked by an integer vid, with a video, step texts, a horizontal detail
 * list and a share action. initData reads vid from the launching intent. initWidget lays out the
 * widgets, asks the presenter for data with that vid and finishes the share link, so vid must be
 * set before initWidget runs. The presenter answers through getData, which stores the bean, fills
 * the texts and list and sets up the video, or through showError. Share does nothing until that
 * bean has arrived, and onActivityResult passes results to the UMShare API so the share flow can
 * finish.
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

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.TrainDetailAdapter;
import com.bx.vigoseed.mvp.bean.CourseListDetailBean;
import com.bx.vigoseed.mvp.presenter.CurseListDetailPresenter;
import com.bx.vigoseed.mvp.presenter.imp.CurseListDetailImp;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.ShareDialogUtil;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.videoplayer.media.IjkMedia;
import com.bx.vigoseed.widget.CustomVideoView;
import com.bx.vigoseed.widget.LoadingDialog;
import com.umeng.socialize.UMShareAPI;

public class CurseListDetailActivity extends BaseMVPActivity<CurseListDetailPresenter> implements CurseListDetailImp.View, View.OnClickListener {

    @BindView(R.id.train_detail_list)
    RecyclerView train_detail_list;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.procedure_text)
    TextView procedure_text;
    @BindView(R.id.breathe_text)
    TextView breathe_text;
    @BindView(R.id.motion_text)
    TextView motion_text;
    @BindView(R.id.error_text)
    TextView error_text;
    @BindView(R.id.video_view)
    CustomVideoView video_view;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.name)
    TextView name;
    private TrainDetailAdapter trainDetailAdapter;
    private LoadingDialog loadingDialog;
    private int vid;
    private CourseListDetailBean courseListDetailBean;
    /**
     * initWidget appends "id=" plus vid to this base. For example, vid 42 yields the base followed
     * by "id=42", and each further initWidget run appends again.
     */
    private String shareUrl="http://app.share-host.example/index.html#/type2?";
    /**
     * Puts vid under the key "vid", the same key initData reads back.
     */
    public static void startActivity(Context context, int vid) {
        Intent intent = new Intent(context, CurseListDetailActivity.class);
        intent.putExtra("vid", vid);
        context.startActivity(intent);
    }

    @Override
    protected CurseListDetailPresenter bindPresenter() {
        return new CurseListDetailPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Falls back to -1 when the intent has no "vid" extra, and that value is passed unchanged
        // to the request and the share link.
        vid = getIntent().getIntExtra("vid", -1);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_curse_list_detail;
    }

    @Override
    public void showLoading() {
        // The dialog is created once and then reused, and it is shown only if it is not already
        // visible, so repeated calls do not stack dialogs.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this, "玩命加载中...");
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Changes the back button's own layout params to push it below the status bar; the cast
        // requires its parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) back.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusBarHeight();
        trainDetailAdapter = new TrainDetailAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        train_detail_list.setLayoutManager(linearLayoutManager);
        train_detail_list.setAdapter(trainDetailAdapter);
        // Nested scrolling is turned off so the horizontal list does not compete with an enclosing
        // scroll container.
        train_detail_list.setNestedScrollingEnabled(false);
        train_detail_list.setHasFixedSize(true);
        // The data request happens only here. Its result comes back through getData or showError.
        mPresenter.requestData(vid);
        video_view.setHideAll();
        shareUrl+="id="+vid;
    }

    @Override
    public void getData(CourseListDetailBean courseListDetailBean) {
        // The stored bean is what enables the share button, because onClick checks it for null.
        this.courseListDetailBean = courseListDetailBean;
        setUI();
        video_view.enterFullMode = 0;
        // The video view is set up with the bean's getImg value, using an aspect ratio value of 1
        // and IjkMedia for decoding.
        video_view.setUp(courseListDetailBean.getImg());
        video_view.setAspectRatio(1);
        video_view.setDecodeMedia(IjkMedia.class);

    }

    private void setUI() {
        procedure_text.setText(courseListDetailBean.getProcedure());
        breathe_text.setText(courseListDetailBean.getBreathe());
        motion_text.setText(courseListDetailBean.getMotion());
        error_text.setText(courseListDetailBean.getError());
        trainDetailAdapter.refreshItems(courseListDetailBean.getDetail());
        name.setText(courseListDetailBean.getVideo_name());
    }

    @Override
    @OnClick({R.id.share, R.id.play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:   //分享
                // A tap on share before getData has run is ignored, because the title and link
                // would have no data.
                if (courseListDetailBean == null) {
                    return;
                }
                ShareDialogUtil.showDialog(this,courseListDetailBean.getVideo_name(),shareUrl);
                break;
            case R.id.play:  //播放
                // Tapping the play button toggles playback and then hides the button, so it can be
                // tapped only once.
                video_view.startOrPause();
                play.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        video_view.release();
        video_view.pause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI so the share SDK receives the callback when the user
        // returns from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}
