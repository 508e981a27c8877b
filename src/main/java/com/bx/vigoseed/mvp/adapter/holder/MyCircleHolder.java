/*
 * Binds a circle list cell in one of two modes chosen when the holder is made. viewType 0 shows a
 * circle's cover, name and description; any other value shows a fixed create-circle entry. Views
 * are looked up once in initView and filled in onBind.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.BaseCircleBean;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.StringUtils;

public class MyCircleHolder extends ViewHolderImpl<BaseCircleBean> {
    private ImageView cover;
    private TextView name,introduce;
    private int viewType;

    public MyCircleHolder(int viewType) {
        this.viewType = viewType;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_my_circle;
    }

    @Override
    public void initView() {
        cover = findById(R.id.cover);
        name = findById(R.id.name);
        introduce = findById(R.id.introduce);
    }

    @Override
    public void onBind(BaseCircleBean itemData, int position) {
        // viewType never changes after construction, so a holder stays in one branch, and the
        // introduce view hidden in the else branch is never shown again by that holder.
        if(viewType == 0){
            // Here the 10dp corner radius is converted to pixels first. The memory cache is
            // skipped, so each bind reloads the cover.
            Glide.with(getContext())
                    .load(itemData.getCover())
                    .skipMemoryCache(true)
                    .apply(new RequestOptions().transform(new CenterCrop(), //需要裁剪居中
                            new RoundedCorners(ScreenUtils.dpToPx(10)))) //需要裁剪圆角,参数是半径
                    .into(cover);
            name.setText(itemData.getCirclename());
            introduce.setText(itemData.getContent());
        }else{
            // The create entry uses only fixed resources and ignores itemData entirely.
            cover.setImageDrawable(StringUtils.getDrawable(R.drawable.circle_add));
            cover.setBackground(StringUtils.getDrawable(R.drawable.round_bg));
            name.setText("新建圈子");
            introduce.setVisibility(View.GONE);
        }

    }
}
