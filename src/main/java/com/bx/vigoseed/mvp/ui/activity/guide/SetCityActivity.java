/*
 * A guide step that picks a province, a city and a county on three linked wheels. initData loads
 * all three levels from JSON assets. initWidget gives each wheel an adapter and then narrows the
 * city and county wheels to the children of the current selection; changing listeners repeat this
 * narrowing whenever a wheel scrolls. On continue, the three visible names are joined into the
 * carried GuideSetBean's city, and the bean moves on to the weight step.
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
import com.bx.vigoseed.mvp.bean.ShengBean;
import com.bx.vigoseed.mvp.bean.ShiBean;
import com.bx.vigoseed.mvp.bean.XianBean;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.widget.datepicker.ArrayWheelAdapter;
import com.bx.vigoseed.widget.datepicker.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Guide step for the city. Province, city and county come from the address assets, as in
 * CreateCircleDetailActivity; the three names are joined into GuideSetBean's city, then the flow
 * goes on to SetWeightActivity.
 */
public class SetCityActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.set_title)
    TextView set_title;
    @BindView(R.id.sheng)
    WheelView sheng;
    @BindView(R.id.shi)
    WheelView shi;
    @BindView(R.id.xian)
    WheelView xian;

    /**
     * Carried through the intent from the earlier steps. This step sets only the city on it.
     */
    private GuideSetBean guideSetBean;

    /**
     * These full lists are never filtered in place. Each narrowing builds a new array for an
     * adapter, so these lists remain the source for every later filter.
     */
    private List<ShengBean> shengBeanList = new ArrayList<>();
    private List<ShiBean> shiBeanList = new ArrayList<>();
    private List<XianBean> xianBeanList = new ArrayList<>();

    private ArrayWheelAdapter<ShengBean> shengAdapter;
    private ArrayWheelAdapter<ShiBean> shiAdapter;
    private ArrayWheelAdapter<XianBean> xianAdapter;

    public static void startActivity(Context context, GuideSetBean guideSetBean) {
        Intent intent = new Intent(context, SetCityActivity.class);
        intent.putExtra("data", guideSetBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_set_city;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        guideSetBean = (GuideSetBean) getIntent().getSerializableExtra("data");
        initCityData();
    }

    /**
     * 从 assets 读取省、市、县三级数据，市和县以 parent_id 关联上一级
     */
    private void initCityData() {
        Type shengType = new TypeToken<List<ShengBean>>(){}.getType();
        // Each level is parsed with its own TypeToken, because a generic list type cannot be
        // passed as a plain class.
        shengBeanList = new Gson().fromJson(FileUtils.getJson(this, "sheng.json"), shengType);

        Type shiType = new TypeToken<List<ShiBean>>(){}.getType();
        shiBeanList = new Gson().fromJson(FileUtils.getJson(this, "shi.json"), shiType);

        Type xianType = new TypeToken<List<XianBean>>(){}.getType();
        xianBeanList = new Gson().fromJson(FileUtils.getJson(this, "xian.json"), xianType);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        set_title.setText("你在哪个城市？");
        // The province wheel keeps the full list. The city and county adapters also start with
        // full lists, but the calls at the end of this method replace those.
        shengAdapter = new ArrayWheelAdapter<>(this, shengBeanList
                .toArray(new ShengBean[shengBeanList.size()]));
        sheng.setViewAdapter(shengAdapter);
        // 换省份时重新筛选城市，城市回到第一项，县区跟随第一个城市
        sheng.addChangingListener((wheel, oldValue, newValue) -> {
            // The province id at the new position becomes the parent id that the cities are
            // filtered by.
            initShiAdapter(shengAdapter.getId(newValue));
            // After initShiAdapter, position 0 is the first city of the new province, so the
            // county wheel follows that city.
            initXianAdapter(shiAdapter.getId(0));
        });
        shiAdapter = new ArrayWheelAdapter<>(this, shiBeanList
                .toArray(new ShiBean[shiBeanList.size()]));
        shi.setViewAdapter(shiAdapter);
        shi.addChangingListener((wheel, oldValue, newValue) -> {
            initXianAdapter(shiAdapter.getId(newValue));
        });
        xianAdapter = new ArrayWheelAdapter<>(this, xianBeanList
                .toArray(new XianBean[xianBeanList.size()]));
        xian.setViewAdapter(xianAdapter);

        // Filtering once for position 0 makes the three wheels agree before the first scroll.
        // Without it, the city and county wheels would show every entry from the assets.
        initShiAdapter(shengAdapter.getId(0));
        initXianAdapter(shiAdapter.getId(0));
    }

    /**
     * A linear scan keeps the cities whose parent_id equals id, in asset order. An id with no
     * children leaves the wheel with an empty array.
     */
    private void initShiAdapter(int id) {
        List<ShiBean> temp = new ArrayList<>();
        for (ShiBean s : shiBeanList) {
            if (s.getParent_id() == id) {
                temp.add(s);
            }
        }
        // The wheel is reset to 0 because the old index may lie past the end of the new, shorter
        // list.
        shi.setCurrentItem(0);
        shiAdapter.setItems(temp.toArray(new ShiBean[temp.size()]));
    }

    private void initXianAdapter(int id) {
        List<XianBean> temp = new ArrayList<>();
        for (XianBean s : xianBeanList) {
            if (s.getParent_id() == id) {
                temp.add(s);
            }
        }
        xian.setCurrentItem(0);
        // Same reset for the county wheel, for the same reason as the city wheel.
        xianAdapter.setItems(temp.toArray(new XianBean[temp.size()]));
    }

    @OnClick(R.id.go_on)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.go_on) {
            // The three names are joined with no separator. For example, province A, city B and
            // county C are stored as "ABC".
            guideSetBean.setCity(shengAdapter.getItemText(sheng.getCurrentItem()).toString()
                    + shiAdapter.getItemText(shi.getCurrentItem()).toString()
                    + xianAdapter.getItemText(xian.getCurrentItem()).toString());
            // This screen is not finished, so pressing back from the weight step returns here.
            SetWeightActivity.startActivity(this, guideSetBean);
        }
    }
}
