/*
 * Fills one row of a circle search result list: initView looks up the four row views once, and
 * onBind copies a CircleSearchBean into them, loading the cover through Glide and showing name,
 * content and member count.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.CircleSearchBean;
import com.bx.vigoseed.utils.ScreenUtils;

public class CircleSearchHolder extends ViewHolderImpl<CircleSearchBean> {

    private ImageView cover;
    private TextView name;
    private TextView signature;
    private TextView number;

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_circle_search;
    }

    @Override
    public void initView() {
        cover = findById(R.id.cover);
        name = findById(R.id.name);
        signature = findById(R.id.signature);
        number = findById(R.id.number);
    }

    @Override
    public void onBind(CircleSearchBean data, int position) {
        // CenterCrop runs before RoundedCorners, so the 10 dp corners (converted to pixels) are
        // cut from the already cropped image; skipMemoryCache makes Glide bypass its memory cache
        // for this load.
        Glide.with(getContext()).load(data.getCover()).skipMemoryCache(true).apply(new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(10)))).into(cover);
        name.setText(data.getCirclename());
        signature.setText(data.getContent());
        number.setText("成员·" + data.getFans());
    }
}
