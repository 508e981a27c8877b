/*
 * Shows one circle's cover, name, time and content, and opens that circle's group chat.
 * startActivity passes the circle id as the "id" extra, and initData reads it back. initWidget
 * then requests circleInfo with that id. On success the result is stored in data and setUI fills
 * the views. The chat button needs both circleId and data, so it waits until the request has
 * returned.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.BaseCircleBean;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class GroupChatActivity extends BaseActivity implements View.OnClickListener,BaseContract.BaseView {
    /**
     * Single entry point; the circle id goes under the "id" key that initData reads.
     */
    public static void startActivity(Context context, int circleId){
        Intent intent = new Intent(context,GroupChatActivity.class);
        intent.putExtra("id",circleId);
        context.startActivity(intent);
    }
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.content)
    TextView content;
    /**
     * Null until circleInfo succeeds; setUI and the chat click both depend on it.
     */
    private BaseCircleBean data;
    private int circleId;
    @Override
    protected int getContentId() {
        return R.layout.activity_group_chat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Defaults to -1 when the extra is absent, and that value is still sent as the request id.
        circleId = getIntent().getIntExtra("id",-1);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).init();
        // Query for circleInfo: the current user, the circle id, type 3 and page 1, all as
        // strings.
        Map<String,String> map = new HashMap<>();
        map.put("uid", LoginUtil.getUserIDString());
        map.put("id",circleId+"");
        map.put("type","3");
        map.put("page","1");
        HttpUtil.getInstance().getRequestApi().circleInfo(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<BaseCircleBean>>(GroupChatActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<BaseCircleBean> response) {
                        // The response is kept before setUI runs, because setUI and the chat
                        // button read it from the field.
                        data = response.getData();
                        setUI();
                    }

                    // Failures are not shown, so the views stay empty and data stays null, which
                    // keeps the chat button inert.
                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    private void setUI() {
        // Loads the cover at 48dp square and crops it to a circle.
        Glide.with(this)
                .load(data.getCover())
                .override(ScreenUtils.dpToPx(48),ScreenUtils.dpToPx(48))
                .apply(new RequestOptions()
                        .transform(new CircleCrop())
                )
                .into(head);
        name.setText(data.getCirclename());
        time.setText(data.getAddtime());
        content.setText(data.getContent());
    }

    @OnClick({R.id.chat})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.chat:
                // The group's target id is the circle id as text. The conversation title is the
                // circle name from the loaded data, so a tap before it has arrived does nothing.
                if (data == null) {
                    return;
                }
                // The circle id, turned into text, is the group's target id.
                RongIM.getInstance().startConversation(GroupChatActivity.this, Conversation.ConversationType.GROUP,circleId+"",data.getCirclename());
                break;
        }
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
}
