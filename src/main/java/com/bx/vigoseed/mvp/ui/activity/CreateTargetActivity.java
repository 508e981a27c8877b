/*
 * Collects the settings of a new target and sends them to the presenter as one map of strings.
 * initWidget fills the icon grid and weekday grid and prefills the reminder time. Each row tap in
 * onClick opens a date or time dialog, and the dialog writes its choice straight into that row's
 * TextView, so those TextViews hold the form state. Save reads them back, checks each field in a
 * fixed order, builds the request and calls create. createSuc closes the screen once the presenter
 * reports success.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.TargetIconAdapter;
import com.bx.vigoseed.mvp.adapter.WeekSelectAdapter;
import com.bx.vigoseed.mvp.presenter.CreateTargetPresenter;
import com.bx.vigoseed.mvp.presenter.imp.CreateTargetImp;
import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CreateTargetActivity extends BaseMVPActivity<CreateTargetPresenter> implements CreateTargetImp.View, View.OnClickListener {


    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Created on the first showLoading and reused after that, so repeated calls reshow one dialog
     * instead of stacking new ones; hideLoading dismisses it only while it is showing.
     */
    private LoadingDialog loadingDialog;


    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(CreateTargetActivity.this, "玩命加载中...");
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

    @BindView(R.id.icon_list)
    RecyclerView icon_list;
    @BindView(R.id.week_list)
    RecyclerView week_list;


    @BindView(R.id.start_date)
    TextView start_date;

    @BindView(R.id.end_date)
    TextView end_date;

    @BindView(R.id.clock_in)
    TextView clock_in;


    @BindView(R.id.notify_text)
    TextView notify_text;

    private TargetIconAdapter targetIconAdapter;

    private WeekSelectAdapter weekSelectAdapter;

    @BindView(R.id.target_name)
    EditText target_name;

    @BindView(R.id.signature)
    EditText signature;


    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_3b465a)
                .fitsSystemWindows(true)
                .init();
        // Five columns, so the icon list wraps into rows of five; the adapter's selected position
        // later becomes the one-based "img" value.
        icon_list.setLayoutManager(new GridLayoutManager(CreateTargetActivity.this, 5));
        targetIconAdapter = new TargetIconAdapter();
        targetIconAdapter.addItems(Constant.getTargetIcon());
        icon_list.setAdapter(targetIconAdapter);

        // Seven columns, so seven weekday labels from the week_text array fill exactly one row.
        week_list.setLayoutManager(new GridLayoutManager(CreateTargetActivity.this, 7));

        weekSelectAdapter = new WeekSelectAdapter();
        weekSelectAdapter.addItems(StringUtils.getStringArray(R.array.week_text));
        week_list.setAdapter(weekSelectAdapter);


        // Prefills the reminder row with the current time as HH:mm, so it already has a value
        // before the user opens its picker.
        String times = StringUtils.dateConvert(System.currentTimeMillis() / 1000, "HH:mm");
        notify_text.setText(times);
    }

    @Override
    protected CreateTargetPresenter bindPresenter() {
        return new CreateTargetPresenter();
    }

    /**
     * Shows a date dialog that starts on today. Confirm writes the pick into the given TextView as
     * year-month-day and closes the dialog; cancel closes it and leaves the old text in place.
     */
    private void initSelectDate(TextView textView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CreateTargetActivity.this);
        final View view = LayoutInflater.from(CreateTargetActivity.this).inflate(R.layout.select_time_dialog, null);
        final DatePicker datePicker = view.findViewById(R.id.date_picker);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        datePicker.setCalendarViewShown(false);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);

        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months count from zero, hence the +1; month index 2 with day 5 is
                // written as "-03-05", zero-padded so the text has a fixed width.
                textView.setText(String.format("%d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
                textView.setHint("");
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> alertDialog.dismiss());
    }


    /**
     * With signle true, only the start picker is shown, its label is renamed, and the result is
     * one "HH:mm". With false, both pickers are shown and the result is "HH:mm-HH:mm", for example
     * "08:05-09:30".
     */
    private void initSelectTime(TextView textView, boolean signle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CreateTargetActivity.this);
        final View view = LayoutInflater.from(CreateTargetActivity.this).inflate(R.layout.select_start_and_end_time, null);
        final TimePicker star_picker = view.findViewById(R.id.start_date_picker);
        final TimePicker end_picker = view.findViewById(R.id.end_date_picker);
        TextView start_date_text = view.findViewById(R.id.start_date_text);
        LinearLayout end_date_layout = view.findViewById(R.id.end_date_layout);
        if (signle) {
            start_date_text.setText("提醒时间");
            end_date_layout.setVisibility(View.GONE);
        }
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // 24-hour mode keeps hours in 0–23, which matches the %02d:%02d text written on confirm,
        // so no AM/PM marker is needed.
        star_picker.setIs24HourView(true);
        end_picker.setIs24HourView(true);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        star_picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        star_picker.setCurrentMinute(calendar.get(Calendar.MINUTE));

        // Both pickers start at the same current minute. Confirming without changing them gives
        // equal start and end, which the check below accepts.
        end_picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        end_picker.setCurrentMinute(calendar.get(Calendar.MINUTE));

        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            if (signle) {
                String start_time = String.format("%02d:%02d",
                        star_picker.getCurrentHour(),
                        star_picker.getCurrentMinute());

                textView.setText(start_time);
                textView.setHint("");
            } else {
                String start_time = String.format("%02d:%02d",
                        star_picker.getCurrentHour(),
                        star_picker.getCurrentMinute());

                String end_time = String.format("%02d:%02d",
                        end_picker.getCurrentHour(),
                        end_picker.getCurrentMinute());
                long start = StringUtils.getStringToDate(start_time, "HH:mm");
                long end = StringUtils.getStringToDate(end_time, "HH:mm");

                // Only a strictly earlier end is rejected; equal start and end pass. The early
                // return skips dismiss, so the dialog stays open for another choice, and the
                // rejected range never reaches textView.
                if (end < start) {
                    ToastUtils.show("结束时间不能小于开始时间");
                    return;
                }
                textView.setText(start_time + "-" + end_time);
                textView.setHint("");
            }
            alertDialog.dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> alertDialog.dismiss());
    }


    private long startDate;

    private long endDate;

    /**
     * Bound through the binding class as well as through the OnClickListener interface. Four ids
     * open pickers that fill the matching TextView; save validates and submits.
     */
    @Override
    @OnClick({R.id.start_date_layout, R.id.end_date_layout, R.id.clock_in_layout, R.id.notify_time, R.id.save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_date_layout:
                initSelectDate(start_date);
                break;


            case R.id.end_date_layout:
                initSelectDate(end_date);
                break;


            case R.id.clock_in_layout:
                initSelectTime(clock_in, false);
                break;

            case R.id.notify_time:
                initSelectTime(notify_text, true);
                break;


            case R.id.save:
                // The checks run in a fixed order, and the first one that fails shows a toast and
                // returns. So each tap reports one missing field and sends nothing until every
                // check passes.
                if (StringUtils.isEmpty(target_name.getText().toString())) {
                    ToastUtils.show("目标名称不能为空");
                    return;
                }
                // -1 is the adapter's value for no icon chosen.
                if (targetIconAdapter.getSelectIndex() == -1) {
                    ToastUtils.show("请选择一个图标");
                    return;
                }
                if (StringUtils.isEmpty(signature.getText().toString())) {
                    ToastUtils.show("激励语不能为空");
                    return;
                }
                if (StringUtils.isEmpty(start_date.getText().toString())) {
                    ToastUtils.show("开始日期不能为空");
                    return;
                }
                if (StringUtils.isEmpty(end_date.getText().toString())) {
                    ToastUtils.show("结束日期不能为空");
                    return;
                }

                if (StringUtils.isEmpty(clock_in.getText().toString())) {
                    ToastUtils.show("打卡日期不能为空");
                    return;
                }

                if (StringUtils.isEmpty(notify_text.getText().toString())) {
                    ToastUtils.show("提醒时间不能为空");
                    return;
                }


                // getSelectIndex gives the chosen weekday positions; if none are chosen, the
                // request is refused.
                if (weekSelectAdapter.getSelectIndex().size() == 0) {
                    ToastUtils.show("重复日期不能为空");
                    return;
                }


                // Joins the label of each chosen weekday with a trailing comma, in the order the
                // collection returns them. Picking labels "A" and "C" gives "A,C,".
                StringBuilder stringBuilder = new StringBuilder();
                for (int index : weekSelectAdapter.getSelectIndex()) {
                    stringBuilder.append(weekSelectAdapter.getItem(index) + ",");
                }

                Map<String, String> map = new HashMap<>();

                map.put("uid", LoginUtil.getUserIDString());
                map.put("title", target_name.getText().toString());
                // The adapter index is zero-based but is sent one-based: index 0 goes out as "1".
                map.put("img", (targetIconAdapter.getSelectIndex() + 1) + "");
                map.put("signature", signature.getText().toString());
                // Dates and times are sent as the exact text the dialogs wrote, for example
                // "HH:mm-HH:mm" for clock_sn_time.
                map.put("starttime", start_date.getText().toString());
                map.put("endtime", end_date.getText().toString());
                map.put("clock_sn_time", clock_in.getText().toString());
                map.put("reminder", notify_text.getText().toString());
                map.put("day", stringBuilder.toString());
                mPresenter.create(map);
                break;
        }
    }

    @Override
    public void createSuc() {
        finish();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_create_target;
    }
}
