/*
 * Shows a two-page ranking screen whose data the presenter fetches by list type and period. Tabs
 * set the type, a drop-down popup sets the period, and each change calls requestData with both.
 * The presenter answers through getData, which fills the user's avatar and summary line and hands
 * the data to the page fragment for the current type. The type and day fields are shared state
 * that is read again when the answer arrives, so the summary reflects the selection at answer
 * time, not the one in force when that request was sent.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.BodyInfoListAdapter;
import com.bx.vigoseed.mvp.adapter.MyPagerAdapter;
import com.bx.vigoseed.mvp.bean.RankInfoListBean;
import com.bx.vigoseed.mvp.presenter.RankListPresenter;
import com.bx.vigoseed.mvp.presenter.imp.RankListImp;
import com.bx.vigoseed.mvp.ui.fragment.RankListFragment;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.RecycleViewDivider;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class RankListActivity extends BaseMVPActivity<RankListPresenter> implements RankListImp.View, View.OnClickListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.select_type)
    LinearLayout select_type;
    @BindView(R.id.rank_type)
    TextView rank_type;
    @BindView(R.id.list_pager)
    ViewPager list_pager;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.info)
    TextView info;

    private MyPagerAdapter myPagerAdapter;
    /**
     * Kept as fields because getData pushes each answer straight into the fragment that matches
     * the current type.
     */
    private RankListFragment kcalFragment;
    private RankListFragment exerciseFragment;

    /**
     * 榜单类别
     */
    private int type = 1;

    /**
     * 统计周期：1 日，2 周，其余为月
     */
    private int day = 3;

    /**
     * Built once in initWidget and reused; onClick only shows it, so initWindow must run before
     * any click on select_type.
     */
    private PopupWindow addWindow;

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected RankListPresenter bindPresenter() {
        return new RankListPresenter();
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showLoading() {
        LoadingUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hide();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3B465A).fitsSystemWindows(true).init();

        // Tab order follows rank_title, and a tab's position plus one becomes the type sent to the
        // presenter.
        for (String title : StringUtils.getStringArray(R.array.rank_title))
            tabLayout.addTab(tabLayout.newTab().setText(title));
        // Links tabs and pager, so swiping to a page also selects its tab and fires the type
        // change below.
        tabLayout.setupWithViewPager(list_pager);

        initWindow();

        // Each page starts with an empty bean and its own type under the "data" and "type" keys: 1
        // for the calorie page and 2 for the exercise page, matching the type values getData
        // checks.
        Bundle kcalBundle = new Bundle();
        kcalBundle.putSerializable("data", new RankInfoListBean());
        kcalBundle.putInt("type", 1);
        kcalFragment = new RankListFragment();
        kcalFragment.setArguments(kcalBundle);

        Bundle exerciseBundle = new Bundle();
        exerciseBundle.putSerializable("data", new RankInfoListBean());
        exerciseBundle.putInt("type", 2);
        exerciseFragment = new RankListFragment();
        exerciseFragment.setArguments(exerciseBundle);

        fragmentList.add(kcalFragment);
        fragmentList.add(exerciseFragment);

        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, StringUtils.getStringArray(R.array.rank_title));
        list_pager.setAdapter(myPagerAdapter);

        // The first request uses the defaults, type 1 with day 3, which getData labels as a month.
        mPresenter.requestData(type, day);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_rank_list;
    }

    @Override
    protected void initClick() {
        super.initClick();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The second tab, at position 1, gives type 2, so the reply goes to
                // exerciseFragment; reselecting a tab does not reload.
                type = tab.getPosition() + 1;
                mPresenter.requestData(type, day);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initWindow() {
        // Inflated without a parent; the PopupWindow created at the end sets its size to 100 dp
        // wide and wrap-content high.
        View view = LayoutInflater.from(this).inflate(R.layout.body_info_window, null);
        LinearLayout layout = view.findViewById(R.id.layout);
        layout.setBackground(StringUtils.getDrawable(R.drawable.rank_dialog_bg));
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dpToPx(1),
                StringUtils.getColor(R.color.color_f5f5f5)));

        final BodyInfoListAdapter adapter = new BodyInfoListAdapter();
        recyclerView.setAdapter(adapter);

        adapter.addItems(StringUtils.getStringArray(R.array.rank_type));
        // Picking row 0 gives day 1, which getData labels as a day, and row 1 gives a week. The
        // window closes, the chosen label replaces rank_type, and data is reloaded for the current
        // type.
        adapter.setOnItemClickListener((v, position) -> {
            day = position + 1;
            addWindow.dismiss();
            rank_type.setText(adapter.getItem(position));
            mPresenter.requestData(type, day);
        });

        addWindow = new PopupWindow(view, ScreenUtils.dpToPx(100), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup dismiss it.
        addWindow.setOutsideTouchable(true);
    }

    @Override
    @OnClick({R.id.select_type})
    public void onClick(View v) {
        if (v.getId() == R.id.select_type) {
            // Opens the period list below select_type, shifted 20 dp to the left.
            addWindow.showAsDropDown(select_type, -ScreenUtils.dpToPx(20), 0, Gravity.BOTTOM);
        }
    }

    @Override
    public void getData(RankInfoListBean data) {
        // The avatar falls back to default_head when loading fails and is cropped to a circle.
        Glide.with(this)
                .load(data.getUser().getInfo().getUserimg())
                .error(R.drawable.default_head)
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(head);

        String day_value;
        // Any day other than 1 or 2, including the starting 3, reads as a month.
        switch (day) {
            case 1:
                day_value = "日";
                break;
            case 2:
                day_value = "周";
                break;
            default:
                day_value = "月";
                break;
        }

        // Only the fragment for the current type receives the data, and any other type value
        // leaves both pages and the summary unchanged. For type 1 the summary shows calories from
        // getFat, and for type 2 training time from getTime, each with the user's rank from
        // getLevel.
        if (type == 1) {
            kcalFragment.setData(data, type);
            info.setText("本" + day_value + "消耗卡路里 · " + data.getUser().getInfo().getFat() + "    排名 · " + data.getUser().getLevel());
        }
        else if (type == 2) {
            exerciseFragment.setData(data, type);
            info.setText("本" + day_value + "累计锻炼 · " + data.getUser().getInfo().getTime() + "    排名 · " + data.getUser().getLevel());
        }
    }
}
