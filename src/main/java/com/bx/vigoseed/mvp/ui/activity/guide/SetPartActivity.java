/*
 * Guide step where the user picks exactly one body part to improve from a list loaded from the
 * part_list string array. The GuideSetBean arrives in the "data" extra in initData and goes on to
 * SetExerciseActivity. initClick sizes the rows from the free screen height, wires the adapter to
 * the single index in selectIndex, and onClick stores the chosen item's text as the improve value.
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
import com.bx.vigoseed.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

public class SetPartActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.part_list)
    RecyclerView part_list;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_layout)
    LinearLayout title_layout;
    @BindView(R.id.go_on_container)
    LinearLayout go_on_container;
    @BindView(R.id.set_title)
    TextView set_title;
    private OptionAdapter optionAdapter;
    /**
     * -1 means nothing is chosen yet; onClick refuses to continue in that state.
     */
    private int selectIndex = -1;
    private GuideSetBean guideSetBean;

    @Override
    protected int getContentId() {
        return R.layout.activity_set_part;
    }

    /**
     * The bean travels as a Serializable extra under "data", which initData reads back.
     */
    public static void startActivity(Context context, GuideSetBean guideSetBean) {
        Intent intent = new Intent(context, SetPartActivity.class);
        intent.putExtra("data", guideSetBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        guideSetBean = (GuideSetBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initClick() {
        super.initClick();
        set_title.setText("你想要改善的部位？");
        // measure(0, 0) measures with unspecified size, so the heights are known before the views
        // have been laid out.
        back.measure(0, 0);
        title_layout.measure(0, 0);
        go_on_container.measure(0, 0);
        int height = ScreenUtils.getAppSize()[1];
        // Screen height minus the three bars and 40 is split over 5; for example 1920 - 120 - 200
        // - 160 - 40 = 1400, giving margin 280 for the adapter.
        int realHeight = height - back.getMeasuredHeight() - title_layout.getMeasuredHeight() - go_on_container.getMeasuredHeight() - 40;
        int margin = realHeight / 5;
        // Single choice: the adapter is given the current index and no list of positions.
        optionAdapter = new OptionAdapter(margin, 1, true, new ItemSelectIml() {
            @Override
            public int getSelectedPosition() {
                return selectIndex;
            }

            @Override
            public List<Integer> getSelectedPositions() {
                return null;
            }
        });
        part_list.setLayoutManager(new LinearLayoutManager(this));
        part_list.setAdapter(optionAdapter);
        optionAdapter.addItems(Arrays.asList(getResources().getStringArray(R.array.part_list)));
        // A tap replaces the chosen index, and the full refresh lets every row re-read it, so the
        // previous choice is redrawn too.
        optionAdapter.setOnItemClickListener((view, position) -> {
            selectIndex = position;
            optionAdapter.notifyDataSetChanged();
        });
    }

    @OnClick(R.id.go_on)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.go_on) {
            if (selectIndex == -1) {
                ToastUtils.show("请选择一项");
                return;
            }
            // Stores the row's text, not its index, in the bean.
            guideSetBean.setImprove(optionAdapter.getItem(selectIndex));
            SetExerciseActivity.startActivity(this,guideSetBean);
        }
    }
}
