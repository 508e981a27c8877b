/*
 * Lists the records of one ClockDetailBean passed in through the launching intent. startActivity
 * puts the bean under "data", initData reads it back, and initWidget feeds its records to a
 * vertical list.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.mvp.adapter.ClockRecordAdapter;
import com.bx.vigoseed.mvp.bean.ClockDetailBean;
import com.gyf.immersionbar.ImmersionBar;

public class RecordListActivity extends BaseActivity {

    @BindView(R.id.record_list)
    RecyclerView record_list;

    private ClockRecordAdapter recordAdapter;

    private ClockDetailBean data;

    /**
     * Launching through this method makes sure the "data" extra that initWidget depends on is set.
     */
    public static void startActivity(Context context, ClockDetailBean data) {
        Intent intent = new Intent(context, RecordListActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_record_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        data = (ClockDetailBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).fitsSystemWindows(true).init();
        record_list.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new ClockRecordAdapter();
        record_list.setAdapter(recordAdapter);
        // Relies on initData having run first; the records are added to the adapter once and are
        // not reloaded.
        recordAdapter.addItems(data.getRecord());
    }
}
