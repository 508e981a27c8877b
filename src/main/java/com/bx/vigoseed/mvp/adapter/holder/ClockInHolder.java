/*
 * Binds a check-in goal row: an icon taken from the app's target icon list, the goal title, and a
 * line giving target days and days already checked in.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.ClockInBean;
import com.bx.vigoseed.utils.Constant;

public class ClockInHolder extends ViewHolderImpl<ClockInBean> {

    private ImageView head;
    private TextView title;
    private TextView info;

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_clock_in;
    }

    @Override
    public void initView() {
        head = findById(R.id.head);
        title = findById(R.id.title);
        info = findById(R.id.info);
    }

    @Override
    public void onBind(ClockInBean data, int position) {
        // getImg is 1-based: an img of 1 selects element 0 of the target icon list, which Glide
        // then loads into the head view.
        Glide.with(getContext()).load(Constant.getTargetIcon().get(data.getImg() - 1)).skipMemoryCache(true).into(head);
        title.setText(data.getTitle());
        info.setText("目标打卡" + data.getDays() + "天，已打卡" + data.getDkday() + "天");
    }
}
