/*
 * Lists the items of a course detail passed in the launching intent: startActivity puts a
 * serializable CourseDetailBean under "data", initData reads it back, and initWidget shows its
 * list in a RecyclerView. Tapping a row opens the course list detail screen for that item's id.
 * The presenter is created, but no request is made here, so the rows come only from the intent.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.DetailListAdapter;
import com.bx.vigoseed.mvp.bean.CourseDetailBean;
import com.bx.vigoseed.mvp.presenter.ActionListPresenter;
import com.bx.vigoseed.mvp.presenter.imp.ActionListImp;
import com.gyf.immersionbar.ImmersionBar;

public class ActionListActivity extends BaseMVPActivity<ActionListPresenter> implements ActionListImp.View {
    @BindView(R.id.list)
    RecyclerView list;
    private CourseDetailBean courseDetailBean;
    private DetailListAdapter detailListAdapter;

    public static void startActivity(Context context, CourseDetailBean bean) {
        Intent intent = new Intent(context, ActionListActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initWidget reads courseDetailBean to fill the list, so this extra must be in place by
        // then; the cast relies on the bean put by startActivity.
        courseDetailBean = (CourseDetailBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_action_list;
    }

    @Override
    protected ActionListPresenter bindPresenter() {
        return new ActionListPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        list.setLayoutManager(new LinearLayoutManager(this));
        detailListAdapter = new DetailListAdapter(false);
        list.setAdapter(detailListAdapter);
        detailListAdapter.refreshItems(courseDetailBean.getList());
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).init();
        // The position indexes the adapter's current items, which were set from the intent's list.
        detailListAdapter.setOnItemClickListener((v, pos) -> {
            CurseListDetailActivity.startActivity(this, detailListAdapter.getItem(pos).getId());
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }
}
