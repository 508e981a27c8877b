package com.bx.vigoseed.mvp.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.CommentMeAdapter;
import com.bx.vigoseed.mvp.adapter.MessageAdapter;
import com.bx.vigoseed.mvp.bean.MessageUnReadBean;
import com.bx.vigoseed.mvp.bean.SystemMessagePackage;
import com.bx.vigoseed.mvp.bean.WithMePackage;
import com.bx.vigoseed.mvp.presenter.MyMessagePresenter;
import com.bx.vigoseed.mvp.presenter.imp.MyMessageImp;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.widget.RecycleViewDivider;
import com.gyf.immersionbar.ImmersionBar;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MyMessageActivity extends BaseMVPActivity<MyMessagePresenter> implements MyMessageImp.View, View.OnClickListener {

    @BindView(R.id.personal_message)
    LinearLayout personal_message;
    @BindView(R.id.comment)
    LinearLayout comment;
    @BindView(R.id.about_me)
    LinearLayout about_me;
    @BindView(R.id.notify)
    LinearLayout notify;

    @BindView(R.id.personal_message_text)
    TextView personal_message_text;
    @BindView(R.id.comment_text)
    TextView comment_text;
    @BindView(R.id.about_me_text)
    TextView about_me_text;
    @BindView(R.id.notify_text)
    TextView notify_text;

    @BindView(R.id.personal_message_point)
    TextView personal_message_point;
    @BindView(R.id.comment_point)
    TextView comment_point;
    @BindView(R.id.about_me_point)
    TextView about_me_point;
    @BindView(R.id.notify_point)
    TextView notify_point;

    @BindView(R.id.chat_list)
    RelativeLayout chat_list;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.list2)
    RecyclerView list2;

    private MessageAdapter notifyAdapter;


    private List<LinearLayout> tab_bg = new ArrayList<>();

    private List<TextView> tab_text = new ArrayList<>();

    private List<TextView> tab_point = new ArrayList<>();

    private CommentMeAdapter commentMeAdapter;

    private CommentMeAdapter aboutAtAdapter;

    private int selectTab;

    private IUnReadMessageObserver observer;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        selectTab = getIntent().getIntExtra("tab", 0);
    }

    @Override
    protected MyMessagePresenter bindPresenter() {
        return new MyMessagePresenter();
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
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .fitsSystemWindows(true).init();
        initTab();
        list.setLayoutManager(new LinearLayoutManager(this));
        list2.setLayoutManager(new LinearLayoutManager(this));
        commentMeAdapter = new CommentMeAdapter();
        aboutAtAdapter = new CommentMeAdapter(true);
        notifyAdapter = new MessageAdapter(true);
        list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dpToPx(1), StringUtils.getColor(R.color.color_f5f5f5), ScreenUtils.dpToPx(15), 0));
        list2.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dpToPx(10), StringUtils.getColor(R.color.color_f5f5f5), 0, 0));
        setAdapter();
        setTab();

        ConversationListFragment listFragment = (ConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.subconversationlist);
        // 会话列表只显示PRIVATE类型，参数为"false"
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .build();
        listFragment.setUri(uri);
        observer = count -> {
            // 只在私信标签页时更新未读数
            if (selectTab == 0) {
                setUnReadPoint(count);
            }
        };
        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer, Conversation.ConversationType.PRIVATE);
        notifyAdapter.setOnItemClickListener((v, position) -> {
            mPresenter.notifyDetail(notifyAdapter.getItem(position).getId());
            NotifyMessageActivity.startActivity(this, notifyAdapter.getItem(position));
        });
        mPresenter.getUnReadCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.requestData(selectTab);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_my_message;
    }


    private void initTab() {
        tab_bg.add(personal_message);
        tab_bg.add(comment);
        tab_bg.add(about_me);
        tab_bg.add(notify);
        tab_text.add(personal_message_text);
        tab_text.add(comment_text);
        tab_text.add(about_me_text);
        tab_text.add(notify_text);
        tab_point.add(personal_message_point);
        tab_point.add(comment_point);
        tab_point.add(about_me_point);
        tab_point.add(notify_point);
    }


    @Override
    protected void initClick() {
        super.initClick();
        aboutAtAdapter.setOnItemClickListener((v, position) -> {
            HotDetailActivity.startActivity(MyMessageActivity.this, aboutAtAdapter.
                            getItem(position).getCid(), aboutAtAdapter.getItem(position).getId()
                    , selectTab, aboutAtAdapter.getItem(position).getType() == 2, true);
        });
        commentMeAdapter.setOnItemClickListener((v, position) -> {
            HotDetailActivity.startActivity(MyMessageActivity.this, commentMeAdapter.
                            getItem(position).getAid(), commentMeAdapter.getItem(position).getId()
                    , selectTab, commentMeAdapter.getItem(position).getType() == 2, true);
        });
    }

    private void setTab() {
        for (int i = 0; i < tab_bg.size(); i++) {
            if (i == selectTab) {
                tab_bg.get(i).setBackground(StringUtils.getDrawable(R.drawable.message_top_select_bg));
                tab_text.get(i).setTextColor(StringUtils.getColor(R.color.white));
            } else {
                tab_bg.get(i).setBackground(null);
                tab_text.get(i).setTextColor(StringUtils.getColor(R.color.color_222222));
            }
        }
        mPresenter.requestData(selectTab);
    }


    private void setUnReadPoint(int count) {
        if (count == 0) {
            tab_point.get(0).setVisibility(View.GONE);
        } else {
            tab_point.get(0).setVisibility(View.VISIBLE);
        }
        tab_point.get(0).setText(count + "");
    }


    private void setAdapter() {
        switch (selectTab) {
            case 0:
                chat_list.setVisibility(View.VISIBLE);

                list.setVisibility(View.GONE);
                list2.setVisibility(View.GONE);
                break;
            case 1:
                list.setVisibility(View.GONE);
                chat_list.setVisibility(View.GONE);

                list2.setVisibility(View.VISIBLE);
                list2.setAdapter(commentMeAdapter);
                break;
            case 2:
                list.setVisibility(View.GONE);
                chat_list.setVisibility(View.GONE);

                list2.setVisibility(View.VISIBLE);
                list2.setAdapter(aboutAtAdapter);
                break;
            case 3:
                list.setVisibility(View.VISIBLE);
                list2.setVisibility(View.GONE);
                chat_list.setVisibility(View.GONE);

                list.setAdapter(notifyAdapter);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(observer);
    }

    @OnClick({R.id.personal_message, R.id.comment, R.id.about_me, R.id.notify})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_message:
                selectTab = 0;
                setAdapter();
                setTab();
                break;
            case R.id.comment:
                selectTab = 1;
                setAdapter();
                setTab();
                break;
            case R.id.about_me:
                selectTab = 2;
                setAdapter();
                setTab();
                break;
            case R.id.notify:
                selectTab = 3;
                setAdapter();
                setTab();
                break;
            default:
                break;
        }
    }

    @Override
    public void getCommentData(WithMePackage withMePackage) {
        if (selectTab == 2) {
            aboutAtAdapter.refreshItems(withMePackage.getList());
        } else if (selectTab == 1) {
            commentMeAdapter.refreshItems(withMePackage.getList());
        }
        tab_point.get(selectTab).setText(withMePackage.getNum() + "");
        if (withMePackage.getNum() == 0) {
            tab_point.get(selectTab).setVisibility(View.GONE);
        } else {
            tab_point.get(selectTab).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getSystemMessage(SystemMessagePackage systemMessagePackage) {
        tab_point.get(3).setText(systemMessagePackage.getNum() + "");
        if (systemMessagePackage.getNum() == 0) {
            tab_point.get(3).setVisibility(View.GONE);
        } else {
            tab_point.get(3).setVisibility(View.VISIBLE);
        }
        notifyAdapter.refreshItems(systemMessagePackage.getList());
    }

    @Override
    public void getUnReadCount(MessageUnReadBean messageUnReadBean) {
        tab_point.get(1).setText(messageUnReadBean.getComment() + "");
        tab_point.get(1).setVisibility(messageUnReadBean.getComment() == 0 ? View.GONE : View.VISIBLE);
        tab_point.get(2).setText(messageUnReadBean.getAt_Me() + "");
        tab_point.get(2).setVisibility(messageUnReadBean.getAt_Me() == 0 ? View.GONE : View.VISIBLE);
        tab_point.get(3).setText(messageUnReadBean.getSystem() + "");
        tab_point.get(3).setVisibility(messageUnReadBean.getSystem() == 0 ? View.GONE : View.VISIBLE);
    }
}
