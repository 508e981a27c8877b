/*
 * Serves two row layouts from one class, chosen by the viewType given at construction. Value 1
 * selects the tag layout, which shows a CourseRecommendPackage's sort name. Other values inflate
 * the course layout, which shows a CourseRecommendBean's cover, title, attribute, difficulty and
 * learner count, plus an add button that reports the course id to the listener. getItemLayoutId
 * tests for 1 while initView and onBind test for 0, so viewType must be 0 or 1 for the inflated
 * layout and the view lookups to agree.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.mvp.bean.BaseBean;
import com.bx.vigoseed.mvp.bean.CourseRecommendBean;
import com.bx.vigoseed.mvp.bean.CourseRecommendPackage;
import com.bx.vigoseed.utils.ScreenUtils;

import java.text.MessageFormat;

public class RecommendHolder extends ViewHolderImpl<BaseBean> {
    /**
     * Receives the course id when the add button is tapped; it must be non-null by the time a
     * course row's button is clicked.
     */
    private BaseClickListener baseClickListener;
    private int viewType;
    private LinearLayout add;
    private TextView title;
    private TextView level;
    private TextView attribute;
    private ImageView cover;
    private TextView study_number;
    private TextView tag_name;


    public RecommendHolder(int viewType, BaseClickListener baseClickListener) {
        this.viewType = viewType;
        this.baseClickListener = baseClickListener;
    }

    @Override
    protected int getItemLayoutId() {

        if (viewType == 1)
            return R.layout.holder_recommed_tag;
        else
            return R.layout.holder_recommend;
    }


    @Override
    public void initView() {
        // Only the views of the chosen layout are looked up; the other group of fields stays null
        // for this holder.
        if (viewType == 0) {
            add = findById(R.id.add);
            title = findById(R.id.title);
            level = findById(R.id.level);
            attribute = findById(R.id.attribute);
            cover = findById(R.id.cover);
            study_number = findById(R.id.study_number);
        } else {
            tag_name = findById(R.id.tag_name);
        }
    }


    @Override
    public void onBind(BaseBean data, int position) {
        if (viewType == 0) {
            // The cast requires every item bound with viewType 0 to be a CourseRecommendBean, or
            // it throws ClassCastException.
            CourseRecommendBean courseRecommendBean = (CourseRecommendBean) data;
            title.setText(courseRecommendBean.getCourses_title());
            // Cover is center-cropped, then given 5dp rounded corners, and is not kept in Glide's
            // memory cache.
            Glide.with(getContext()).load(courseRecommendBean.getImg()).skipMemoryCache(true).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(5)))).into(cover);
            attribute.setText(courseRecommendBean.getAttribute());
            level.setText(courseRecommendBean.getDifficulty());
            // If getNum returns a number, MessageFormat applies locale digit grouping, so 1234
            // appears as "1,234人学习".
            study_number.setText(MessageFormat.format("{0}人学习", courseRecommendBean.getNum()));
            // A new listener is set on every bind so that the captured bean is the one for the
            // current row, not one from before the view was reused.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseClickListener.onClick(courseRecommendBean.getId());
                }
            });
        } else {
            // With viewType 1 the item must be a CourseRecommendPackage for this cast to succeed.
            CourseRecommendPackage courseRecommendPackage = (CourseRecommendPackage) data;
            tag_name.setText(courseRecommendPackage.getSort_name());
        }
    }
}
