/*
 * Binds one entry of a messages-about-me list. By default it shows the other user's comment and
 * the original content; built with showAt true, it presents a mention instead, rewriting the
 * comment line and appending a colored @nickname to both text views. Avatar, sender name, time and
 * a cover image come from the same MessageWithMeBean.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.GlideApp;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.MessageWithMeBean;
import com.bx.vigoseed.utils.StringUtils;

/**
 * 评论我的
 */

public class CommentMeHolder extends ViewHolderImpl<MessageWithMeBean> {

    private ImageView head;
    private TextView name;
    private TextView time;
    private TextView content;
    private TextView comment;
    private ImageView cover;
    /**
     * Fixed per holder at construction; selects the mention form of the text in onBind.
     */
    private boolean showAt;

    public CommentMeHolder(boolean showAt) {
        this.showAt = showAt;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_comment_me;
    }

    @Override
    public void initView() {
        comment = findById(R.id.comment);
        content = findById(R.id.content);
        head = findById(R.id.head);
        name = findById(R.id.name);
        time = findById(R.id.time);
        cover = findById(R.id.cover);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBind(MessageWithMeBean data, int position) {
        comment.setText("评论了你：" + data.getComment());
        content.setText(data.getContent());

        if (showAt) {
            // Replaces the text set above, so in mention mode the comment line shows the content
            // rather than getComment.
            comment.setText("提到了你：" + data.getContent());
            //加入文本提到你
            SpannableStringBuilder span = new SpannableStringBuilder();
            span.append("@" + data.getNickname());
            // The color span covers the whole appended text: for nickname abc the builder holds
            // @abc and the span runs from 0 to 4.
            span.setSpan(new ForegroundColorSpan(StringUtils.getColor(R.color.color_4FBDB0)), 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            comment.append(span);
            content.append(span);
        }
        // The default head drawable shows until the circle-cropped avatar arrives.
        GlideApp.with(getContext()).load(data.getP_img()).placeholder(R.drawable.default_head).apply(new RequestOptions().transform(new CircleCrop())).into(head);
        name.setText(data.getP_name());
        time.setText(StringUtils.dateConvert(data.getAddtime(), "yyyy-MM-dd HH:mm:ss"));
        Glide.with(getContext()).load(data.getCoverOne()).into(cover);

    }
}
