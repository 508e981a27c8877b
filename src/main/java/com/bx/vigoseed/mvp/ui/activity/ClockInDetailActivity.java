/*
 * Shows one clock-in target and its latest records, and lets the user clock in with a remark,
 * delete the target, or open the full record list. initData reads the target id from the intent.
 * initWidget builds the dialog and adapter and then asks the presenter for the detail. The
 * presenter answers through getData, deleteSuccess, showError and the loading callbacks. data
 * stays null until the first getData, and record_more does nothing before then.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.ClockRecordAdapter;
import com.bx.vigoseed.mvp.bean.ClockDetailBean;
import com.bx.vigoseed.mvp.bean.ClockRecordBean;
import com.bx.vigoseed.mvp.presenter.ClockInDetailPresenter;
import com.bx.vigoseed.mvp.presenter.imp.ClockInDetailImp;
import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.bx.vigoseed.widget.MyAlertDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡详情: 目标信息和最近的打卡记录, 可以带备注打卡、删除目标, 全部记录在 RecordListActivity
 */
public class ClockInDetailActivity extends BaseMVPActivity<ClockInDetailPresenter> implements ClockInDetailImp.View, View.OnClickListener {

    /**
     * 详情页只显示最近的几条记录
     */
    private static final int RECENT_COUNT = 3;

    @BindView(R.id.target_icon)
    ImageView target_icon;
    @BindView(R.id.target_name)
    TextView target_name;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.clock_time)
    TextView clock_time;
    @BindView(R.id.count)
    TextView count;

    @BindView(R.id.record_list)
    RecyclerView record_list;
    @BindView(R.id.empty_view)
    TextView empty_view;

    @BindView(R.id.remark)
    EditText remark;

    private ClockRecordAdapter recordAdapter;

    private LoadingDialog loadingDialog;

    /**
     * Target id from the "id" extra, or -1 when the extra is missing. The same value is sent to
     * requestData, delete and clockIn.
     */
    private int cid;

    /**
     * Last detail received. record_more reads it to hand the whole bean to RecordListActivity.
     */
    private ClockDetailBean data;

    /**
     * The only entry point shown here: it puts the id under the key that initData reads.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, ClockInDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_clock_in_detail;
    }

    @Override
    protected ClockInDetailPresenter bindPresenter() {
        return new ClockInDetailPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        cid = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).fitsSystemWindows(true).init();
        // Created before requestData runs, since showLoading and hideLoading use it without a null
        // check.
        loadingDialog = new LoadingDialog(this, "玩命加载中...");
        record_list.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new ClockRecordAdapter();
        record_list.setAdapter(recordAdapter);
        // Called last, once the adapter is attached, so the getData callback finds a ready list to
        // fill.
        mPresenter.requestData(cid);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        // The isShowing checks keep repeated showLoading or hideLoading calls from stacking or
        // failing on the dialog.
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

    @Override
    @OnClick({R.id.delete, R.id.clock_in, R.id.record_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                MyAlertDialog.create(this, "提示", "确定删除该打卡目标", "确认",
                        v1 -> mPresenter.delete(cid), "取消", null, true, false, false).show();
                break;
            case R.id.clock_in:
                // Sends the remark exactly as typed, possibly empty. No check runs before the
                // request.
                mPresenter.clockIn(cid, remark.getText().toString());
                break;
            case R.id.record_more:
                if (data != null) {
                    RecordListActivity.startActivity(this, data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getData(ClockDetailBean bean) {
        data = bean;
        // img counts from 1: img 1 picks element 0 of Constant.getTargetIcon(), and img 3 picks
        // element 2.
        target_icon.setImageResource(Constant.getTargetIcon().get(bean.getImg() - 1));
        target_name.setText(bean.getTitle());
        signature.setText(bean.getSignature());
        // Produces text such as "<starttime> 至 <endtime>" from the two strings as received.
        date.setText(bean.getStarttime() + " 至 " + bean.getEndtime());
        clock_time.setText("打卡时间 " + bean.getClock_sn_time());
        count.setText("目标打卡" + bean.getDays() + "天，已打卡" + bean.getDkday() + "天");

        // 服务器按时间倒序返回, 前几条就是最近的记录
        List<ClockRecordBean> records = bean.getRecord() == null ? new ArrayList<>() : bean.getRecord();
        // A null record list counts as empty, so the empty view shows and the adapter gets an
        // empty list.
        empty_view.setVisibility(records.size() == 0 ? View.VISIBLE : View.GONE);
        // With 5 records, subList(0, 3) shows the first three. With 2, both are shown. subList is
        // a view backed by the bean's list, not a copy.
        recordAdapter.refreshItems(records.size() > RECENT_COUNT ? records.subList(0, RECENT_COUNT) : records);
        // 打卡成功后会重新请求详情, 这时清空备注
        remark.setText("");
    }

    /**
     * Only closes this screen. The list screen refreshes itself when it resumes.
     */
    @Override
    public void deleteSuccess() {
        // 列表页在 onResume 里重新请求, 删除的目标不再出现
        finish();
    }
}
