/*
 * Binds one check-in record row: the goal icon, the formatted check-in time and the remark text.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.ClockRecordBean;
import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.StringUtils;

public class ClockRecordHolder extends ViewHolderImpl<ClockRecordBean> {

    private ImageView head;
    private TextView time;
    private TextView content;

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_clock_record;
    }

    @Override
    public void initView() {
        head = findById(R.id.head);
        time = findById(R.id.time);
        content = findById(R.id.content);
    }

    @Override
    public void onBind(ClockRecordBean data, int position) {
        // The icon list entry goes straight to setImageResource, so its entries are drawable
        // resource ids; img is 1-based, so img 3 shows element 2.
        head.setImageResource(Constant.getTargetIcon().get(data.getImg() - 1));
        // The time is shown as month and day, then hour and minute.
        time.setText(StringUtils.dateConvert(data.getTime(), "MM月dd日  HH:mm"));
        content.setText(data.getRemark());
    }
}
