/*
 * Binds a training detail card: a cover image and its description text. initView fixes the card
 * width once from the app width, and onBind then fills the image and text for each item.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.CourseListDetailBean;
import com.bx.vigoseed.utils.ScreenUtils;

public class TrainDetailHolder extends ViewHolderImpl<CourseListDetailBean.DetailBean> {
    /**
     * Package-private unlike the other fields; it is only used in initView to size the card.
     */
    LinearLayout container;
    private TextView introduce;
    private ImageView cover;


    @Override
    public void initView() {
        container = findById(R.id.container);
        introduce = findById(R.id.introduce);
        cover = findById(R.id.cover);
        // Width is the first value of getAppSize() minus 45dp, e.g. 1080px at density 3 gives 1080
        // − 135 = 945px; it is set once, so it is not recomputed on rotation for this holder.
        container.getLayoutParams().width = ScreenUtils.getAppSize()[0] - ScreenUtils.dpToPx(45);
    }

    @Override
    public void onBind(CourseListDetailBean.DetailBean data, int position) {
        Glide.with(getContext()).load(data.getImgX())
                .skipMemoryCache(true).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(cover);
        introduce.setText(data.getDetail());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_train_detail;
    }
}
