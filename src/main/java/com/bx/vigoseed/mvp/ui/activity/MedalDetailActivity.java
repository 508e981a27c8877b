/*
 * Shows the detail of one medal for the logged-in user: the medal name and how to earn it, a
 * bright or dark icon, and a five-step track of how far the user has got. A caller launches it
 * through startActivity with a medal id. initData reads that id back from the intent and calls
 * getData, whose success callback stores the response in data and then runs initUI. initUI reads
 * data and the bound views, so it must not run before a response has arrived. The loading and
 * error hooks of BaseView do nothing here.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.MyMedalBean;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 勋章详情
 */
public class MedalDetailActivity extends BaseActivity implements BaseContract.BaseView {

    @BindView(R.id.medal_name)
    TextView medal_name;

    @BindView(R.id.medal_icon)
    ImageView medal_icon;
    @BindView(R.id.medal_type)
    TextView medal_type;

    /**
     * Five step markers, switched from the gray to the filled drawable once daily reaches the
     * matching sum_medal condition.
     */
    @BindView(R.id.level_1)
    ImageView level_1;
    @BindView(R.id.level_2)
    ImageView level_2;
    @BindView(R.id.level_3)
    ImageView level_3;
    @BindView(R.id.level_4)
    ImageView level_4;
    @BindView(R.id.level_5)
    ImageView level_5;

    /**
     * Labels under the markers, colored color_4FBDB0 when reached and color_666666 otherwise.
     */
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.text_2)
    TextView text_2;
    @BindView(R.id.text_3)
    TextView text_3;
    @BindView(R.id.text_4)
    TextView text_4;
    @BindView(R.id.text_5)
    TextView text_5;

    /**
     * Four bars between the markers; the bar after the last reached marker fills toward the next
     * condition.
     */
    @BindView(R.id.progress_1)
    ProgressBar progress_1;
    @BindView(R.id.progress_2)
    ProgressBar progress_2;
    @BindView(R.id.progress_3)
    ProgressBar progress_3;
    @BindView(R.id.progress_4)
    ProgressBar progress_4;

    /**
     * Medal id from the launching intent, -1 when the extra is missing, and sent unchanged to the
     * detail request.
     */
    private int mid;

    /**
     * Null until the detail request succeeds; initUI is called only right after it is assigned.
     */
    private MyMedalBean data;


    /**
     * The extra key mid must match the one read in initData, or the id falls back to -1.
     */
    public static void startActivity(Context mContext, int mid) {
        Intent intent = new Intent(mContext, MedalDetailActivity.class);
        intent.putExtra("mid", mid);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_medal_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mid = getIntent().getIntExtra("mid", -1);
        getData();
    }

    @Override
    protected void initClick() {
        super.initClick();
        // Colors the status bar with color_3b465a and lets the content fit below the system bars.
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).fitsSystemWindows(true).init();
    }

    /**
     * 获取勋章详情数据
     */
    public void getData() {
        // Requests the detail for the current user id and mid. initUI changes views, so the
        // success callback relies on the composed RxScheduler transformer to deliver it on the
        // main thread.
        HttpUtil.getInstance().getRequestApi().medalDetail(
                LoginUtil.getUserID(), mid)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<MyMedalBean>>(this) {

                    @Override
                    public void onSuccess(BaseResponse<MyMedalBean> response) {
                        // data must be assigned before initUI, which reads only this field.
                        data = response.getData();
                        initUI();
                    }

                    // On failure data stays null and initUI never runs, so the views keep their
                    // layout defaults.
                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    private void initUI() {
        medal_name.setText(data.getMedal().getSort_name());
        // The description keeps the first five characters of sort_name when it contains 千卡 and the
        // first four otherwise, then appends medal_name. For example, a sort_name of ABCDEF
        // without 千卡 gives ABCD followed by the medal name.
        String replaceType = data.getMedal().getSort_name().contains("千卡") ?
                data.getMedal().getSort_name().substring(0, 5) : data.getMedal().getSort_name().substring(0, 4);
        medal_type.setText(replaceType + data.getMedal().getMedal_name() + "可获得该勋章");
        // daily is the user's own figure for the medal's category, compared below against every
        // condition.
        int daily = 0;
        // sort_id picks the figure: 1 day, 2 drilltime, 4 fat, 5 dynamic. Any other id, 3
        // included, leaves daily at 0.
        switch (data.getMedal().getSort_id()) {
            case 1:
                daily = data.getDay();
                break;
            case 2:
                daily = data.getDrilltime();
                break;
            case 4:
                daily = data.getFat();
                break;
            case 5:
                daily = data.getDynamic();
                break;
        }
        // Bright image once daily reaches this medal's own condition, dark otherwise.
        if (daily >= data.getMedal().getCondition()) {
            Glide.with(this)
                    .load(data.getMedal().getBright_img())
                    .into(medal_icon);
        } else {
            Glide.with(this)
                    .load(data.getMedal().getDark_img())
                    .into(medal_icon);
        }
        // The chain finds the first of the five sum_medal conditions that daily is still below and
        // lights every marker before it. With conditions 7, 30, 60, 100, 180 and daily 45, the
        // third branch runs: markers 1 and 2 are lit, bar 1 is at 100, and bar 2 has max 60 and
        // progress 45. Below the first condition no bar is touched, so the bars keep their layout
        // values.
        if (daily < data.getSum_medal().get(0).getCondition()) {
            level_1.setImageResource(R.drawable.medal_progress_gray);
            level_2.setImageResource(R.drawable.medal_progress_gray);
            level_3.setImageResource(R.drawable.medal_progress_gray);
            level_4.setImageResource(R.drawable.medal_progress_gray);
            level_5.setImageResource(R.drawable.medal_progress_gray);

            text_1.setTextColor(StringUtils.getColor(R.color.color_666666));
            text_2.setTextColor(StringUtils.getColor(R.color.color_666666));
            text_3.setTextColor(StringUtils.getColor(R.color.color_666666));
            text_4.setTextColor(StringUtils.getColor(R.color.color_666666));
            text_5.setTextColor(StringUtils.getColor(R.color.color_666666));
        } else if (daily >= data.getSum_medal().get(0).getCondition()
                && daily < data.getSum_medal().get(1).getCondition()) {
            level_1.setImageResource(R.drawable.medal_progress_icon);
            level_2.setImageResource(R.drawable.medal_progress_gray);
            level_3.setImageResource(R.drawable.medal_progress_gray);
            level_4.setImageResource(R.drawable.medal_progress_gray);
            level_5.setImageResource(R.drawable.medal_progress_gray);

            text_1.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_2.setTextColor(StringUtils.getColor(R.color.color_666666));
            text_3.setTextColor(StringUtils.getColor(R.color.color_666666));
            text_4.setTextColor(StringUtils.getColor(R.color.color_666666));
            text_5.setTextColor(StringUtils.getColor(R.color.color_666666));

            // Max is set before progress because ProgressBar clamps progress to the current max;
            // in the opposite order, a daily above the old max would be cut down to it.
            progress_1.setMax(data.getSum_medal().get(1).getCondition());
            progress_1.setProgress(daily);
            progress_2.setProgress(0);
            progress_3.setProgress(0);
            progress_4.setProgress(0);
        } else if (daily >= data.getSum_medal().get(1).getCondition()
                && daily < data.getSum_medal().get(2).getCondition()) {
            level_1.setImageResource(R.drawable.medal_progress_icon);
            level_2.setImageResource(R.drawable.medal_progress_icon);
            level_3.setImageResource(R.drawable.medal_progress_gray);
            level_4.setImageResource(R.drawable.medal_progress_gray);
            level_5.setImageResource(R.drawable.medal_progress_gray);

            text_1.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_2.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_3.setTextColor(StringUtils.getColor(R.color.color_666666));
            text_4.setTextColor(StringUtils.getColor(R.color.color_666666));
            text_5.setTextColor(StringUtils.getColor(R.color.color_666666));

            progress_1.setProgress(100);
            progress_2.setMax(data.getSum_medal().get(2).getCondition());
            progress_2.setProgress(daily);
            progress_3.setProgress(0);
            progress_4.setProgress(0);
        } else if (daily >= data.getSum_medal().get(2).getCondition()
                && daily < data.getSum_medal().get(3).getCondition()) {
            level_1.setImageResource(R.drawable.medal_progress_icon);
            level_2.setImageResource(R.drawable.medal_progress_icon);
            level_3.setImageResource(R.drawable.medal_progress_icon);
            level_4.setImageResource(R.drawable.medal_progress_gray);
            level_5.setImageResource(R.drawable.medal_progress_gray);

            text_1.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_2.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_3.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_4.setTextColor(StringUtils.getColor(R.color.color_666666));
            text_5.setTextColor(StringUtils.getColor(R.color.color_666666));

            progress_1.setProgress(100);
            progress_2.setProgress(100);
            progress_3.setMax(data.getSum_medal().get(3).getCondition());
            progress_3.setProgress(daily);
            progress_4.setProgress(0);
        } else if (daily >= data.getSum_medal().get(3).getCondition()
                && daily < data.getSum_medal().get(4).getCondition()) {
            level_1.setImageResource(R.drawable.medal_progress_icon);
            level_2.setImageResource(R.drawable.medal_progress_icon);
            level_3.setImageResource(R.drawable.medal_progress_icon);
            level_4.setImageResource(R.drawable.medal_progress_icon);
            level_5.setImageResource(R.drawable.medal_progress_gray);

            text_1.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_2.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_3.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_4.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_5.setTextColor(StringUtils.getColor(R.color.color_666666));

            progress_1.setProgress(100);
            progress_2.setProgress(100);
            progress_3.setProgress(100);
            progress_4.setMax(data.getSum_medal().get(4).getCondition());
            progress_4.setProgress(daily);
        } else {
            level_1.setImageResource(R.drawable.medal_progress_icon);
            level_2.setImageResource(R.drawable.medal_progress_icon);
            level_3.setImageResource(R.drawable.medal_progress_icon);
            level_4.setImageResource(R.drawable.medal_progress_icon);
            level_5.setImageResource(R.drawable.medal_progress_icon);

            text_1.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_2.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_3.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_4.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
            text_5.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));

            progress_1.setProgress(100);
            progress_2.setProgress(100);
            progress_3.setProgress(100);
            progress_4.setProgress(100);
        }
    }

    /**
     * Loading and error hooks required by BaseContract.BaseView; none is used on this screen.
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
