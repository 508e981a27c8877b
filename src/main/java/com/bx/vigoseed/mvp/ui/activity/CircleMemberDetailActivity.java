/*
 * Shows one member's profile with two tabs on one RecyclerView: their posts (type 1, through
 * attentionAdapter) and their fans (type 2, through circleMemberAdapter). initData reads the
 * member id from the intent, and initWidget builds both adapters and asks the presenter for type
 * 1. The presenter answers through getDynamicData or getFansData, and each stores the partner
 * profile and redraws the header. Comment, like and follow actions go through the presenter; their
 * success callbacks either reload the current tab or change local state in place.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.AttentionAdapter;
import com.bx.vigoseed.mvp.adapter.CircleMemberAdapter;
import com.bx.vigoseed.mvp.bean.ChatMemberBean;
import com.bx.vigoseed.mvp.bean.CircleMemberDetail2Bean;
import com.bx.vigoseed.mvp.bean.CircleMemberDetailBean;
import com.bx.vigoseed.mvp.presenter.CircleMemberDetailPresenter;
import com.bx.vigoseed.mvp.presenter.imp.CircleMemberDetailImp;
import com.bx.vigoseed.utils.CommentDialog;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class CircleMemberDetailActivity extends BaseMVPActivity<CircleMemberDetailPresenter> implements CircleMemberDetailImp.View, View.OnClickListener {


    @BindView(R.id.dynamic_text)
    TextView dynamic_text;

    @BindView(R.id.fans_text)
    TextView fans_text;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.attention_head)
    LinearLayout attention_head;

    @BindView(R.id.head)
    ImageView head;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.signature)
    TextView signature;

    @BindView(R.id.center_layout)
    LinearLayout center_layout;

    @BindView(R.id.attention)
    TextView attention;

    /**
     * Member id from the launching intent, or -1 when the extra is absent; it is passed to every
     * request as it stands.
     */
    private int id;
    /**
     * Profile of the member being viewed, replaced by whichever data callback arrives last; null
     * until the first response.
     */
    private ChatMemberBean chatMemberBean;
    private CircleMemberAdapter circleMemberAdapter;


    private AttentionAdapter attentionAdapter;

    /**
     * The fans tab reuses this to open a fan's profile in a new instance of this screen.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, CircleMemberDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected CircleMemberDetailPresenter bindPresenter() {
        return new CircleMemberDetailPresenter();
    }


    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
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
    protected int getContentId() {
        return R.layout.activity_circle_member_detail;
    }

    /**
     * Selected tab, 1 for posts and 2 for fans; requestData receives it, and commentSuc uses it to
     * reload the same tab.
     */
    private int type = 1;


    @Override
    protected void initWidget() {
        super.initWidget();

        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        list.setLayoutManager(new LinearLayoutManager(this));

        dynamic_text.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
        fans_text.setTextColor(StringUtils.getColor(R.color.color_666666));

        // The fans header stays hidden until the fans tab is picked.
        attention_head.setVisibility(View.GONE);

        // A comment tap opens a dialog and posts uid (the current user), pid (the post author's
        // uid), the typed content and issue_id (the post id); a like tap sends the adapter
        // position so that likeSuc can update that row.
        attentionAdapter = new AttentionAdapter(position -> new CommentDialog(this).showDialog(s -> {
            Map<String, String> map = new HashMap<>();
            map.put("uid", LoginUtil.getUserIDString());
            map.put("pid", attentionAdapter.getItem(position).getUid() + "");
            map.put("content", s);
            map.put("issue_id", attentionAdapter.getItem(position).getId() + "");
            mPresenter.comment(map);
        }), true, position -> mPresenter.like(attentionAdapter.getItem(position).getId(), position));
        circleMemberAdapter = new CircleMemberAdapter();
        circleMemberAdapter.setOnItemClickListener((view, position) -> startActivity(this, circleMemberAdapter.getItem(position).getId()));

        list.setAdapter(attentionAdapter);


        // First load is the posts tab; the response arrives in getDynamicData.
        mPresenter.requestData(id, type);


        attentionAdapter.setOnItemClickListener((view, position) -> HotDetailActivity.startActivity(this, attentionAdapter.getItem(position).getId(), true));

    }

    /**
     * Requires chatMemberBean to be set; both data callbacks call it, so the header is redrawn on
     * every tab load.
     */
    private void initUI() {
        Glide.with(this).load(chatMemberBean.getHeadimgurl())
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(head);

        name.setText(chatMemberBean.getNickname());
        signature.setText("\u4e2a\u6027\u7b7e\u540d:" + chatMemberBean.getSignature());
        // On one's own profile center_layout is hidden; INVISIBLE keeps its space in the layout.
        if (chatMemberBean.getId() == LoginUtil.getUserID()) {
            center_layout.setVisibility(View.INVISIBLE);
        }
        setAttentionUI();
    }

    private void setAttentionUI() {
        // Only the value 1 selects the first label; any other value shows the second.
        if (chatMemberBean.getAttention() == 1) {
            attention.setText("\u5df2\u5173\u6ce8");
        } else {
            attention.setText("\u5173\u6ce8");
        }
    }

    @Override
    @OnClick({R.id.attention, R.id.dynamic_layout, R.id.fans_layout, R.id.chat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dynamic_layout:
                dynamic_text.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
                fans_text.setTextColor(StringUtils.getColor(R.color.color_666666));
                list.setAdapter(attentionAdapter);
                list.setBackgroundColor(StringUtils.getColor(R.color.color_ededed));
                attention_head.setVisibility(View.GONE);
                // Styling and adapter are reapplied on every tap, but a request is sent only when
                // coming from the other tab; tapping the active tab returns here.
                if (type == 1) {
                    return;
                }
                type = 1;
                mPresenter.requestData(id, type);

                break;
            case R.id.fans_layout:
                dynamic_text.setTextColor(StringUtils.getColor(R.color.color_666666));
                fans_text.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
                attention_head.setVisibility(View.VISIBLE);

                list.setAdapter(circleMemberAdapter);
                list.setBackgroundColor(Color.WHITE);
                // Same rule as the posts tab: the fans request is sent only when switching from
                // type 1.
                if (type == 2) {
                    return;
                }
                type = 2;
                mPresenter.requestData(id, type);

                break;
            case R.id.chat:
                // Opens a private chat keyed by the profile id as a string, titled with the loaded
                // nickname, so a tap before the profile has arrived does nothing.
                if (chatMemberBean == null) {
                    return;
                }
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, id + "", chatMemberBean.getNickname());
                break;
            case R.id.attention:
                // attentionSuc flips the loaded profile's follow state, so a tap before the profile
                // has arrived does nothing.
                if (chatMemberBean == null) {
                    return;
                }
                // The response body is not read; attentionSuc flips the local follow state on
                // success.
                mPresenter.attention(id);
                break;
        }
    }

    @Override
    public void getDynamicData(CircleMemberDetailBean circleMemberDetailBean) {
        // Either callback replaces the profile, so the header reflects the latest response
        // whichever tab is open.
        this.chatMemberBean = circleMemberDetailBean.getPartner();
        initUI();
        attentionAdapter.refreshItems(circleMemberDetailBean.getList());
    }


    @Override
    public void getFansData(CircleMemberDetail2Bean circleMemberDetail2Bean) {
        this.chatMemberBean = circleMemberDetail2Bean.getPartner();
        initUI();
        circleMemberAdapter.refreshItems(circleMemberDetail2Bean.getList());
    }

    @Override
    public void commentSuc() {
        // Reloads the current tab so the new comment shows.
        hideLoading();
        mPresenter.requestData(id, type);
    }

    @Override
    public void likeSuc(int position) {
        // Collect acts as this user's like flag, and the count is changed before the flag is
        // flipped because the branch reads the old flag; e.g. like 5 and collect 0 become like 6
        // and collect 1, and a second success returns them to 5 and 0.
        if (attentionAdapter.getItem(position).getCollect() == 0) {
            attentionAdapter.getItem(position).setLike(attentionAdapter.getItem(position).getLike() + 1);
        } else {
            attentionAdapter.getItem(position).setLike(attentionAdapter.getItem(position).getLike() - 1);
        }
        attentionAdapter.getItem(position).setCollect(attentionAdapter.getItem(position).getCollect() == 0 ? 1 : 0);
        // Redraws the whole list, not only the changed row.
        attentionAdapter.notifyDataSetChanged();
    }

    @Override
    public void attentionSuc() {
        // Toggles locally: 1 becomes 0 and any other value becomes 1, then the label is refreshed.
        if (chatMemberBean.getAttention() == 1) {
            chatMemberBean.setAttention(0);
        } else {
            chatMemberBean.setAttention(1);
        }
        setAttentionUI();
    }
}
