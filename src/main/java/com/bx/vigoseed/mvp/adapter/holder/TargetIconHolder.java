/*
 * Shows one icon per row from a drawable resource id and draws a highlight background behind the
 * row whose position equals the ItemSelectIml's single selected position.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.ImageView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.base.baseinterface.ItemSelectIml;

public class TargetIconHolder extends ViewHolderImpl<Integer> {
    private ItemSelectIml itemSelectIml;
    private ImageView icon;

    public TargetIconHolder(ItemSelectIml itemSelectIml) {
        this.itemSelectIml = itemSelectIml;
    }


    @Override
    public void initView() {
        icon = findById(R.id.icon);
    }

    @Override
    public void onBind(Integer data, int position) {
        // The bound Integer is used directly as a drawable resource id, so it must be a valid one.
        icon.setImageResource(data);
        // Both branches set the background, so a reused row loses an old highlight when it is no
        // longer selected.
        if(position==itemSelectIml.getSelectedPosition()){
            icon.setBackgroundResource(R.drawable.target_icon_bg);
        }else {
            icon.setBackground(null);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_target_icon;
    }
}
