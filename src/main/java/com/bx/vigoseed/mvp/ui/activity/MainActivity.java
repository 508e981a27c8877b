/*
 * Routes the user at startup and then hosts the four pages behind the bottom bar. initWidget
 * either hands off to another screen and finishes, or it registers the unread-count observer,
 * builds the fragment list and selects page 0. selectTab keeps the pager position and the selected
 * state of the tab layouts in step. The last tab's red point is driven by the private-chat
 * observer and by showMyRedPoint, while the circle fragment drives red_point_4 through its
 * listener. onDestroy removes the observer.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.mvp.adapter.MyPagerAdapter;
import com.bx.vigoseed.mvp.ui.activity.guide.SetHeadActivity;
import com.bx.vigoseed.mvp.ui.fragment.MyPageFragment;
import com.bx.vigoseed.mvp.ui.fragment.TabCircleFragment;
import com.bx.vigoseed.mvp.ui.fragment.TabCommunityFragment;
import com.bx.vigoseed.mvp.ui.fragment.TabCourseFragment;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.SharedPreUtils;
import com.bx.vigoseed.widget.NoScrollViewPager;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 启动页与主页: 第一次打开进入引导页, 未登录进入登录页, 首次登录进入资料设置, 否则显示底部五个标签.
 * 标签 1 课程, 2 社区, 4 圈子, 5 我的; 标签 3 是中间的发布按钮.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tab_vp)
    NoScrollViewPager viewPager;
    @BindView(R.id.tab_image_1)
    ImageView tab_image_1;
    @BindView(R.id.tab_txt_1)
    TextView tab_txt_1;
    @BindView(R.id.tab_image_2)
    ImageView tab_image_2;
    @BindView(R.id.tab_txt_2)
    TextView tab_txt_2;
    @BindView(R.id.tab_image_3)
    ImageView tab_image_3;
    @BindView(R.id.tab_image_4)
    ImageView tab_image_4;
    @BindView(R.id.tab_txt_4)
    TextView tab_txt_4;
    @BindView(R.id.tab_image_5)
    ImageView tab_image_5;
    @BindView(R.id.tab_txt_5)
    TextView tab_txt_5;
    @BindView(R.id.tab_1)
    LinearLayout tab_1;
    @BindView(R.id.tab_2)
    LinearLayout tab_2;
    @BindView(R.id.tab_3)
    LinearLayout tab_3;
    @BindView(R.id.tab_4)
    RelativeLayout tab_4;
    @BindView(R.id.tab_5)
    RelativeLayout tab_5;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.red_point_4)
    View red_point_4;
    @BindView(R.id.red_point_5)
    View red_point_5;

    /**
     * Page order is course, community, circle, my page (indices 0 to 3); the bar has five tabs, so
     * tab_4 maps to 2 and tab_5 to 3.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private TabCourseFragment tabCourseFragment;
    private MyPageFragment myPageFragment;
    /**
     * 私聊未读数, 我的页面的红点用它; 未读数变化时标签和我的页面的红点随之变化
     */
    private IUnReadMessageObserver unReadObserver = count -> {
        // The flag is stored first so the combined check below sees the new count; for example
        // count 0 with getRedPoint() false hides the point, while count 3 shows it.
        LoginUtil.setUnReadPrivate(count > 0);
        // 与我的页面加载时同一规则 (MyPagePresenter)
        boolean show = LoginUtil.getRedPoint() || LoginUtil.hadUnReadPrivate();
        // When the my-page fragment has a view it draws the point itself; otherwise only the
        // bottom tab's red_point_5 is updated.
        if (myPageFragment.getView() != null) {
            myPageFragment.showRedPoint(show);
        } else {
            showMyRedPoint(show);
        }
    };

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // A missing "first" key counts as true, so a fresh install opens the guide.
        if (SharedPreUtils.getInstance().getBoolean("first", true)) {
            startActivity(GuideActivity.class);
            finish();
            return;
        }
        // Each hand-off returns before the observer is registered and before any fragment is
        // created, so those members stay unset on these paths.
        if (!LoginUtil.isLogin()) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        if (LoginUtil.isFirstLogin()) {
            startActivity(SetHeadActivity.class);
            finish();
            return;
        }
        // Only private conversations feed this count.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadObserver, Conversation.ConversationType.PRIVATE);
        tabCourseFragment = new TabCourseFragment();
        fragmentList.add(tabCourseFragment);
        fragmentList.add(new TabCommunityFragment());
        TabCircleFragment tabCircleFragment = new TabCircleFragment();
        // The circle fragment decides its own red point; the tab's red_point_4 only mirrors it.
        tabCircleFragment.setRedPointListener(show -> red_point_4.setVisibility(show ? View.VISIBLE : View.GONE));
        fragmentList.add(tabCircleFragment);
        myPageFragment = new MyPageFragment();
        fragmentList.add(myPageFragment);
        // A limit equal to the page count (4) keeps every fragment alive across tab switches
        // instead of rebuilding off-screen pages.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList,
                new String[]{"课程", "社区", "圈子", "我的"}));
        selectTab(0);
    }

    /**
     * 切换到第 position 页并标出对应的标签
     */
    private void selectTab(int position) {
        // Passing false jumps without the scroll animation. The selected flags give the tab
        // layouts their selected look. tab_3 is never marked because it has no page.
        viewPager.setCurrentItem(position, false);
        tab_1.setSelected(position == 0);
        tab_2.setSelected(position == 1);
        tab_4.setSelected(position == 2);
        tab_5.setSelected(position == 3);
    }

    @OnClick({R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.tab_5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_1:
                selectTab(0);
                break;
            case R.id.tab_2:
                selectTab(1);
                break;
            case R.id.tab_3:
                // The middle tab opens the publish screen and leaves the current page and tab
                // selection unchanged.
                PublishActivity.startActivity(this, 1);
                break;
            case R.id.tab_4:
                selectTab(2);
                break;
            case R.id.tab_5:
                selectTab(3);
                break;
        }
    }

    /**
     * 课程标签的第 page 页(0 推荐, 1 计划)
     */
    public void setCourseTab(int page) {
        // Switches to the course page before changing its inner tab; tabCourseFragment exists only
        // once initWidget has reached the fragment setup.
        selectTab(0);
        tabCourseFragment.setTab(page);
    }

    /**
     * 计划页"添加课程": 转到推荐页的添加模式
     */
    public void setCourseTbaByPlan() {
        selectTab(0);
        tabCourseFragment.setTabByPlan();
    }

    /**
     * 我的页面的红点
     */
    public void showMyRedPoint(boolean show) {
        red_point_5.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the observer, which touches this activity's views,
        // stops receiving counts.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
        super.onDestroy();
    }
}
