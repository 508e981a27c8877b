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

public class RecommendCircleHolder extends ViewHolderImpl<BaseCircleBean> {
    private RedPointImp redPointImp;
    private ImageView cover;
    private TextView name;
    private View red_point;
    /**
     * Decides whether the red point shows on the fixed "我的圈子" entry.
     */
    public interface RedPointImp {
        boolean showRed();
    }

    public RecommendCircleHolder(RedPointImp redPointImp) {
        this.redPointImp = redPointImp;
    }

    @Override
    public void initView() {
       cover = findById(R.id.cover);
       name = findById(R.id.name);
       red_point = findById(R.id.red_point);
    }

    @Override
    public void onBind(BaseCircleBean data, int position) {
        // Id -2 marks the fixed "我的圈子" entry: no cover is loaded for it. Only this entry can
        // show red_point, and redPointImp must be non-null when such an item is bound.
        if(data.getId()!=-2){
            red_point.setVisibility(View.GONE);
            // skipMemoryCache(true) keeps covers out of Glide's memory cache, so every bind
            // reloads the image.
            Glide.with(getContext()).load(data.getCover())
                    .skipMemoryCache(true).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(12)))).into(cover);
            name.setText(data.getCirclename());
        }else{
            // A reused row may still hold, or be loading, a circle's cover.
            Glide.with(getContext()).clear(cover);
            name.setText("我的圈子");
            if(redPointImp.showRed()){
                red_point.setVisibility(View.VISIBLE);
            }else {
                red_point.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_recommed_circle;
    }
}
