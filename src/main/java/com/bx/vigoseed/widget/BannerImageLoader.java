/*
 * Loads the cover image of each banner item into the carousel's ImageView through Glide, cropping
 * it to fill the view and rounding its corners by 15dp.
 */
package com.bx.vigoseed.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.mvp.bean.CircleBannerBean;
import com.bx.vigoseed.utils.ScreenUtils;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    private static final long serialVersionUID = -1610264227548669937L;

    /**
     * 加载轮播图封面，居中裁剪并加圆角
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Paths of any other type are ignored, so the ImageView keeps whatever it showed before.
        if (path instanceof CircleBannerBean) {
            CircleBannerBean bean = (CircleBannerBean) path;
            // The transforms run in order, so the corners are rounded on the already cropped
            // bitmap and stay visible at the view edges.
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(15)));
            Glide.with(context).load(bean.getCover()).apply(options).into(imageView);
        }
    }
}
