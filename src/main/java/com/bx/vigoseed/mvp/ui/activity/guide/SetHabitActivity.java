/*
 * Shows the habit step of the guided setup: a vertical single-choice list filled from the habit
 * string array. A tap stores the row's position in selectIndex and redraws, so the adapter, which
 * reads selectIndex through ItemSelectIml, can mark the row. Continue requires a choice, writes
 * the chosen string into the GuideSetBean received under "data", and launches SetSickActivity with
 * that bean.
 */
package com.bx.vigoseed.mvp.ui.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetHabitActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.habit_list)
    RecyclerView habit_list;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_layout)
    LinearLayout title_layout;
    @BindView(R.id.go_on_container)
    LinearLayout go_on_container;
    /**
     * -1 until a row is tapped; after that, an index into data.
     */
    private int selectIndex=-1;
    private GuideSetBean guideSetBean;

    private OptionAdapter optionAdapter;

    /**
     * Replaced in initClick by the list built from the habit array. onClick reads labels from
     * here, so it must hold the same items as the adapter.
     */
    private List<String> data=new ArrayList<>();

    /**
     * The extra key "data" must match the one initData reads.
     */
    public static void startActivity(Context context, GuideSetBean guideSetBean){
        Intent intent=new Intent(context,SetHabitActivity.class);
        intent.putExtra("data",guideSetBean);
        context.startActivity(intent);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        guideSetBean= (GuideSetBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_set_habit;
    }

    @Override
    protected void initClick() {
        super.initClick();
        // measure(0,0) reports each view's natural height before the first layout pass.
        back.measure(0,0);
        title_layout.measure(0,0);
        go_on_container.measure(0,0);
        int screenHeight= ScreenUtils.getAppSize()[1];
        screenHeight=screenHeight-back.getMeasuredHeight()-title_layout.getMeasuredHeight()-go_on_container.getMeasuredHeight();
        // Uses the adapter's other constructor, whose arguments come in a different order from the
        // goal and equipment screens.
        optionAdapter=new OptionAdapter(-1, new ItemSelectIml() {
            @Override
            public int getSelectedPosition() {
                return selectIndex;
            }

            @Override
            public List<Integer> getSelectedPositions() {
                return null;
            }
        }, 1);
        habit_list.setLayoutManager(new LinearLayoutManager(this));
        habit_list.setAdapter(optionAdapter);
        // Arrays.asList wraps the resource array in a fixed-size list. The same list feeds the
        // adapter and the lookup in onClick, so positions line up.
        data=Arrays.asList(getResources().getStringArray(R.array.habit));
        optionAdapter.addItems(data);
        optionAdapter.setOnItemClickListener((view,position)-> {
            // Single choice: a new tap replaces the previous position instead of toggling.
            selectIndex=position;
            optionAdapter.notifyDataSetChanged();
        });

    }

    @OnClick(R.id.go_on)
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.go_on){
            // Without a choice, a toast asks for one and the screen stays put; this also keeps
            // data.get from receiving -1.
            if(selectIndex==-1){
                ToastUtils.show("请选择一项");
                return;
            }
            // Takes the label from data rather than the adapter; both came from the same array, so
            // the position maps to the same text.
            guideSetBean.setHabit(data.get(selectIndex));
            SetSickActivity.startActivity(this,guideSetBean);

        }
    }
}
