/*
 * Shows one image cell of a post grid as a square loaded with Glide, turning a relative path into
 * a full URL first.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.Constant;

public class CircleDetailImageHolder extends ViewHolderImpl<String> {
    private ImageView cover;

    @Override
    public void initView() {
        cover=findById(R.id.cover);
    }

    @Override
    public void onBind(String data, int position) {

        // Empty values are loaded unchanged; "a.jpg" becomes Constant.BASE_URL + "a.jpg", while a
        // value starting with "http" is kept as is.
        if (StringUtils.isNotEmpty(data)&&!data.startsWith("http")){
            data=Constant.BASE_URL+data;
        }
        // measure(0, 0) measures with unspecified width and height; copying the measured width
        // into the layout height makes the cell square.
        cover.measure(0,0);
        cover.getLayoutParams().height=cover.getMeasuredWidth();
        Glide.with(getContext()).load(data).skipMemoryCache(true).into(cover);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_circle_detail_image;
    }
}
