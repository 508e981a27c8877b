/*
 * Shows a month calendar, the planned courses for a chosen day, a list of recommended courses, and
 * a bar of finished versus planned courses. On first visibility it styles the calendar, sets up
 * two lists that both use PlanAdapter, and asks the presenter for today's plan. Picking a date on
 * the calendar requests that date instead, and every later return to visibility repeats the
 * request for the last picked date. getData marks each course by whether its vertical video
 * already exists on disk, fills both lists and sizes the progress row. Taps open course detail,
 * and the add button hands over to MainActivity.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.fragment.BaseMVPFragment;
import com.bx.vigoseed.mvp.adapter.PlanAdapter;
import com.bx.vigoseed.mvp.bean.PlanBean;
import com.bx.vigoseed.mvp.bean.PlanPackageBean;
import com.bx.vigoseed.mvp.presenter.PlanPresenter;
import com.bx.vigoseed.mvp.presenter.imp.PlanImp;
import com.bx.vigoseed.mvp.ui.activity.CurseDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.MainActivity;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.MD5Util;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.widget.CustomPainter;
import com.bx.vigoseed.utils.Constant;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.listener.OnCalendarChangedListener;

import java.text.DecimalFormat;

import org.joda.time.LocalDate;

public class PlanFragment extends BaseMVPFragment<PlanPresenter> implements View.OnClickListener, PlanImp.View {


    @BindView(R.id.calendar_last)
    ImageView calendar_last;
    @BindView(R.id.calendar_next)
    ImageView calendar_next;
    @BindView(R.id.calendar)
    MonthCalendar monthCalendar;
    @BindView(R.id.select_date)
    TextView select_date;
    @BindView(R.id.plan_list)
    RecyclerView plan_list;
    @BindView(R.id.plan_recommend_list)
    RecyclerView plan_recommend_list;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.progress_icon_max)
    LinearLayout progress_icon_max;
    @BindView(R.id.progress_image_weight)
    LinearLayout progress_image_weight;
    @BindView(R.id.progress_image)
    ImageView progress_image;
    @BindView(R.id.finish_progress)
    TextView finish_progress;

    private PlanAdapter planAdapter;
    /**
     * Plan items are identified by getCourse_id and recommended items by getId, both for the
     * download check and for opening details.
     */
    private PlanAdapter recommendAdapter;
    // The date last picked on the calendar, as yyyy-MM-dd; null until the first pick (today).
    private String selectDate;

    @Override
    protected PlanPresenter bindPresenter() {
        return new PlanPresenter();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onFirstUserVisible() {
        CustomPainter customPainter = new CustomPainter(getContext());
        customPainter.initColor(0xffffffff, 0xff000000, 0xffffffff, StringUtils.getColor(R.color.color_4FBDB0), 0xffffffff, 0xff000000);
        monthCalendar.setCalendarPainter(customPainter); //设置外观
        monthCalendar.setDefaultSelect(true);
        calendar_last.setImageDrawable(StringUtils.getColorDrawable(R.color.white, R.drawable.calendar_last));
        calendar_next.setImageDrawable(StringUtils.getColorDrawable(R.color.white, R.drawable.calendar_next));
        // The header shows only year and month, while selectDate keeps the full day and drives the
        // plan request.
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                Log.i(getClass().getName(), localDate.toString("yyyy年MM月"));
                select_date.setText(localDate.toString("yyyy年MM月"));
                selectDate = localDate.toString("yyyy-MM-dd");
                mPresenter.getPlan(selectDate);
            }
        });
        // dateConvert is given seconds, hence the division of the millisecond clock by 1000.
        select_date.setText(StringUtils.dateConvert(System.currentTimeMillis() / 1000, "yyyy年MM月"));
        plan_list.setLayoutManager(new LinearLayoutManager(getContext()));
        planAdapter = new PlanAdapter();
        plan_list.setAdapter(planAdapter);
        // Today's plan is requested in the same yyyy-MM-dd form that the calendar listener stores
        // in selectDate.
        mPresenter.getPlan(StringUtils.dateConvert(System.currentTimeMillis() / 1000, "yyyy-MM-dd"));

        plan_recommend_list.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendAdapter = new PlanAdapter();
        plan_recommend_list.setAdapter(recommendAdapter);
        planAdapter.setOnItemClickListener((view, position) -> {
            // Plan rows open details by course id; recommended rows below open by item id with the
            // extra true argument.
            CurseDetailActivity.startActivity(getContext(), planAdapter.getItem(position).getCourse_id());
        });
        recommendAdapter.setOnItemClickListener((view, position) -> {
            CurseDetailActivity.startActivity(getContext(), recommendAdapter.getItem(position).getId(), true);
        });

    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserVisible() {
        // Every return to visibility reloads the plans of the date last picked on the calendar,
        // or today's before any pick.
        mPresenter.getPlan(selectDate != null ? selectDate : StringUtils.dateConvert(System.currentTimeMillis() / 1000, "yyyy-MM-dd"));
    }

    @Override
    protected void onUserInvisible() {

    }

    @OnClick({R.id.calendar_last, R.id.calendar_next, R.id.add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calendar_last:
                monthCalendar.toLastPager();
                break;
            case R.id.calendar_next:
                monthCalendar.toNextPager();
                break;
            case R.id.add:
                ((MainActivity) this.getActivity()).setCourseTbaByPlan();
                break;
        }
    }

    @Override
    public void getData(PlanPackageBean planPackageBean) {
        // Each item needs at least one url entry whose vertical_video value is a String; only the
        // first entry is checked.
        for (PlanBean planBean : planPackageBean.getPlan()) {
            planBean.setHasDownload(isVerticalVideoDownloaded((String) planBean.getUrl().get(0).get("vertical_video"), planBean.getCourse_id()));
        }
        for (PlanBean planBean : planPackageBean.getRecommend()) {
            planBean.setHasDownload(isVerticalVideoDownloaded((String) planBean.getUrl().get(0).get("vertical_video"), planBean.getId()));
        }
        // The lists are filled after the download flags are set, so the adapters see the flags
        // from their first bind.
        planAdapter.refreshItems(planPackageBean.getPlan());
        recommendAdapter.refreshItems(planPackageBean.getRecommend());
        // The bar's maximum is the number of planned courses, and its position is the number
        // finished.
        progress.setMax(planPackageBean.getPlan_sum());
        progress.setProgress(planPackageBean.getFinish());

        // With no planned courses the bar shows 0% and the image sits at the start of a full-width
        // box.
        if (planPackageBean.getPlan_sum() == 0) {
            LinearLayout.LayoutParams progressWeight = (LinearLayout.LayoutParams) progress_image_weight.getLayoutParams();
            // The row goes back to one unit, as the layout has it.
            progress_icon_max.setWeightSum(1);
            progressWeight.weight = 1;
            progress_image_weight.setLayoutParams(progressWeight);
            progress_image.setScaleType(ImageView.ScaleType.FIT_START);
            finish_progress.setText("已完成" + 0 + "%");
        } else {
            // The weight sum is the plan count and the image box's weight is the finished count,
            // so the box takes finish/plan_sum of the row: 3 of 4 finished fills three quarters.
            progress_icon_max.setWeightSum(planPackageBean.getPlan_sum());
            LinearLayout.LayoutParams progressWeight = (LinearLayout.LayoutParams) progress_image_weight.getLayoutParams();
            // With none finished, the box keeps half a unit rather than zero: for 4 planned that
            // is an eighth of the row.
            progressWeight.weight = planPackageBean.getFinish() == 0 ? 0.5f : planPackageBean.getFinish();
            progress_image_weight.setLayoutParams(progressWeight);
            // For example 2 of 3 finished gives 66.67, which the "#" pattern rounds to a whole
            // number, shown as 67%.
            double finishProgress = (double) planPackageBean.getFinish() / (double) planPackageBean.getPlan_sum() * 100;
            DecimalFormat decimalFormat = new DecimalFormat("#");
            // FIT_END places the image at the end of its weighted box, so it marks how far the
            // finished share reaches.
            progress_image.setScaleType(ImageView.ScaleType.FIT_END);
            finish_progress.setText("已完成" + decimalFormat.format(finishProgress) + "%");
        }
    }


    /**
     * Rebuilds the local path for a course video: the full URL is BASE_URL plus the relative url,
     * its MD5 becomes the file name, and the course id and URL extension complete the path. Any
     * change to this naming makes files saved under the old naming look absent.
     */
    private boolean isVerticalVideoDownloaded(String url, int id) {
        url = Constant.BASE_URL + url;
        String fileName = MD5Util.md5(url);
        String filePath = FileUtils.getVideoPath("" + id, fileName, FileUtils.getExtensionName(url));
        return FileUtils.isFileExists(filePath);
    }
}
