/*
 * Binds course detail rows in one of two forms chosen by the viewType given at construction: 1
 * gives a bottom row with a single study-course label, and any other value gives a video row with
 * cover, name, duration, calories and equipment.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.CourseDetailBean;
import com.bx.vigoseed.utils.StringUtils;

public class DetailListHolder extends ViewHolderImpl<CourseDetailBean.ListBean> {
    private ImageView cover;
    private TextView name;
    private TextView status;
    private TextView time;
    private TextView kilo;
    private TextView facility;
    private TextView go_on;
    private int viewType;

    public DetailListHolder(int viewType) {
        this.viewType = viewType;
    }

    @Override
    protected int getItemLayoutId() {
        // Layout choice, view lookup and binding all branch on the same viewType test; views of
        // the other layout are never looked up and stay null, so the three branches must stay in
        // step.
        if (viewType == 1) {
            return R.layout.list_bottom_layout;
        }
        return R.layout.holder_detail_list;
    }

    @Override
    public void initView() {
        if (viewType == 1) {
            go_on = findById(R.id.go_on);
        } else {
            cover = findById(R.id.cover);
            name = findById(R.id.name);
            status = findById(R.id.status);
            time = findById(R.id.time);
            kilo = findById(R.id.kilo);
            facility = findById(R.id.facility);
        }

    }

    @Override
    public void onBind(CourseDetailBean.ListBean data, int position) {
        if (viewType == 1) {
            go_on.setText("学习课程");
        } else {
            Glide.with(getContext()).load(data.getImgs()).skipMemoryCache(true).into(cover);
            name.setText(data.getVideo_name());
            time.setText(StringUtils.getTime(data.getTime()));
            // The fat value gets the kilocalorie suffix 千卡.
            kilo.setText(data.getFat() + "千卡");
            facility.setText(data.getFacility());
        }
    }
}
