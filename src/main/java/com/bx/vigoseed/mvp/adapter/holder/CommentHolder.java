/*
 * Shows one comment with avatar, nickname, time, emoji-capable text and like count, and lets the
 * user toggle a like on it. onBind paints the current like state from the bean and installs a
 * click listener that sends commentLike for the logged-in user. Only after the request succeeds
 * does the holder flip the bean's like flag and count and repaint the icon and number, so the bean
 * carries the state from bind time to click time.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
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

public class CommentHolder extends ViewHolderImpl<CommentBean> {

    private ImageView head;
    TextView like_number;
    private TextView name;
    private TextView time;
    private EmojiconTextView content;
    ImageView like_status;

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_comment;
    }

    @Override
    public void initView() {
        head = findById(R.id.head);
        like_status = findById(R.id.like_status);
        name = findById(R.id.name);
        time = findById(R.id.time);
        like_number = findById(R.id.like_number);
        content = findById(R.id.content);
    }

    @Override
    public void onBind(final CommentBean bean, int position) {
        Glide.with(getContext()).load(bean.getHeadimgurl()).skipMemoryCache(true).apply(new RequestOptions().transform(new CircleCrop())).into(head);
        name.setText(bean.getNickname());
        time.setText(StringUtils.dateConvert(bean.getAddtime(), "yyyy-MM-dd HH:mm:ss"));
        content.setText(bean.getContent());
        // Appending an empty string turns the int count into text; passing the bare int to setText
        // would be read as a string resource id.
        like_number.setText(bean.getLike_num() + "");
        //判断评论点赞状态
        if (bean.getCollect() == 1) {
            like_status.setImageResource(R.drawable.like_small_red);
        } else {
            like_status.setImageResource(R.drawable.like_small_gray);
        }

        // The listener reads the bean when clicked, not when bound, so a second click sees the
        // flag left by the previous successful toggle.
        like_status.setOnClickListener(v -> {
            // The BaseView handed to BaseObserver has empty methods, so this request shows no
            // loading indicator and no error text through it.
            HttpUtil.getInstance().getRequestApi().commentLike(LoginUtil.getUserID(), bean.getId()).compose(RxScheduler.Obs_io_main()).subscribe(new BaseObserver<BaseResponse<String>>(new BaseContract.BaseView() {
                @Override
                public void showLoading() {

                }

                @Override
                public void hideLoading() {

                }

                @Override
                public void showError(String msg) {

                }
            }) {
                @Override
                public void onSuccess(BaseResponse<String> stringBaseResponse) {
                    ToastUtils.show(stringBaseResponse.getMsg());
                    // Count and icon are adjusted from the old flag before it is flipped at the
                    // end: with collect 1 and like_num 5, the count becomes 4, the icon gray and
                    // collect 0.
                    if (bean.getCollect() == 1) {
                        bean.setLike_num(bean.getLike_num() - 1);
                        like_status.setImageResource(R.drawable.like_small_gray);
                    } else {
                        bean.setLike_num(bean.getLike_num() + 1);
                        like_status.setImageResource(R.drawable.like_small_red);
                    }
                    like_number.setText(bean.getLike_num() + "");
                    bean.setCollect(bean.getCollect() == 1 ? 0 : 1);
                }

                @Override
                public void onError(String msg) {

                }
            });
        });
    }
}
