/*
 * Binds one filter type label and colors it according to whether its position equals the selected
 * position reported by the ItemSelectIml passed in.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.TextView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.base.baseinterface.ItemSelectIml;
import com.bx.vigoseed.mvp.bean.RecommendSearchType;
import com.bx.vigoseed.utils.StringUtils;

/**
 * 推荐筛选类型
 */

public class CourseTypeHolder extends ViewHolderImpl<RecommendSearchType> {

    TextView type;

    private ItemSelectIml itemSelectIml;

    public CourseTypeHolder(ItemSelectIml itemSelectIml) {
        this.itemSelectIml = itemSelectIml;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.course_type_item;
    }

    @Override
    public void initView() {
        type = findById(R.id.type);
    }

    @Override
    public void onBind(RecommendSearchType data, int position) {
        type.setText(data.getSort_name());
        //设置选择状态
        if (itemSelectIml.getSelectedPosition() == position) {
            type.setTextColor(StringUtils.getColor(R.color.white));
            type.setBackgroundColor(StringUtils.getColor(R.color.color_3b465a));
        } else {
            type.setTextColor(StringUtils.getColor(R.color.color_333333));
            type.setBackgroundColor(StringUtils.getColor(R.color.color_eeeeee));
        }
    }
}
