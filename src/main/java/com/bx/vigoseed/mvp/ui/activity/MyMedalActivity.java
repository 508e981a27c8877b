package com.bx.vigoseed.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.MyMedalAdapter;
import com.bx.vigoseed.mvp.bean.BaseBean;
import com.bx.vigoseed.mvp.bean.MedalBean;
import com.bx.vigoseed.mvp.bean.MedalPackage;
import com.bx.vigoseed.mvp.bean.MyMedalBean;
import com.bx.vigoseed.mvp.presenter.MyMedalPresenter;
import com.bx.vigoseed.mvp.presenter.imp.MyMedalImp;
import com.bx.vigoseed.widget.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的勋章
 */
public class MyMedalActivity extends BaseMVPActivity<MyMedalPresenter> implements MyMedalImp.View {


    @BindView(R.id.list)
    RecyclerView list;

    private List<String> data = new ArrayList<>();


    private MyMedalAdapter myMedalAdapter;

    private LoadingDialog loadingDialog;


    @Override
    protected MyMedalPresenter bindPresenter() {
        return new MyMedalPresenter();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "玩命加载中...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        for (int i = 0; i < 24; i++) {
            data.add("1");
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a)
                .fitsSystemWindows(true).init();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);// 一排显示三列
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (myMedalAdapter.getItemViewType(position) == 1) {
                    return 3;// header所占列数为3，即占一行
                } else {
                    return 1;// item所占列数为1，即占一行的三分之一
                }
            }
        });
        list.setLayoutManager(layoutManager);
        myMedalAdapter = new MyMedalAdapter();
        list.setAdapter(myMedalAdapter);
        myMedalAdapter.setOnItemClickListener((v, position) -> {
            if (myMedalAdapter.getItemViewType(position) == 0) {
                if (myMedalAdapter.getItem(position) instanceof MedalBean) {
                    MedalDetailActivity.startActivity(this, ((MedalBean) myMedalAdapter.getItem(position)).getId());
                }
            }
        });
        mPresenter.requestData();
    }

    @Override
    public void getData(MyMedalBean myMedalBean) {
        List<BaseBean> items = new ArrayList<>();
        for (MedalPackage medalPackage : myMedalBean.getMedal_sort()) {
            medalPackage.setItemType(1);
            items.add(medalPackage);
            for (MedalBean medalBean : medalPackage.getList()) {
                medalBean.setMyMedalBean(myMedalBean);
                items.add(medalBean);
            }

        }
        myMedalAdapter.refreshItems(items);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_my_medal;
    }

}
