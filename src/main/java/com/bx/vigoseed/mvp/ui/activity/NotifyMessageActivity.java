/*
 * Shows one system message: startActivity packs the bean into the intent under "data", initData
 * reads it back, and initWidget formats its time and fills the content text.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.mvp.bean.SystemMessageBean;
import com.bx.vigoseed.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 系统通知详情. 已读由消息列表点击时的 /api/systemdetails 标记, 这里只显示传入的消息
 */
public class NotifyMessageActivity extends BaseActivity {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;

    private SystemMessageBean data;

    public static void startActivity(Context context, SystemMessageBean data) {
        Intent intent = new Intent(context, NotifyMessageActivity.class);
        // The key must match the one read in initData; the bean is read back with
        // getSerializableExtra, so it has to travel as Serializable.
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_notify_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        data = (SystemMessageBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        // data is used without a null check, so this relies on the activity being opened through
        // startActivity and on initData running before initWidget.
        time.setText(StringUtils.dateConvert(data.getAddtime(), "yyyy-MM-dd HH:mm:ss"));
        content.setText(data.getContent());
    }
}
