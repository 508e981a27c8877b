/*
 * Renders one comment as a two-colour line: the commenter's nickname in the accent colour, then
 * the comment text in grey, as two spans on one builder.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.CommentBean;
import com.bx.vigoseed.utils.StringUtils;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class AttentionCommentHolder extends ViewHolderImpl<CommentBean> {

    private EmojiconTextView name;


    @Override
    public void initView() {
        name=findById(R.id.name);
    }

    @Override
    public void onBind(CommentBean data, int position) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(StringUtils.getColor(R.color.color_4FBDB0));
        builder.append(data.getNickname());
        // The nickname span is inclusive at its start and exclusive at its end, so the text
        // appended next does not take on the accent colour.
        builder.setSpan(colorSpan1, 0, data.getNickname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append(": "+data.getContent());
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(StringUtils.getColor(R.color.color_979797));
        // The grey span starts at the nickname's length, so it also covers the ": " separator; for
        // nickname "Ann" and content "hi" the text is "Ann: hi", with accent on 0–3 and grey on
        // 3–7.
        builder.setSpan(colorSpan2, data.getNickname().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.setText(builder);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_attention_comment;
    }
}
