package com.bx.vigoseed.mvp.ui.activity;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.bean.MyLevelBean;
import com.bx.vigoseed.mvp.presenter.MyLevelPresenter;
import com.bx.vigoseed.mvp.presenter.imp.MyLevelImp;
import com.bx.vigoseed.widget.CircleProgressView;
import com.gyf.immersionbar.ImmersionBar;

import java.text.MessageFormat;

public class MyLevelActivity extends BaseMVPActivity<MyLevelPresenter> implements MyLevelImp.View {

    @BindView(R.id.circle_progress)
    CircleProgressView circle_progress;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.head)
    ImageView head;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.pre_level)
    TextView pre_level;

    @BindView(R.id.current_level)
    TextView current_level;

    @BindView(R.id.pre_level_text)
    TextView pre_level_text;

    @BindView(R.id.level_sign)
    TextView level_sign;

    @BindView(R.id.current_level_text)
    TextView current_level_text;

    @BindView(R.id.level_text)
    TextView level_text;

    @BindView(R.id.current_level_sign)
    TextView current_level_sign;

    @Override
    protected int getContentId() {
        return R.layout.activity_my_level;
    }

    @Override
    protected MyLevelPresenter bindPresenter() {
        return new MyLevelPresenter();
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

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a)
                .fitsSystemWindows(true).init();
        mPresenter.requestData();
    }

    @Override
    public void getData(MyLevelBean myLevelBean) {
        Glide.with(this).load(myLevelBean.getHeadimgurl())
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head).apply(new RequestOptions().transform(new CircleCrop())).into(head);
        name.setText(myLevelBean.getNickname());
        pre_level.setText(MessageFormat.format("{0}", myLevelBean.getLevel()));
        pre_level_text.setText(MessageFormat.format("Lv{0}", myLevelBean.getLevel()));
        current_level.setText(MessageFormat.format("{0}", myLevelBean.getLevel() + 1));
        current_level_text.setText(MessageFormat.format("Lv{0}", myLevelBean.getLevel() + 1));
        progress.setMax(myLevelBean.getExp() + myLevelBean.getNeed());
        progress.setProgress(myLevelBean.getExp());
        circle_progress.setCurrent(myLevelBean.getExp(), progress.getMax());
        level_sign.setText("升级还需要" + myLevelBean.getNeed() + "经验值");
        level_text.append(myLevelBean.getLevel() + "");
        current_level_sign.append("等级特权(当前等级Lv" + myLevelBean.getLevel() + ")");
    }
}
