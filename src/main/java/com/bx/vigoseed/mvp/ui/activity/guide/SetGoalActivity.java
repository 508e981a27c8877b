/*
 * Shows the goal step of the guided setup: a vertical single-choice list filled from the goal_list
 * string array. One fifth of the height left around the header and the continue button is passed
 * to the adapter. Tapping a row stores its position in selectIndex and redraws the list. The
 * continue button refuses to proceed until something is chosen, then writes the chosen label into
 * the GuideSetBean received under "data" and launches SetPartActivity with it.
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

public class SetGoalActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.goal_list)
    RecyclerView goal_list;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_layout)
    LinearLayout title_layout;
    @BindView(R.id.go_on_container)
    LinearLayout go_on_container;
    @BindView(R.id.set_title)
    TextView set_title;


    private GuideSetBean guideSetBean;

    private OptionAdapter optionAdapter;

    /**
     * -1 means nothing chosen yet; otherwise it is a position in the adapter's items.
     */
    private int selectIndex=-1;


    public static void startActivity(Context context, GuideSetBean guideSetBean){
        Intent intent=new Intent(context,SetGoalActivity.class);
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
        return R.layout.activity_set_goal;
    }

    @Override
    protected void initClick() {
        super.initClick();


        set_title.setText("你的运动目标？");
        // measure(0,0) gives each view's natural height before layout has run.
        back.measure(0,0);
        title_layout.measure(0,0);
        go_on_container.measure(0,0);
        int screenHeight= ScreenUtils.getAppSize()[1];
        // Example: an app height of 2000 px with back at 150, title at 200 and the button
        // container at 250 leaves 2000 − 150 − 200 − 250 − 40 = 1360, and the adapter gets 1360 /
        // 5 = 272. The 40 is in pixels, not dp.
        screenHeight=screenHeight-back.getMeasuredHeight()-title_layout.getMeasuredHeight()-go_on_container.getMeasuredHeight()-40;
        optionAdapter=new OptionAdapter(screenHeight/5, 1,true, new ItemSelectIml() {
            @Override
            public int getSelectedPosition() {
                // Read on each redraw, so updating selectIndex and calling notifyDataSetChanged is
                // enough to move the mark.
                return selectIndex;
            }

            @Override
            public List<Integer> getSelectedPositions() {
                return null;
            }
        });
        goal_list.setLayoutManager(new LinearLayoutManager(this));
        goal_list.setAdapter(optionAdapter);
        optionAdapter.addItems(Arrays.asList(getResources().getStringArray(R.array.goal_list)));
        optionAdapter.setOnItemClickListener((view,position)->{
            // Tapping the chosen row again keeps it chosen; nothing resets selectIndex to -1.
            selectIndex=position;
            optionAdapter.notifyDataSetChanged();

        });
    }

    @OnClick(R.id.go_on)
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.go_on){
            // Guards the getItem call below, which needs a real position.
            if(selectIndex==-1){
                ToastUtils.show("请选择一项");
                return;
            }
            // Stores the label text, not the position, then hands the same bean on to the next
            // step.
            guideSetBean.setTarget(optionAdapter.getItem(selectIndex));
            SetPartActivity.startActivity(this,guideSetBean);

        }
    }
}
