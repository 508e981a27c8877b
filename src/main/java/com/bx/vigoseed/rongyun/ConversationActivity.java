/*
 * Shows a chat screen opened by a URI. The header title comes from the title query parameter, and
 * the detail button appears only when the last path segment is group. The chat itself is a
 * CustomConversationFragment added to the conversation container. The detail button opens
 * ChatDetailActivity with the targetId parameter as an int id.
 */
package com.bx.vigoseed.rongyun;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.mvp.ui.activity.ChatDetailActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 会话界面: RongIM.startConversation 通过 rong://包名/conversation/类型?targetId=..&title=.. 打开,
 * 显示 CustomConversationFragment; 群聊可进入聊天详情.
 */
public class ConversationActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.detail)
    TextView detail;

    @Override
    protected int getContentId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Uri uri = getIntent().getData();
        title.setText(uri.getQueryParameter("title"));
        // A last segment of group shows detail; any other segment hides it.
        detail.setVisibility("group".equals(uri.getLastPathSegment()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.conversation, new CustomConversationFragment()).commitNow();
        }
    }

    @OnClick({R.id.back, R.id.detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.detail:
                startActivity(new Intent(this, ChatDetailActivity.class)
                        .putExtra("id", Integer.parseInt(getIntent().getData().getQueryParameter("targetId"))));
                break;
        }
    }
}
