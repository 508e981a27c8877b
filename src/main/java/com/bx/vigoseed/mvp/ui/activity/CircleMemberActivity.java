/*
 * Lists a group's members together with its owner, and lets the user follow members or the owner
 * and open any member's detail screen. initWidget sets up the list and asks the presenter for the
 * group given by the "id" extra. getData fills the owner header and the member list from the
 * GroupChatBean. A successful follow makes attentionSuc request the whole group again, so follow
 * labels update only through that reload.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.CircleMemberAdapter;
import com.bx.vigoseed.mvp.bean.GroupChatBean;
import com.bx.vigoseed.mvp.presenter.CircleMemberPresenter;
import com.bx.vigoseed.mvp.presenter.imp.CircleMemberImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.RecycleViewDivider;
import com.gyf.immersionbar.ImmersionBar;

public class CircleMemberActivity extends BaseMVPActivity<CircleMemberPresenter> implements CircleMemberImp.View{
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.admin_head)
    ImageView admin_head;
    @BindView(R.id.admin_name)
    TextView admin_name;
    @BindView(R.id.admin_attention)
    TextView admin_attention;
    @BindView(R.id.admin_layout)
    LinearLayout admin_layout;
    private CircleMemberAdapter circleMemberAdapter;
    /**
     * From the "id" extra, -1 when absent; reused for every reload in attentionSuc.
     */
    private int groupId;
    /**
     * Latest group data; the owner click handlers read it at tap time, so they act on the newest
     * response.
     */
    private GroupChatBean data;
    public static void startActivity(Context context,int id){
        Intent intent=new Intent(context,CircleMemberActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        groupId=getIntent().getIntExtra("id",-1);
    }

    @Override
    protected CircleMemberPresenter bindPresenter() {
        return new CircleMemberPresenter();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        list.setLayoutManager(new LinearLayoutManager(this));
        // A follow tap on a row passes that member's id straight to the presenter.
        circleMemberAdapter=new CircleMemberAdapter(id -> mPresenter.attention(id));
        list.setAdapter(circleMemberAdapter);
        list.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL, ScreenUtils.dpToPx(1), StringUtils.getColor(R.color.color_f5f5f5), ScreenUtils.dpToPx(15),0));
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).init();
        // Row taps open that member's detail screen by member id.
        circleMemberAdapter.setOnItemClickListener((view,position)->CircleMemberDetailActivity.startActivity(this,circleMemberAdapter.getItem(position).getId()));
        mPresenter.requestData(groupId);
    }

    @Override
    public void getData(GroupChatBean data) {
        this.data=data;
        circleMemberAdapter.refreshItems(data.getMember());
        Glide.with(this).load(data.getGroup_owner().getHeadimgurl()).apply(new RequestOptions().transform(new CircleCrop())).into(admin_head);
        admin_name.setText(data.getGroup_owner().getNickname());
        // When the signed-in user owns the group, the follow button is made invisible, so it keeps
        // its space in the header; its click listener is still set below.
        if(data.getGroup_owner().getId()==LoginUtil.getUserID()){
            admin_attention.setVisibility(View.INVISIBLE);
        }else {
            setAttentionUI();
        }
        // Both listeners are replaced on every getData and read this.data when tapped rather than
        // the argument.
        admin_attention.setOnClickListener(view-> mPresenter.attention(this.data.getGroup_owner().getId()));
        admin_layout.setOnClickListener(view->CircleMemberDetailActivity.startActivity(this,this.data.getGroup_owner().getId()));
    }

    @Override
    public void attentionSuc() {
        // Reloads the whole group so the owner's and members' follow labels come from fresh data.
        mPresenter.requestData(groupId);
    }

    /**
     * Attention 1 shows the followed label and any other value shows the follow label; reached
     * only when the owner is someone else.
     */
    private void setAttentionUI() {
        if(data.getGroup_owner().getAttention()==1){
            admin_attention.setText("已关注");
        }else {
            admin_attention.setText("关注");
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_circle_member;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
