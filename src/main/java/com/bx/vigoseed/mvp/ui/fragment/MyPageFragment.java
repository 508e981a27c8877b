/*
 * Shows the user's profile page: avatar, name, level, signature, follow, fan and post counts, and
 * height, weight and BMI, all filled by getData from one MyInfoBean. The presenter is asked for
 * fresh data on first display and again each time the page becomes visible, so changes made in
 * other screens appear on return. showRedPoint sets the message dot here and mirrors it to
 * MainActivity. onClick dispatches menu entries by view id, mostly by starting an activity.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.fragment.BaseMVPFragment;
import com.bx.vigoseed.mvp.bean.MyInfoBean;
import com.bx.vigoseed.mvp.presenter.MyPagePresenter;
import com.bx.vigoseed.mvp.presenter.imp.MyPageImp;
import com.bx.vigoseed.mvp.ui.activity.AddFriendActivity;
import com.bx.vigoseed.mvp.ui.activity.BodyTestActivity;
import com.bx.vigoseed.mvp.ui.activity.ClockInActivity;
import com.bx.vigoseed.mvp.ui.activity.MainActivity;
import com.bx.vigoseed.mvp.ui.activity.MyBodyInfoActivity;
import com.bx.vigoseed.mvp.ui.activity.MyCurseActivity;
import com.bx.vigoseed.mvp.ui.activity.MyDynamicActivity;
import com.bx.vigoseed.mvp.ui.activity.MyLevelActivity;
import com.bx.vigoseed.mvp.ui.activity.MyMedalActivity;
import com.bx.vigoseed.mvp.ui.activity.MyMessageActivity;
import com.bx.vigoseed.mvp.ui.activity.PersonalSetActivity;
import com.bx.vigoseed.mvp.ui.activity.ProposalActivity;
import com.bx.vigoseed.mvp.ui.activity.RankListActivity;
import com.bx.vigoseed.mvp.ui.activity.SetActivity;
import com.bx.vigoseed.mvp.ui.activity.TrainHistoryActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.text.MessageFormat;

/**
 * 我的: 资料、关注/粉丝/动态数、身高体重 BMI 和等级 (/api/my), 消息红点 (/api/PushB 与私聊未读).
 * 每次回到本页都重新请求.
 */
public class MyPageFragment extends BaseMVPFragment<MyPagePresenter> implements MyPageImp.View, View.OnClickListener {

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.my_level)
    TextView my_level;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.attention_number)
    TextView attention_number;
    @BindView(R.id.fan_number)
    TextView fan_number;
    @BindView(R.id.dynamic_number)
    TextView dynamic_number;
    @BindView(R.id.height_number)
    TextView height_number;
    @BindView(R.id.weight_number)
    TextView weight_number;
    @BindView(R.id.bmi_number)
    TextView bmi_number;
    @BindView(R.id.red_point)
    View red_point;

    @Override
    protected MyPagePresenter bindPresenter() {
        return new MyPagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_page;
    }

    @Override
    public void initImmersionBar() {
        // Colors the status bar, pads content below it, and lets ImmersionBar pick dark or light
        // status-bar icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_3b465a)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    protected void onFirstUserVisible() {
        mPresenter.requestData();
    }

    @Override
    protected void onUserVisible() {
        // Repeats the first request, so the page reloads every time it becomes visible again, not
        // only once.
        mPresenter.requestData();
    }

    @Override
    public void getData(MyInfoBean bean) {
        // The default head image shows while loading and if the URL fails; CircleCrop makes the
        // avatar round.
        Glide.with(this).load(bean.getHeadimgurl())
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head).apply(new RequestOptions().transform(new CircleCrop())).into(head);
        name.setText(bean.getNickname());
        signature.setText(bean.getSignature());
        // MessageFormat places the level after "Lv", so a level of 5 gives "Lv5"; a numeric
        // argument is formatted with the locale's digit grouping.
        my_level.setText(MessageFormat.format("Lv{0}", bean.getLevel()));
        // String.valueOf turns the counts into text; an int passed straight to setText would be
        // looked up as a string resource id.
        attention_number.setText(String.valueOf(bean.getAttention()));
        fan_number.setText(String.valueOf(bean.getFans()));
        dynamic_number.setText(String.valueOf(bean.getDynamic()));
        height_number.setText(String.valueOf(bean.getHeight()));
        weight_number.setText(String.valueOf(bean.getWeight()));
        bmi_number.setText(bean.getBmi());
    }

    @Override
    public void showRedPoint(boolean isShow) {
        // GONE removes the dot from the layout instead of leaving a gap; the same flag goes to
        // MainActivity through showMyRedPoint.
        red_point.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ((MainActivity) getActivity()).showMyRedPoint(isShow);
    }

    @OnClick({R.id.my_level, R.id.set, R.id.person_info, R.id.medal, R.id.attention, R.id.fans, R.id.dynamic,
            R.id.body_info, R.id.message_layout, R.id.clock_in, R.id.plan, R.id.my_course, R.id.proposal,
            R.id.body_test, R.id.device, R.id.rank, R.id.history, R.id.train})
    @Override
    public void onClick(View v) {
        // An id listed in @OnClick that has no case here falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.my_level:
                startActivity(new Intent(getContext(), MyLevelActivity.class));
                break;
            case R.id.set:
                startActivity(new Intent(getContext(), SetActivity.class));
                break;
            case R.id.person_info:
                startActivity(new Intent(getContext(), PersonalSetActivity.class));
                break;
            case R.id.medal:
                startActivity(new Intent(getContext(), MyMedalActivity.class));
                break;
            case R.id.attention:
                // The follow and fan entries open the same AddFriendActivity, told apart by 1 and
                // 2.
                AddFriendActivity.startActivity(getContext(), 1);
                break;
            case R.id.fans:
                AddFriendActivity.startActivity(getContext(), 2);
                break;
            case R.id.dynamic:
                startActivity(new Intent(getContext(), MyDynamicActivity.class));
                break;
            case R.id.body_info:
                startActivity(new Intent(getContext(), MyBodyInfoActivity.class));
                break;
            case R.id.message_layout:
                startActivity(new Intent(getContext(), MyMessageActivity.class));
                break;
            case R.id.clock_in:
                startActivity(new Intent(getContext(), ClockInActivity.class));
                break;
            case R.id.plan:
                ((MainActivity) getActivity()).setCourseTab(1);
                break;
            case R.id.my_course:
                startActivity(new Intent(getContext(), MyCurseActivity.class));
                break;
            case R.id.proposal:
                ProposalActivity.startActivity(getContext());
                break;
            case R.id.body_test:
                startActivity(new Intent(getContext(), BodyTestActivity.class));
                break;
            case R.id.rank:
                startActivity(new Intent(getContext(), RankListActivity.class));
                break;
            case R.id.history:
                TrainHistoryActivity.startActivity(getContext());
                break;
            case R.id.device:
            case R.id.train:
                break;
        }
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
