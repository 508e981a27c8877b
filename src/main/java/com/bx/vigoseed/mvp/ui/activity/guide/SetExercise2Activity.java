/*
 * The final guide step. It offers two single-choice grids built with OptionAdapter: sex in two
 * columns and age group in three. Each selection is held as an index that its adapter reads back
 * through ItemSelectIml. Continue requires both picks, writes the chosen strings into the
 * GuideSetBean carried from the earlier steps, and posts every field of that bean to myData. On
 * success it stores the returned nickname, avatar and first-login flag in LoginUtil and opens
 * MainActivity in a cleared task. The activity also acts as the BaseView passed to BaseObserver,
 * supplying the error toast and the loading dialog.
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
import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.base.baseinterface.ItemSelectIml;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.adapter.OptionAdapter;
import com.bx.vigoseed.mvp.bean.GuideSetBean;
import com.bx.vigoseed.mvp.bean.LoginResultBean;
import com.bx.vigoseed.mvp.ui.activity.MainActivity;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Last guide step: sex (with the female/male icons of OptionAdapter) and age group. The collected
 * GuideSetBean is saved through /api/mydata, then the main screen opens.
 */
public class SetExercise2Activity extends BaseActivity implements View.OnClickListener, BaseContract.BaseView {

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
    @BindView(R.id.train_title)
    TextView train_title;

    /**
     * Holds the option strings of the sex grid. The selected string is sent as it is, not its
     * index.
     */
    private OptionAdapter sexAdapter;
    private OptionAdapter ageAdapter;
    /**
     * -1 表示还没有选择
     */
    private int sexIndex = -1;
    /**
     * Uses the same -1 rule as sexIndex and is set by the age grid's click listener.
     */
    private int ageIndex = -1;

    private GuideSetBean guideSetBean;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog loadingDialog;

    public static void startActivity(Context context, GuideSetBean guideSetBean) {
        Intent intent = new Intent(context, SetExercise2Activity.class);
        intent.putExtra("data", guideSetBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        guideSetBean = (GuideSetBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_set_exercise2;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        set_title.setText("最后，介绍一下你自己");
        yoga_title.setText("你的性别");
        train_title.setText("你的年龄段");
        go_on.setText("完成");
        // A measure spec of 0 means UNSPECIFIED with size 0, so each view reports its natural
        // height before layout has run.
        set_title_layout.measure(0, 0);
        yoga_title.measure(0, 0);
        top_layout.measure(0, 0);
        go_on_container.measure(0, 0);
        // Half the app height, minus the top block and the sex title, plus 20dp. For example, with
        // an app height of 1920, top_layout 300, yoga_title 60 and 20dp = 60, the result is 960 −
        // 300 − 60 + 60 = 660. The age grid receives a quarter of that, 165.
        int height = ScreenUtils.getAppSize()[1] / 2 - top_layout.getMeasuredHeight() - yoga_title.getMeasuredHeight() + ScreenUtils.dpToPx(20);

        // 性别: 第 0 项显示女性图标，其余显示男性图标
        sexAdapter = new OptionAdapter(true, new ItemSelectIml() {
            @Override
            public int getSelectedPosition() {
                return sexIndex;
            }

            @Override
            public List<Integer> getSelectedPositions() {
                // Single choice only, so no list of positions is needed.
                return null;
            }
        });
        // Rebinding every row clears the highlight on the previous pick as the new one is drawn.
        sexAdapter.setOnItemClickListener((view, position) -> {
            sexIndex = position;
            sexAdapter.notifyDataSetChanged();
        });
        yoga_list.setLayoutManager(new GridLayoutManager(this, 2));
        yoga_list.setAdapter(sexAdapter);
        // Items are added after the adapter is attached, and the strings themselves become the
        // values stored in the bean.
        sexAdapter.addItems(Arrays.asList(getResources().getStringArray(R.array.guide_sex_list)));

        // A quarter of the computed height is passed to this adapter along with its other
        // settings.
        ageAdapter = new OptionAdapter(height / 4, 2, true, new ItemSelectIml() {
            @Override
            public int getSelectedPosition() {
                return ageIndex;
            }

            @Override
            public List<Integer> getSelectedPositions() {
                return null;
            }
        });
        ageAdapter.setOnItemClickListener((view, position) -> {
            ageIndex = position;
            ageAdapter.notifyDataSetChanged();
        });
        train_list.setLayoutManager(new GridLayoutManager(this, 3));
        train_list.setAdapter(ageAdapter);
        ageAdapter.addItems(Arrays.asList(getResources().getStringArray(R.array.guide_age_list)));
    }

    @OnClick({R.id.go_on})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.go_on) {
            // An index of -1 on either grid means no choice has been made there, so nothing is
            // saved.
            if (sexIndex == -1 || ageIndex == -1) {
                ToastUtils.show("请选择一项");
                return;
            }
            // The bean receives the display strings of the chosen items.
            guideSetBean.setSex(sexAdapter.getItem(sexIndex));
            guideSetBean.setBirth(ageAdapter.getItem(ageIndex));
            saveData();
        }
    }

    /**
     * 保存引导页收集的资料
     */
    private void saveData() {
        Map<String, String> map = new HashMap<>();
        // Numeric fields are prefixed with "" to turn them into strings. Every field collected by
        // the earlier steps is sent in the same request.
        map.put("uid", "" + guideSetBean.getUid());
        map.put("nickname", guideSetBean.getNickname());
        map.put("headimgurl", guideSetBean.getHeadimgurl());
        map.put("city", guideSetBean.getCity());
        map.put("sex", guideSetBean.getSex());
        map.put("birth", guideSetBean.getBirth());
        map.put("height", "" + guideSetBean.getHeight());
        map.put("weight", "" + guideSetBean.getWeight());
        map.put("habit", guideSetBean.getHabit());
        map.put("joint", guideSetBean.getJoint());
        map.put("target", guideSetBean.getTarget());
        map.put("improve", guideSetBean.getImprove());
        map.put("equipment", guideSetBean.getEquipment());
        HttpUtil.getInstance().getRequestApi().myData(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<LoginResultBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<LoginResultBean> response) {
                        ToastUtils.show(response.getMsg());
                        LoginUtil.setNickName(response.getData().getNickname());
                        LoginUtil.setHeadImage(response.getData().getHeadimgurl());
                        // Only a states value of exactly "1" stores the first-login flag as true.
                        LoginUtil.setFirstLogin(response.getData().getStates().equals("1"));
                        // 引导页全部关闭，返回键不再回到引导页
                        Intent intent = new Intent(SetExercise2Activity.this, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity already in the
                        // task, including the earlier guide screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        // Request failures are shown as a toast and the user stays on this step,
                        // so they can press complete again.
                        showError(msg);
                    }
                });
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily and kept for later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "玩命加载中...");
        }
        // The isShowing check stops a second show call while the dialog is already visible.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if loading was never shown or the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
