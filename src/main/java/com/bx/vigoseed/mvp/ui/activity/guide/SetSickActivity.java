/*
 * Guide step where the user ticks any number of joint conditions from the sick_list string array.
 * The bean comes in through the "data" extra, the adapter reads the ticked positions from
 * selectIndex, and each tap toggles one position. On continue the ticked items are joined into one
 * string stored as joint, and the bean moves on to SetGoalActivity.
 */
package com.bx.vigoseed.mvp.ui.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.base.baseinterface.ItemSelectIml;
import com.bx.vigoseed.mvp.adapter.OptionAdapter;
import com.bx.vigoseed.mvp.bean.GuideSetBean;
import com.bx.vigoseed.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetSickActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.sick_list)
    RecyclerView sick_list;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_layout)
    LinearLayout title_layout;
    @BindView(R.id.go_on_container)
    LinearLayout go_on_container;
    @BindView(R.id.set_title)
    TextView set_title;
    @BindView(R.id.go_on)
    TextView go_on;
    private OptionAdapter optionAdapter;
    /**
     * Ticked positions in the order they were tapped; that order is also the order of the joint
     * string.
     */
    private List<Integer> selectIndex = new ArrayList<>();
    private GuideSetBean guideSetBean;

    @Override
    protected int getContentId() {
        return R.layout.activity_set_sick;
    }

    public static void startActivity(Context context, GuideSetBean guideSetBean) {
        Intent intent = new Intent(context, SetSickActivity.class);
        intent.putExtra("data", guideSetBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        guideSetBean = (GuideSetBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        back.measure(0, 0);
        title_layout.measure(0, 0);
        go_on_container.measure(0, 0);
        int height = ScreenUtils.getAppSize()[1];
        // Same free-height calculation as the part screen but divided by 7; for example 1400 free
        // pixels give a margin of 200.
        int realHeight = height - back.getMeasuredHeight() - title_layout.getMeasuredHeight() - go_on_container.getMeasuredHeight() - 40;
        int margin = realHeight / 7;
        set_title.setText("你是否有下列关节疾病？");
        // Multiple choice: the single index is always -1 and the adapter reads the list instead.
        optionAdapter = new OptionAdapter(margin, 1, false, new ItemSelectIml() {
            @Override
            public int getSelectedPosition() {
                return -1;
            }

            @Override
            public List<Integer> getSelectedPositions() {
                return selectIndex;
            }
        });
        optionAdapter.setOnItemClickListener((view, position) -> {
            // A position already in the list is removed and any other is added, so a second tap on
            // a row unticks it.
            if (selectIndex.indexOf(position) != -1) {
                // Boxing to Integer picks remove(Object), which removes the value; passing the int
                // would remove by index.
                selectIndex.remove((Integer) position);
            } else {
                selectIndex.add(position);
            }
            optionAdapter.notifyDataSetChanged();
        });
        sick_list.setLayoutManager(new LinearLayoutManager(this));
        sick_list.setAdapter(optionAdapter);
        optionAdapter.addItems(Arrays.asList(getResources().getStringArray(R.array.sick_list)));
    }

    @OnClick(R.id.go_on)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.go_on) {
            // Each item is followed by '#', so ticking rows 2 and then 0 gives "item2#item0#";
            // with nothing ticked joint is an empty string and the step still continues.
            StringBuilder builder = new StringBuilder();
            for (int index : selectIndex) {
                builder.append(optionAdapter.getItem(index) + "#");
            }
            guideSetBean.setJoint(builder.toString());
            SetGoalActivity.startActivity(this, guideSetBean);
        }
    }
}
