/*
 * Binds a single fan avatar, loaded from the bean's head image URL and cut to a circle, into a
 * one-image row.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.MyFansBean;

public class SelectHeadHolder extends ViewHolderImpl<MyFansBean> {
    private ImageView head;

    @Override
    public void initView() {
        head = findById(R.id.head);
    }

    @Override
    public void onBind(MyFansBean data, int position) {
        // Glide's into replaces any pending load on this ImageView, so a recycled row does not end
        // up with the previous fan's image.
        Glide.with(getContext()).load(data.getHeadimgurl()).apply(new RequestOptions().transform(new CircleCrop())).into(head);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_select_head;
    }
}
