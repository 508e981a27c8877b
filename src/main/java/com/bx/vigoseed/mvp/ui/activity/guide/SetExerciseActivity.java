/*
 * Shows the equipment step of a guided setup: two three-column grids, filled from the yoga_list
 * and train_list string arrays, each let the user pick any number of entries. A GuideSetBean
 * arrives in the launching Intent under "data" and is read in initData. The continue button joins
 * the chosen labels into one string, stores it in the bean, and passes the bean on to
 * SetExercise2Activity. Selections live in two Integer lists that the item click handlers toggle
 * and that each adapter reads back through its ItemSelectIml, so every redraw after
 * notifyDataSetChanged reflects the lists.
 */
package com.bx.vigoseed.mvp.ui.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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

public class SetExerciseActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.set_title)
    TextView set_title;
    @BindView(R.id.yoga_list)
    RecyclerView yoga_list;
    @BindView(R.id.train_list)
    RecyclerView train_list;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.set_title_layout)
    LinearLayout set_title_layout;
    @BindView(R.id.go_on_container)
    LinearLayout go_on_container;
    @BindView(R.id.yoga_title)
    TextView yoga_title;
    @BindView(R.id.go_on)
    TextView go_on;

    private OptionAdapter yogaAdapter;
    private OptionAdapter trainAdapter;
    /**
     * Positions chosen in the yoga grid, in the order they were tapped; that order carries through
     * to the equipment string.
     */
    private List<Integer> yogaSelect=new ArrayList<>();
    private List<Integer> trainSelect=new ArrayList<>();

    private GuideSetBean guideSetBean;


    /**
     * Static launcher. The bean travels as a Serializable extra, and the "data" key must match the
     * one initData reads.
     */
    public static void startActivity(Context context, GuideSetBean guideSetBean){
        Intent intent=new Intent(context,SetExerciseActivity.class);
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
        return R.layout.activity_set_exercise;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        set_title.setText("你的家里有哪些健身器材？");
        go_on.setText("继续");
        // measure(0,0) passes an UNSPECIFIED spec of size 0, so each view reports its natural
        // height before the first layout pass, when getHeight would still return 0.
        set_title_layout.measure(0,0);
        yoga_title.measure(0,0);
        top_layout.measure(0,0);
        go_on_container.measure(0,0);
        // Example: with an app height of 2000 px, top_layout at 300, yoga_title at 60, and 20 dp
        // equal to 60 px at density 3, the result is 1000 − 300 − 60 + 60 = 700. Each adapter then
        // gets 700 / 4 = 175 as its first argument.
        int height= ScreenUtils.getAppSize()[1]/2-top_layout.getMeasuredHeight()-yoga_title.getMeasuredHeight()+ScreenUtils.dpToPx(20);
        yogaAdapter=new OptionAdapter(height/4, 2,false,new ItemSelectIml() {
            @Override
            public int getSelectedPosition() {
                return 0;
            }

            @Override
            public List<Integer> getSelectedPositions() {
                // Returns the live list rather than a copy, so the adapter sees every toggle.
                return yogaSelect;
            }
        });
        yogaAdapter.setOnItemClickListener((view,position)->{
            if(yogaSelect.indexOf(position)!=-1){
                // The Integer cast selects remove(Object), which removes the value rather than the
                // entry at that index. With [2, 0] and position 0 tapped, the list becomes [2],
                // whereas remove(int) would drop the 2.
                yogaSelect.remove((Integer) position);
            }else{
                yogaSelect.add(position);
            }
            // Full refresh, because the adapter rereads the whole selection through
            // getSelectedPositions.
            yogaAdapter.notifyDataSetChanged();
        });
         yoga_list.setLayoutManager(new GridLayoutManager(this,3));
        yoga_list.setAdapter(yogaAdapter);
        // Items are added after the adapter is attached, and the positions stored in yogaSelect
        // index into this array's order.
        yogaAdapter.addItems(Arrays.asList(getResources().getStringArray(R.array.yoga_list)));


        trainAdapter=new OptionAdapter(height/4, 2,false,new ItemSelectIml() {
            @Override
            public int getSelectedPosition() {
                return 0;
            }

            @Override
            public List<Integer> getSelectedPositions() {
                return trainSelect;
            }
        });
        // Same toggle rule as the yoga grid, kept in its own list so the two grids select
        // independently.
        trainAdapter.setOnItemClickListener((view,position)->{
            if(trainSelect.indexOf(position)!=-1){
                trainSelect.remove((Integer) position);
            }else{
                trainSelect.add(position);
            }
            trainAdapter.notifyDataSetChanged();
        });
        train_list.setLayoutManager(new GridLayoutManager(this,3));
        train_list.setAdapter(trainAdapter);
        trainAdapter.addItems(Arrays.asList(getResources().getStringArray(R.array.train_list)));


    }

    @OnClick({R.id.go_on})
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.go_on){
            // Each chosen label is followed by "#", yoga entries first and then training ones.
            // Choosing yoga item A and training item B gives "A#B#". With nothing chosen the bean
            // gets an empty string, since this step requires no selection.
            StringBuilder sb = new StringBuilder();
            for(int index:yogaSelect){
                sb.append(yogaAdapter.getItem(index)+"#");
            }
            for(int index:trainSelect){
                sb.append(trainAdapter.getItem(index)+"#");
            }
            guideSetBean.setEquipment(sb.toString());
            SetExercise2Activity.startActivity(this,guideSetBean);

        }
    }
}
