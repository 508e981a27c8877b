/*
 * Shows a chat detail screen whose one action, the member button, opens the circle member list for
 * the "id" extra this activity was started with. bindPresenter creates the presenter, and the
 * loading and error callbacks do nothing.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.presenter.ChatDetailPresenter;
import com.bx.vigoseed.mvp.presenter.imp.ChatDetailImp;

public class ChatDetailActivity extends BaseMVPActivity<ChatDetailPresenter> implements ChatDetailImp.View,View.OnClickListener{
    @Override
    protected ChatDetailPresenter bindPresenter() {
        return new ChatDetailPresenter();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    @Override
    @OnClick({R.id.member})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.member:
                // A missing "id" extra is passed on as -1.
                CircleMemberActivity.startActivity(this, getIntent().getIntExtra("id", -1));
                break;
        }
    }
    @Override
    protected int getContentId() {
        return R.layout.activity_chat_detail;
    }
}
