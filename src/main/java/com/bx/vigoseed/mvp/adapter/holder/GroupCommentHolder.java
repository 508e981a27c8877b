/*
 * Shows one top-level comment in a comment list, with avatar, nickname, date, emoji-capable text,
 * like count and reply count. A tap on the like icon sends a like request to the circle comment
 * endpoint when isCircle is set and to the plain comment endpoint otherwise. On success the bean's
 * like flag and count are flipped and the view repainted; on failure the message is toasted. A tap
 * on the reply count hands the comment id to the BaseClickListener.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.CommentBean;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;

import io.github.rockerhieu.emojicon.EmojiconTextView;

/**
 * 评论Holder
 */

public class GroupCommentHolder extends ViewHolderImpl<CommentBean> {

    private ImageView head;
    ImageView like_icon;
    TextView like_number;
    private TextView name;
    private TextView time;
    private EmojiconTextView comment;
    private TextView comment_number;
    /**
     * Shown only under comments that have no replies.
     */
    private LinearLayout divider;
    private BaseClickListener baseClickListener;
    /**
     * Chooses which like endpoint a tap calls; fixed per holder.
     */
    private boolean isCircle;

    //点击评论数量接口
    public GroupCommentHolder(BaseClickListener baseClickListener, boolean isCircle) {
        this.baseClickListener = baseClickListener;
        this.isCircle = isCircle;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_group_comment;
    }

    @Override
    public void initView() {
        head = findById(R.id.head);
        like_icon = findById(R.id.like_icon);
        name = findById(R.id.name);
        time = findById(R.id.time);
        comment = findById(R.id.comment);
        comment_number = findById(R.id.comment_number);
        like_number = findById(R.id.like_number);
        divider = findById(R.id.divider);
    }

    @Override
    public void onBind(CommentBean data, int position) {
        // getReply must not be null here or in the count below; an empty list shows the divider,
        // and any reply hides it.
        if (data.getReply().size() == 0) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(data.getHeadimgurl())
                .skipMemoryCache(true)
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(head);
        name.setText(data.getNickname());
        // Only the date part is shown, while CommentHolder shows the full time.
        time.setText(StringUtils.dateConvert(data.getAddtime(), "yyyy-MM-dd"));
        comment.setText(data.getContent());
        //点赞状态
        if (data.getCollect() == 1) {
            like_icon.setImageResource(R.drawable.like_small_red);
        } else {
            like_icon.setImageResource(R.drawable.like_big_icon);
        }
        // Empty-string concatenation turns the int into text; setText with a bare int would look
        // up a resource id.
        like_number.setText(data.getLike_num() + "");
        // The reply count is the size of the reply list, so two replies show 2.
        comment_number.setText(data.getReply().size() + "");

        like_icon.setOnClickListener(v -> {
            // isCircle is read when the tap happens; both branches handle the response the same
            // way and differ only in the request sent.
            if (isCircle) {
                HttpUtil.getInstance().getRequestApi().circleCommentLike(LoginUtil.getUserID(), data.getId()).compose(RxScheduler.Obs_io_main()).subscribe(new BaseObserver<BaseResponse<String>>(null) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        ToastUtils.show(stringBaseResponse.getMsg());
                        // Count and icon are adjusted from the flag before it flips: collect 0
                        // with like_num 3 becomes count 4, a red icon and collect 1. The flag
                        // changes last because this branch depends on its old value.
                        if (data.getCollect() == 1) {
                            data.setLike_num(data.getLike_num() - 1);
                            like_icon.setImageResource(R.drawable.like_big_icon);
                        } else {
                            data.setLike_num(data.getLike_num() + 1);
                            like_icon.setImageResource(R.drawable.like_small_red);
                        }
                        like_number.setText(data.getLike_num() + "");
                        data.setCollect(data.getCollect() == 1 ? 0 : 1);
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the bean and icon stay unchanged and only the message is
                        // shown.
                        ToastUtils.show(msg);
                    }
                });
            } else {
                HttpUtil.getInstance().getRequestApi().commentLike(LoginUtil.getUserID(), data.getId()).compose(RxScheduler.Obs_io_main()).subscribe(new BaseObserver<BaseResponse<String>>(null) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        ToastUtils.show(stringBaseResponse.getMsg());
                        // Same toggle as the circle branch; a change to one branch's bookkeeping
                        // has to be copied to the other.
                        if (data.getCollect() == 1) {
                            data.setLike_num(data.getLike_num() - 1);
                            like_icon.setImageResource(R.drawable.like_big_icon);
                        } else {
                            data.setLike_num(data.getLike_num() + 1);
                            like_icon.setImageResource(R.drawable.like_small_red);
                        }
                        like_number.setText(data.getLike_num() + "");
                        data.setCollect(data.getCollect() == 1 ? 0 : 1);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
            }

        });

        // Passes the comment id rather than the position; nothing happens when no listener was
        // given.
        comment_number.setOnClickListener(v -> {
            if (baseClickListener != null)
                baseClickListener.onClick(data.getId());
        });


    }


}
