/*
 * Shows one weekday cell per row as a square sized to fit seven across the screen, and styles it
 * selected or unselected according to whether its position is in the ItemSelectIml's selection
 * list.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.base.baseinterface.ItemSelectIml;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.StringUtils;

public class WeekSelectHolder extends ViewHolderImpl<String> {
    private ItemSelectIml itemSelectIml;
    private TextView item;

    public WeekSelectHolder(ItemSelectIml itemSelectIml) {
        this.itemSelectIml = itemSelectIml;
    }


    @Override
    public void initView() {
        item = findById(R.id.item);
        // The cast requires the item's parent in holder_week_select to be a LinearLayout, or it
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
        // Side length is (app width − 90dp) / 7 with integer division, e.g. 1080px at density 3
        // gives (1080 − 270) / 7 = 115px.
        layoutParams.width = (ScreenUtils.getAppSize()[0] - ScreenUtils.dpToPx(90)) / 7;
        layoutParams.height = (ScreenUtils.getAppSize()[0] - ScreenUtils.dpToPx(90)) / 7;
    }

    @Override
    public void onBind(String data, int position) {
        // Selection is keyed by position, so the list must hold Integer positions; both branches
        // set color and background, so a reused cell never keeps its old style.
        if(itemSelectIml.getSelectedPositions().indexOf(position)!=-1){
            item.setTextColor(StringUtils.getColor(R.color.white));
            item.setBackgroundResource(R.drawable.week_select_bg);
        }else {
            item.setTextColor(StringUtils.getColor(R.color.color_2A2A2A));
            item.setBackgroundResource(R.drawable.week_unselect_bg);
        }
        item.setText(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_week_select;
    }
}
