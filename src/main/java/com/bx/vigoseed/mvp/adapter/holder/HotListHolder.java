/*
 * Binds a card from a HotBean: a circular avatar, the content text, a count, a nickname, and a
 * cover whose height follows the image's own aspect ratio at a fixed column width. The cover is
 * loaded twice. First it goes into a CustomTarget to learn its intrinsic size and resize the
 * ImageView. Then the loaded drawable is passed to Glide again with a top-corner rounding
 * transform into the view. coverTarget ties the pending size request to this holder so that a
 * rebind can cancel it.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.HotBean;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.widget.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class HotListHolder extends ViewHolderImpl<HotBean> {
    private ImageView cover,head;
    private TextView title,number,name;
    private List<Integer> mHeights = new ArrayList<>();
    /**
     * Column width in pixels is the first getAppSize value minus 20dp, halved. With 1080 and 20dp
     * equal to 60px, the width is 510.
     */
    private final int coverWidth = (ScreenUtils.getAppSize()[0] - ScreenUtils.dpToPx(20)) / 2;
    /**
     * The size request of the item bound last; a rebind cancels it, so it never resizes a reused row.
     */
    private CustomTarget<Drawable> coverTarget;



    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_hot_list;
    }

    @Override
    public void initView() {
        title = findById(R.id.title);
        number = findById(R.id.number);
        name = findById(R.id.name);
        head = findById(R.id.head);
        cover = findById(R.id.cover);
    }

    @Override
    public void onBind(HotBean itemData, int position) {
        title.setText(itemData.getContent());
        // The avatar is decoded at 25x25dp before the circle crop is applied.
        Glide.with(getContext())
                .load(itemData.getHeadimgurl())
                .override(ScreenUtils.dpToPx(25),ScreenUtils.dpToPx(25))
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(head);
        //圆角
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(getContext(), ScreenUtils.dpToPx(10));
        //设置需要圆角的角
        roundedCornersTransform.setNeedCorner(true, true, false, false);
        // The clear must run before into() replaces the reference, because after the assignment
        // the old target can no longer be reached.
        Glide.with(getContext()).clear(coverTarget);
        coverTarget = Glide.with(getContext()).load(itemData.getCover()).into(new CustomTarget<Drawable>() {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                //根据图片的大小设置高度
                double height = resource.getIntrinsicHeight();
                double width = resource.getIntrinsicWidth();
                // For an 800x1200 image the ratio is 0.667, so at a width of 510 the height is 765
                // after rounding.
                double aspectRatio = width / height;
                double coverHeight = coverWidth / aspectRatio;
                // Writing the layout param fields directly sets the size the view gets at its next
                // layout pass instead of the layout's default.
                cover.getLayoutParams().height = (int) Math.round(coverHeight);
                cover.getLayoutParams().width = coverWidth;
                Log.i(this.getClass().getName(),"height:"+height+ "===width:"+width);
                Log.i(this.getClass().getName(),"coverHeight:"+coverHeight+ "===coverWidth:"+coverWidth);
                Log.i(this.getClass().getName(),"cover.getLayoutParams().height:"+ cover.getLayoutParams().height);

                // This second request receives the already-loaded Drawable, so only the rounding
                // transform is applied here, and its result bypasses the memory cache.
                Glide.with(getContext())
                        .load(resource)
                        .skipMemoryCache(true)
                        .apply(new RequestOptions().transform(roundedCornersTransform))
                        .into(cover);
            }

            // The callback keeps no reference to the resource, so there is nothing to release when
            // the request is cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        // Concatenation hands setText a string, so a numeric count is not taken as a string
        // resource id.
        number.setText(itemData.getNum()+"");
        name.setText(itemData.getNickname());
    }
}
