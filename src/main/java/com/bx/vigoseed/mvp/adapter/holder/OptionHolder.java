/*
 * Binds one selectable option button whose text is the item string. Size and spacing are set once
 * per holder in initView from constructor values. onBind sets the text, an optional gender icon,
 * and a selected or unselected background by asking the ItemSelectIml for the current selection.
 * The selection state lives outside this holder, so a change there shows only after the row is
 * bound again.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.base.baseinterface.ItemSelectIml;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.StringUtils;

public class OptionHolder extends ViewHolderImpl<String> {
    private ImageView option_icon;
    private TextView option_name ;
    private LinearLayout option_layout,option_item;
    private boolean showIcon;
    /**
     * The constructor always overwrites this initial value.
     */
    private boolean singleSelect = true;
    private ItemSelectIml itemSelectIml;
    private int childHeight,viewType;

    public OptionHolder(boolean showIcon, boolean singleSelect,
                        ItemSelectIml itemSelectIml,int childHeight,int viewType) {
        this.showIcon = showIcon;
        this.itemSelectIml = itemSelectIml;
        this.singleSelect = singleSelect;
        this.childHeight = childHeight;
        this.viewType = viewType;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_option;
    }

    @Override
    public void initView() {
        option_icon = findById(R.id.option_icon);
        option_name = findById(R.id.option_name);
        option_layout = findById(R.id.option_layout);
        // A childHeight of 0 keeps the layout height, -1 adds a 40dp top margin to the button
        // instead, and any other value sets the item height in pixels.
        option_item = findById(R.id.option_item);
        //根据子布局高度动态设置父item高度
        if(childHeight!=0&&childHeight!=-1)
            option_item.getLayoutParams().height = childHeight;
        else if(childHeight == -1) ((LinearLayout.LayoutParams)option_layout
                .getLayoutParams()).setMargins(0,ScreenUtils.dpToPx(40),0,0);

        // viewType 1 makes the button as wide as its parent. viewType 2 fixes it at 90x25dp
        // with 13sp text, and other values keep the layout size.
        if(viewType == 1)
            option_layout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        else if(viewType ==2){
            // This cast, like the margin cast above, requires option_layout's params to be
            // LinearLayout.LayoutParams.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) option_layout.getLayoutParams();
            param.width = ScreenUtils.dpToPx(90);
            param.height = ScreenUtils.dpToPx(25);
            option_name.setTextSize(13);
        }
    }

    @Override
    public void onBind(String itemData, int position) {
        // Position 0 gets the female icon and every other position gets the male one. With
        // showIcon false, the icon's visibility is left as the layout sets it.
        if(showIcon) {
            option_icon.setVisibility(View.VISIBLE);
            if(position == 0) option_icon.setImageResource(R.drawable.female_icon);
            else option_icon.setImageResource(R.drawable.male_icon);
        }
        option_name.setText(itemData);

        // Single mode matches the one index from getSelectedPosition. Multi mode looks the
        // position up in the getSelectedPositions list, where indexOf boxes it and compares by
        // value.
        if(singleSelect) {
            //是否选中 单选
            if(itemSelectIml.getSelectedPosition()==position)
                option_layout.setBackground(StringUtils.getDrawable(R.drawable.button_select_bg));
            else option_layout.setBackground(StringUtils.getDrawable(R.drawable.button_border_3a4659));
        }else{
            //多选
            if(itemSelectIml.getSelectedPositions().indexOf(position)!=-1)
                option_layout.setBackground(StringUtils.getDrawable(R.drawable.button_select_bg));
            else option_layout.setBackground(StringUtils.getDrawable(R.drawable.button_border_3a4659));
        }

    }
}
