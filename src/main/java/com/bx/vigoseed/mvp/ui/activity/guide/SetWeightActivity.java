/*
 * Guide step where the user sets height and weight on two SlidingRuleView rulers. The bean comes
 * in through the "data" extra, the ruler callbacks keep the latest values in two fields, and
 * continue copies both into the bean before starting SetHabitActivity.
 */
package com.bx.vigoseed.mvp.ui.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.mvp.bean.GuideSetBean;
import com.bx.vigoseed.widget.SlidingRuleView;

public class SetWeightActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.heightView)
    SlidingRuleView heightView;
    @BindView(R.id.weightView)
    SlidingRuleView weightView;
    @BindView(R.id.set_title)
    TextView set_title;
    private GuideSetBean guideSetBean;
    /**
     * Set from the rulers' scroll callbacks, which also report the value a ruler starts at.
     */
    private int height;
    /**
     * Updated only by weightView's callback; like height it stays 0 if no value was ever reported.
     */
    private int weight;

    public static void startActivity(Context context, GuideSetBean guideSetBean) {
        Intent intent = new Intent(context, SetWeightActivity.class);
        intent.putExtra("data", guideSetBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_set_weight;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        guideSetBean = (GuideSetBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        set_title.setVisibility(View.GONE);
        // The ruler reports its value as a string, which is parsed to an int here; a value that is
        // not a whole number would throw NumberFormatException.
        heightView.setOnScrollIml(value -> {
            height = Integer.parseInt(value);
        });
        weightView.setOnScrollIml(value -> {
            weight = Integer.parseInt(value);
        });
    }

    @OnClick(R.id.go_on)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.go_on) {
            // The stored values are copied with no range check, so whatever the rulers last
            // reported goes into the bean.
            guideSetBean.setHeight(height);
            guideSetBean.setWeight(weight);
            SetHabitActivity.startActivity(this, guideSetBean);
        }
    }
}
