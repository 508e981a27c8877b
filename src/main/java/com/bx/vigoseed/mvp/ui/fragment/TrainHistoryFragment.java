/*
 * Shows training history for one period, picked by the "type" argument: 1 is today by hour, 2 is a
 * week by day, 3 is the current month by day and 4 is the current year by month. On first
 * visibility it sets up the list and chart, then requests history for the logged-in user and that
 * type. On success, initUI fills the progress ring, totals and list, builds timeMap from the
 * per-slot sums, and calls setData to plot one point per slot. The x-axis formatter and setData
 * must agree on what each slot index means, since labels are derived from the index alone.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.fragment.BaseLazyFragment;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.adapter.TrainHistoryAdapter;
import com.bx.vigoseed.mvp.bean.HistoryPackage;
import com.bx.vigoseed.mvp.ui.activity.CurseDetailActivity;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.TimeUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.CircleProgressView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainHistoryFragment extends BaseLazyFragment {
    @BindView(R.id.circle_progress)
    CircleProgressView circle_progress;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.train_count)
    TextView train_count;
    @BindView(R.id.train_kcal)
    TextView train_kcal;
    @BindView(R.id.train_time)
    TextView train_time;
    @BindView(R.id.current_date)
    TextView current_date;

    private TrainHistoryAdapter trainHistoryAdapter;
    /**
     * Period selector from the arguments, from 1 to 4. Any other value gets a plain numeric axis,
     * an empty line and no date label.
     */
    private int type;
    /**
     * Null until the request succeeds. initUI does nothing while it is null.
     */
    private HistoryPackage historyPackage;
    /**
     * Maps each sum_day time string to its fat value. setData looks up one key per slot and plots
     * 0 where a key is absent, so entries whose string matches no slot are never drawn.
     */
    private Map<String, Integer> timeMap = new HashMap<>();

    @Override
    protected void initData() {
        // The fragment must be created with arguments. Without a "type" entry it shows the daily
        // view.
        type = getArguments().getInt("type", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train_history;
    }

    @Override
    protected void initViewData(View view) {

    }

    @Override
    protected void onBindPresenter() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initImmersionBar() {

    }


    @Override
    protected void onFirstUserVisible() {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        trainHistoryAdapter = new TrainHistoryAdapter();
        list.setAdapter(trainHistoryAdapter);
        // The chart is configured before the request starts, so the data set added later picks up
        // these axis settings.
        initChart();
        HttpUtil.getInstance().getRequestApi().historyList(LoginUtil.getUserID(), type)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<HistoryPackage>>(null) {
                    @Override
                    public void onSuccess(BaseResponse<HistoryPackage> response) {
                        historyPackage = response.getData();
                        initUI();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }
                });


        trainHistoryAdapter.setOnItemClickListener((view, position) -> {
            // Opens the detail screen for the tapped row's cid.
            CurseDetailActivity.startActivity(getContext(), trainHistoryAdapter.getItem(position).getCid());
        });
    }

    protected void onFirstUserInvisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    private void initChart() {
        chart.setExtraOffsets(0, 0, 15, 10);
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(false);

        // enable scaling and dragging
        chart.setDragEnabled(false);
        // With touch, drag and scaling off, the chart is display-only.
        chart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);


        XAxis xAxis = chart.getXAxis();
        xAxis.setGridColor(StringUtils.getColor(R.color.color_E5E5E5));
        xAxis.enableGridDashedLine(10f, 2f, 0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setTextSize(12);
        xAxis.setTextColor(StringUtils.getColor(R.color.color_3A4659));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Day labels are the float value followed by "H", so x 5 shows "5.0H". The last
                // slot, x 24, is shown as "23.0H".
                if (type == 1) {
                    if (value == 24) {
                        value--;
                        return value + "H";
                    } else {
                        return value + "H";
                    }
                } else if (type == 2) {
                    // Uses the same week-day list that setData uses for its keys, so each label
                    // names the day whose value sits at that index.
                    List<String> weekDayList = TimeUtils.getWeekDayList(System.currentTimeMillis(), "MM-dd");
                    return weekDayList.get((int) value);
                } else if (type == 3) {
                    Calendar instance = Calendar.getInstance();
                    // Calendar.MONTH counts from zero, hence the + 1. In March, x 4 shows "3-5",
                    // which matches setData's key "03-05".
                    return (instance.get(Calendar.MONTH) + 1) + "-" + ((int) value + 1);
                } else if (type == 4) {
                    // Year labels are the year prefix plus month x + 1, so x 3 shows month 4. The
                    // single exception is x 10, which gets x + 2, so 12.
                    return StringUtils.dateConvert(System.currentTimeMillis() / 1000, "yyyy-") +
                            (value == 10f ? (int) (value + 2) : (int) (value + 1));
                }
                return value + "";
            }
        });
        // Keeps the label step at one slot or more, so the formatter only sees whole indexes.
        xAxis.setGranularity(1f);
        if (type == 1) {
            xAxis.setLabelCount(8);
            xAxis.setTextSize(10);
        } else if (type == 3) {
            xAxis.setLabelCount(8);
        } else if (type == 4) {
            xAxis.setLabelCount(6);
            xAxis.setTextSize(9);
        }


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(StringUtils.getColor(R.color.color_E5E5E5));
        leftAxis.enableGridDashedLine(10f, 2f, 0);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(StringUtils.getColor(R.color.color_3A4659));
        leftAxis.setTextSize(12);
        leftAxis.setLabelCount(6);
        // The fill below reaches down to this minimum of 0.
        leftAxis.setAxisMinimum(0f);


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.getLegend().setEnabled(false);

        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(StringUtils.getColor(R.color.color_3A4659));

        chart.animateXY(100, 100);
        chart.invalidate();
        chart.setVisibility(View.VISIBLE);
    }


    /**
     * For the day view, count is the last hour, and the loop includes it, giving 25 points for 24.
     * For the month and year views it is the number of slots. The week view ignores it and takes
     * its length from the week-day list.
     */
    private void setData(int count) {
        // With no history the chart stays as showEmptyView cleared it, showing the no-data text.
        if (historyPackage.getList().size() == 0) {
            return;
        }
        ArrayList<Entry> values = new ArrayList<Entry>();
        if (type == 1) {
            for (int i = 0; i <= count; i++) {
                // Hour keys are unpadded, so x 7 reads key "7".
                float val = timeMap.get(String.valueOf(i)) == null ? 0f : timeMap.get(String.valueOf(i));
                values.add(new Entry(i, val));
            }
        } else if (type == 2) {
            List<String> weekDayList = TimeUtils.getWeekDayList(System.currentTimeMillis(), "MM-dd");
            for (int i = 0; i < weekDayList.size(); i++) {
                float val = timeMap.get(weekDayList.get(i)) == null ? 0f : timeMap.get(weekDayList.get(i));
                values.add(new Entry(i, val));
            }
        } else if (type == 3) {
            // Exclusive loop: count 30 gives 30 points, with keys from "MM-01" to "MM-30".
            for (int i = 0; i < count; i++) {
                // i = 0 in March reads key "03-01".
                String month = StringUtils.dateConvert(System.currentTimeMillis() / 1000, "MM");
                DecimalFormat decimalFormat = new DecimalFormat("00");
                String day = decimalFormat.format((i + 1));
                float val = timeMap.get(month + "-" + day) == null ? 0f : timeMap.get(month + "-" + day);
                values.add(new Entry(i, val));
            }
        } else if (type == 4) {
            for (int i = 0; i < count; i++) {
                String year = StringUtils.dateConvert(System.currentTimeMillis() / 1000, "yyyy-");
                DecimalFormat decimalFormat = new DecimalFormat("00");
                String month = decimalFormat.format((i + 1));
                // i = 2 reads the current year's prefix followed by "03".
                float val = timeMap.get(year + month) == null ? 0f : timeMap.get(year + month);
                values.add(new Entry(i, val));
            }
        }


        // A later call only swaps the values in the existing set, so the styling applied in the
        // else branch is kept.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1;

            set1 = new LineDataSet(values, "DataSet 1");

            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setColor(StringUtils.getColor(R.color.color_14eddf));
            set1.setFillColor(StringUtils.getColor(R.color.color_14eddf));
            set1.setFillAlpha(255);
            // The fill runs down to the left axis minimum, which initChart sets to 0.
            set1.setFillFormatter((dataSet, dataProvider) -> chart.getAxisLeft().getAxisMinimum());

            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            data.setDrawValues(false);

            // set data
            chart.setData(data);
            chart.invalidate();


        }
    }

    private void setKcalByTime() {
        // A later entry with the same time string replaces an earlier one.
        for (HistoryPackage.SumDayBean sumDayBean : historyPackage.getSum_day()) {
            timeMap.put(sumDayBean.getTime(), sumDayBean.getFat());
        }
    }

    private void initUI() {
        if (historyPackage != null) {
            // The second argument falls back to 100 when sum is 0. For example, kcal 30 with sum 0
            // animates against 100.
            circle_progress.startAnimProgress(historyPackage.getKcal(),
                    historyPackage.getSum() == 0 ? 100 : historyPackage.getSum(), 100);
            train_count.setText(historyPackage.getNum() + "");
            train_kcal.setText(historyPackage.getKcal() + "");
            train_time.setText(historyPackage.getTime());
            // An empty list leaves the adapter untouched and clears the chart to its no-data text.
            if (historyPackage.getList().size() == 0) {
                showEmptyView();
            } else {
                trainHistoryAdapter.refreshItems(historyPackage.getList());
            }
            // timeMap is filled even for an empty list, but setData then returns at once.
            setKcalByTime();
            if (type == 1) {
                current_date.setText(StringUtils.dateConvert(System.currentTimeMillis() / 1000, "MM月dd日"));
                setData(24);
            } else if (type == 2) {
                current_date.setText(StringUtils.dateConvert(System.currentTimeMillis() / 1000, "MM月"));
                // The week view passes 0, since setData ignores count for it.
                setData(0);
            } else if (type == 3) {
                current_date.setText(StringUtils.dateConvert(System.currentTimeMillis() / 1000, "MM月"));
                // Days in the current month, so April gives 30 points.
                setData(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH));
            } else if (type == 4) {
                current_date.setText(StringUtils.dateConvert(System.currentTimeMillis() / 1000, "yyyy年"));
                setData(12);
            }

        }
    }


    /**
     * Removes the chart's data so it draws the no-data text instead of a line. initUI calls it
     * when the history list is empty.
     */
    public void showEmptyView() {
        chart.clear();
        chart.notifyDataSetChanged();
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(StringUtils.getColor(R.color.color_3A4659));
        chart.invalidate();
    }

}
