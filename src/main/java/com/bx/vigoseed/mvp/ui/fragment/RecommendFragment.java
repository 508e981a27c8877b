/*
 * Shows the recommended course list, with a horizontal row of categories that filters it. Tapping
 * one of three type tabs (1, 2, 3) asks the presenter for that type's categories, which arrive in
 * getSearchType. Tapping a category requests courses in it, and tapping it again returns to the
 * full list from requestData. Course lists arrive in getData, which reads the category adapter's
 * selected index, so the selection must be set before a request is made. The search button opens
 * SearchActivity, and addPlan is passed on to the course detail page.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.fragment.BaseMVPFragment;
import com.bx.vigoseed.mvp.adapter.CourseTypeAdapter;
import com.bx.vigoseed.mvp.adapter.RecommendAdapter;
import com.bx.vigoseed.mvp.bean.BaseBean;
import com.bx.vigoseed.mvp.bean.CourseRecommendBean;
import com.bx.vigoseed.mvp.bean.CourseRecommendPackage;
import com.bx.vigoseed.mvp.bean.RecommendSearchType;
import com.bx.vigoseed.mvp.presenter.RecommmedPresenter;
import com.bx.vigoseed.mvp.presenter.imp.RecommedImp;
import com.bx.vigoseed.mvp.ui.activity.CurseDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.SearchActivity;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.List;

/**
 * 推荐课程: 课程列表, 按类型 (1 部位, 2 难度, 3 器械) 筛选分类, 搜索入口.
 * 条目的"加入"选课并加入计划; 从计划页进入时 (setAddPlan) 打开的课程详情按钮为"添加计划".
 */
public class RecommendFragment extends BaseMVPFragment<RecommmedPresenter> implements RecommedImp.View, View.OnClickListener {

    @BindView(R.id.type_part)
    TextView type_part;
    @BindView(R.id.type_level)
    TextView type_level;
    @BindView(R.id.type_facility)
    TextView type_facility;
    @BindView(R.id.type_list)
    RecyclerView type_list;
    @BindView(R.id.list)
    RecyclerView list;

    private RecommendAdapter recommendAdapter;
    private CourseTypeAdapter courseTypeAdapter;
    /**
     * Forwarded to CurseDetailActivity when a course row is tapped; it is set through setAddPlan.
     */
    private boolean addPlan;
    /**
     * 当前筛选类型, 0 为不筛选
     */
    private int searchType;

    public void setAddPlan(boolean addPlan) {
        this.addPlan = addPlan;
    }

    @Override
    protected RecommmedPresenter bindPresenter() {
        return new RecommmedPresenter();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void onFirstUserVisible() {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The id from an item's add action goes straight to the presenter's addCourse.
        recommendAdapter = new RecommendAdapter(id -> mPresenter.addCourse(id));
        list.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((view, position) -> {
            BaseBean item = recommendAdapter.getItem(position);
            // Only item type 0 is a course. Type 1 rows are the category title that getData
            // inserts, and tapping them does nothing.
            if (item.getItemType() == 0) {
                CurseDetailActivity.startActivity(getContext(), ((CourseRecommendBean) item).getId(), addPlan);
            }
        });

        type_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        courseTypeAdapter = new CourseTypeAdapter();
        type_list.setAdapter(courseTypeAdapter);
        // 点选分类显示该分类的课程, 再点一次取消, 回到全部推荐
        courseTypeAdapter.setOnItemClickListener((view, position) -> {
            // The selection is changed before each request so that getData can read it when the
            // results arrive.
            if (courseTypeAdapter.getSelectIndex() == position) {
                courseTypeAdapter.setSelectIndex(-1);
                mPresenter.requestData();
            } else {
                courseTypeAdapter.setSelectIndex(position);
                mPresenter.requestSearch(courseTypeAdapter.getItem(position).getId(), searchType);
            }
            // Rebinds the whole row so that both the previously selected and the newly selected
            // categories redraw.
            courseTypeAdapter.notifyDataSetChanged();
        });
        // Loads the unfiltered list the first time the page becomes visible.
        mPresenter.requestData();
    }

    /**
     * 换类型时取消已选分类, 回到全部推荐; 再点当前类型收起筛选
     */
    private void selectType(int type) {
        // Captured before the reset so that the full list is reloaded only if a category filter
        // was active.
        boolean filtered = courseTypeAdapter.getSelectIndex() >= 0;
        courseTypeAdapter.setSelectIndex(-1);
        // Toggle. For example, with searchType 2, tapping 2 gives 0 and hides the row, while
        // tapping 3 gives 3 and loads its categories.
        searchType = searchType == type ? 0 : type;
        if (searchType == 0) {
            type_list.setVisibility(View.GONE);
        } else {
            mPresenter.requestSearchType(searchType);
        }
        if (filtered) {
            mPresenter.requestData();
        }
        // Only the active tab is highlighted. With 0, all three use the default color.
        type_part.setTextColor(StringUtils.getColor(searchType == 1 ? R.color.color_4FBDB0 : R.color.color_333333));
        type_level.setTextColor(StringUtils.getColor(searchType == 2 ? R.color.color_4FBDB0 : R.color.color_333333));
        type_facility.setTextColor(StringUtils.getColor(searchType == 3 ? R.color.color_4FBDB0 : R.color.color_333333));
    }

    @OnClick({R.id.search, R.id.type_part, R.id.type_level, R.id.type_facility})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.type_part:
                selectType(1);
                break;
            case R.id.type_level:
                selectType(2);
                break;
            case R.id.type_facility:
                selectType(3);
                break;
        }
    }

    /**
     * 选中分类时, 列表第一行是该分类名
     */
    @Override
    public void getData(List<BaseBean> bean) {
        // For example, with category index 2 selected, a type-1 title row carrying that category's
        // name is placed at position 0, above the courses.
        int selectIndex = courseTypeAdapter.getSelectIndex();
        if (selectIndex >= 0) {
            CourseRecommendPackage tag = new CourseRecommendPackage();
            tag.setSort_name(courseTypeAdapter.getItem(selectIndex).getSort_name());
            tag.setItemType(1);
            bean.add(0, tag);
        }
        recommendAdapter.refreshItems(bean);
    }

    @Override
    public void getSearchType(List<RecommendSearchType> bean) {
        // A new category set makes any old index meaningless, so the selection is cleared before
        // the items are replaced.
        courseTypeAdapter.setSelectIndex(-1);
        courseTypeAdapter.refreshItems(bean);
        type_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        LoadingUtil.show(getContext());
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hide();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }
}
