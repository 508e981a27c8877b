/*
 * Binds a cell of the publish image list. viewType 1 uses the add layout, which has only a cover
 * view; any other value shows the chosen image with a delete button. The type is fixed at
 * construction and decides both the layout and which views initView looks up, so delete stays null
 * in add cells.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.utils.ScreenUtils;

public class PublishImageHolder extends ViewHolderImpl<String> {
    private ImageView cover;
    private LinearLayout delete;
    private BaseClickListener baseClickListener;
    private int viewType;

    public PublishImageHolder(int viewType,BaseClickListener baseClickListener) {
        this.viewType = viewType;
        this.baseClickListener = baseClickListener;
    }

    @Override
    protected int getItemLayoutId() {
        return viewType==1? R.layout.publish_add_layout:R.layout.holder_publish_image;
    }

    @Override
    public void initView() {
        // The add cell binds nothing in onBind, so its cover keeps whatever the layout shows.
        if(viewType == 1)
            cover = findById(R.id.cover);
        else{
            delete = findById(R.id.delete);
            cover = findById(R.id.cover);
        }

    }

    @Override
    public void onBind(String itemData, int position) {
        if(viewType!=1) {
            // A new listener is set on every bind, so the position passed to baseClickListener is
            // that of the item now shown.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseClickListener.onClick(position);
                }
            });

            // itemData goes to Glide as a string model such as a path or URL, and the corner
            // radius is 3dp converted to pixels.
            Glide.with(getContext())
                    .load(itemData)
                    .skipMemoryCache(true)
                    .apply(new RequestOptions().transform(new CenterCrop(), //需要裁剪居中
                            new RoundedCorners(ScreenUtils.dpToPx(3)))) //需要裁剪圆角,参数是半径
                    .into(cover);
        }
    }
}
