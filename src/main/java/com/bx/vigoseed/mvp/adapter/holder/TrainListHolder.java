/*
 * Turns a list position into either a section title or an item row inside one layout; the bound
 * String itself is never displayed. initView also sizes the point image to the name text's natural
 * height.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;

public class TrainListHolder extends ViewHolderImpl<String> {
    private ImageView point;
    private TextView name;
    private LinearLayout item;
    private TextView title;

    @Override
    public void initView() {
        point=findById(R.id.point);
        name=findById(R.id.name);
        item=findById(R.id.item);
        title=findById(R.id.title);
        // Measuring with UNSPECIFIED gives the name view's unconstrained height for whatever text
        // the layout holds at inflation, and the point is set to that height once for the holder's
        // lifetime.
        name.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        point.getLayoutParams().height=name.getMeasuredHeight();
    }

    @Override
    public void onBind(String data, int position) {
        // Every fifth position starting at 0 is a title: positions 0, 5 and 10 show the title, and
        // 1 to 4 show the item.
        if(position%5==0){
            item.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
        }else {
            item.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_train_list;
    }
}
