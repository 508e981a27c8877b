/*
 * Binds one body test row: name, description, a status icon, and a report link that opens the test
 * report screen with the test's result. The status value decides whether the link is shown and
 * which icon colour is used.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.BodyTestBean;
import com.bx.vigoseed.mvp.ui.activity.TestReportActivity;
import com.bx.vigoseed.utils.StringUtils;

public class BodyTestHolder extends ViewHolderImpl<BodyTestBean> {

    private TextView test_report;
    private TextView title;
    private TextView introduce;
    private ImageView status;

    @Override
    public void initView() {
        test_report = findById(R.id.test_report);
        title = findById(R.id.title);
        introduce = findById(R.id.introduce);
        status = findById(R.id.status);
    }

    @Override
    public void onBind(BodyTestBean data, int position) {

        // The listener is attached whatever the status, and passes data.getResult() unchanged when
        // tapped.
        test_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TestReportActivity.startActivity(getContext(),data.getResult());

            }
        });
        title.setText(data.getName());
        introduce.setText(data.getDescribe());
        // Status 0 hides the report link and shows the grey icon; every other status shows the
        // link and the dark icon. GONE also frees the link's space in the row.
        if (data.getStatus() == 0) {
            test_report.setVisibility(View.GONE);
            Drawable drawable=StringUtils.getColorDrawable(R.color.color_cccccc,R.drawable.select_gray);
            status.setImageDrawable(drawable);
        } else {
            test_report.setVisibility(View.VISIBLE);
            Drawable drawable=StringUtils.getColorDrawable(R.color.color_3b465a,R.drawable.select_normal);
            status.setImageDrawable(drawable);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_body_test;
    }
}
