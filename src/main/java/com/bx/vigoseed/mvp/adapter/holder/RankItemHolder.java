/*
 * Binds one ranking row: the row number shown is derived from the adapter position, the avatar is
 * loaded round, the name is length-filtered, and the score column is picked by the type passed to
 * the constructor. onBind uses the views that initView stores, so initView must run before any
 * bind.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.text.InputFilter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.RankInfoBean;
import com.bx.vigoseed.utils.StringUtils;

public class RankItemHolder extends ViewHolderImpl<RankInfoBean> {
    private TextView index;
    private ImageView head;
    private TextView name;
    private TextView score;
    private int type;

    public RankItemHolder(int type) {
        this.type = type;
    }

    @Override
    public void initView() {
        index = findById(R.id.index);
        head = findById(R.id.head);
        name = findById(R.id.name);
        score = findById(R.id.score);
    }

    @Override
    public void onBind(RankInfoBean data, int position) {
        // The shown number is offset from the position, so position 0 displays "4" and position 6
        // displays "10".
        index.setText((position + 4) + "");
        // CenterCrop runs before CircleCrop, so the avatar fills a square before being cut to a
        // circle; default_head is shown if the load fails.
        Glide.with(getContext()).load(data.getUserimg()).error(R.drawable.default_head).apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).into(head);
        // The StringUtils length filter is installed before the name text is set, so it already
        // applies on the first bind.
        name.setFilters(new InputFilter[]{StringUtils.getFilter(14)});
        name.setText(data.getUsername());
        // Type 1 shows fat and type 2 shows time; for any other type the score text is not set, so
        // a reused row keeps whatever it last showed.
        if (type == 1)
            score.setText(data.getFat() + "");
        else if (type == 2)
            score.setText(data.getTime() + "");
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_rank_item;
    }
}
