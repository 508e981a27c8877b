/*
 * Binds one user row in a follow or fans list and reports taps on the attention button back
 * through a BaseClickListener. The type given at construction decides how the button label is
 * chosen.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.mvp.bean.MyFansBean;

/**
 * 关注粉丝列表
 */

public class FriendListHolder extends ViewHolderImpl<MyFansBean> {

    private int type;
    private ImageView head;
    private TextView attention;
    private TextView sign;
    private TextView name;

    private BaseClickListener baseClickListener;

    public FriendListHolder(int type, BaseClickListener baseClickListener) {
        this.type = type;
        this.baseClickListener = baseClickListener;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_friend_list;
    }

    @Override
    public void initView() {
        head = findById(R.id.head);
        attention = findById(R.id.attention);
        sign = findById(R.id.sign);
        name = findById(R.id.name);
    }

    @Override
    public void onBind(MyFansBean data, int position) {
        // Placeholder and error both use the default head, so a missing or failing avatar URL
        // still shows an image.
        Glide.with(getContext()).load(data.getHeadimgurl()).skipMemoryCache(true).placeholder(R.drawable.default_head).error(R.drawable.default_head).apply(new RequestOptions().transform(new CircleCrop())).into(head);
        name.setText(data.getNickname());
        sign.setText(data.getSignature());
        // Type 2 reads each user's attention flag, where 1 means followed; type 1 always shows
        // followed and type 3 always shows follow. Any other type leaves the label as the layout
        // or an earlier bind set it.
        if (type == 2) {
            if (data.getAttention() == 1) {
                attention.setText("已关注");
            } else {
                attention.setText("关注");
            }
        } else if (type == 1) {
            attention.setText("已关注");
        } else if (type == 3) {
            attention.setText("关注");
        }
        // The listener gets the position captured at this bind, not a user id.
        attention.setOnClickListener(v -> {
            baseClickListener.onClick(position);
        });
    }
}
