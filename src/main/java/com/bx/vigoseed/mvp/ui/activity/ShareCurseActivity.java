/*
 * Reads four String extras in initData. initWidget then draws them and appends the course id to
 * shareUrl. Every share button sends courseTitle and that completed link through ShareUtil; only
 * the SHARE_MEDIA platform differs. onActivityResult forwards results to UMShareAPI.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.utils.ShareUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 课程完成后的分享卡片: 头像、昵称和课程名, 下方分享到朋友圈、微信好友、微博、QQ.
 * 分享的链接与 CurseDetailActivity 相同, 是课程分享页 type1?id=cid.
 */
public class ShareCurseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title)
    TextView title;

    private String nickname;
    private String headimgurl;
    private String cid;
    private String courseTitle;

    /**
     * Base share page. initWidget appends "id=" + cid, so with cid "12" the link ends in
     * "type1?id=12".
     */
    private String shareUrl = "http://share.example/index.html#/type1?";

    /**
     * All four values travel as String extras; getStringExtra returns null for any one that was
     * not put.
     */
    public static void startActivity(Context context, String nickname, String headimgurl, String cid, String title) {
        Intent intent = new Intent(context, ShareCurseActivity.class);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimgurl", headimgurl);
        intent.putExtra("cid", cid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_share_curse;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        nickname = getIntent().getStringExtra("nickname");
        headimgurl = getIntent().getStringExtra("headimgurl");
        cid = getIntent().getStringExtra("cid");
        courseTitle = getIntent().getStringExtra("title");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a)
                .fitsSystemWindows(true).init();
        // Glide shows default_head while loading and when the load fails, and crops the avatar to
        // a circle.
        Glide.with(this).load(headimgurl).error(R.drawable.default_head).placeholder(R.drawable.default_head).apply(new RequestOptions().transform(new CircleCrop())).into(head);
        name.setText(nickname);
        title.setText(courseTitle);
        // The id is appended once here, so every share button below sends the same completed link.
        shareUrl += "id=" + cid;
    }

    @OnClick({R.id.close, R.id.weixin_circle, R.id.weixin_friend, R.id.sina, R.id.qq})
    @Override
    public void onClick(View v) {
        // Unlisted ids do nothing. close finishes without sharing.
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.weixin_circle:
                ShareUtil.startShareAction(this, SHARE_MEDIA.WEIXIN_CIRCLE, courseTitle, shareUrl);
                break;
            case R.id.weixin_friend:
                ShareUtil.startShareAction(this, SHARE_MEDIA.WEIXIN, courseTitle, shareUrl);
                break;
            case R.id.sina:
                ShareUtil.startShareAction(this, SHARE_MEDIA.SINA, courseTitle, shareUrl);
                break;
            case R.id.qq:
                ShareUtil.startShareAction(this, SHARE_MEDIA.QQ, courseTitle, shareUrl);
                break;
        }
    }

    /**
     * 分享平台的结果经 UMShareAPI 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
