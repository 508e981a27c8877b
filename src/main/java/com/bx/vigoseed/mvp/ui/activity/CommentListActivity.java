/*
 * Lists every comment on one post and lets the user reply to any of them. The post id comes from
 * the intent. initWidget wires the adapter's reply callback to a CommentDialog and then asks the
 * presenter for the comments. Both getData and commentSuccess replace the whole list rather than
 * appending to it.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.CircleCommentAdapter;
import com.bx.vigoseed.mvp.bean.AttentionBean;
import com.bx.vigoseed.mvp.bean.CommentBean;
import com.bx.vigoseed.mvp.presenter.CommentListPresenter;
import com.bx.vigoseed.mvp.presenter.imp.CommentListImp;
import com.bx.vigoseed.utils.CommentDialog;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 一条动态的全部评论, 点评论的回复数可回复该评论
 */
public class CommentListActivity extends BaseMVPActivity<CommentListPresenter> implements CommentListImp.View {

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Built in initWidget with the list and a vertical orientation. Its callback is what turns a
     * tap into a reply dialog.
     */
    private CircleCommentAdapter circleCommentAdapter;
    /**
     * 动态 id
     */
    private int id;
    private LoadingDialog loadingDialog;

    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected CommentListPresenter bindPresenter() {
        return new CommentListPresenter();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Falls back to -1 when no "id" extra was passed. The value is used unchecked for loading
        // and replying.
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        // 回调参数是评论 id
        circleCommentAdapter = new CircleCommentAdapter(list, RecyclerView.VERTICAL, commentId ->
                new CommentDialog(CommentListActivity.this).showDialog(s -> mPresenter.commentReply(commentId, s, id)));
        list.setAdapter(circleCommentAdapter);
        // Loading starts only after the adapter is attached, so getData always has somewhere to
        // put the items.
        mPresenter.requestData(id);
    }

    @Override
    public void getData(List<CommentBean> bean) {
        circleCommentAdapter.refreshItems(bean);
    }

    @Override
    public void commentSuccess(AttentionBean bean) {
        // After a reply, the comments in the returned AttentionBean replace what is shown; the
        // list is not fetched again.
        circleCommentAdapter.refreshItems(bean.getComment());
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily on the first showLoading, so hideLoading must allow for it
        // being null.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this, "玩命加载中...");
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }
}
