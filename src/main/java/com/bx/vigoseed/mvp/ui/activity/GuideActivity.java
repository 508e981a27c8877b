/*
 * Shows the first-run guide as a swipeable pager of four drawables, then moves on to login.
 * initData writes false under the "first" preference as soon as the screen opens, so the flag is
 * cleared even if the user leaves partway through. The inner adapter builds one page per drawable.
 * Only the last page shows the continue button, and tapping it opens LoginActivity and finishes
 * this screen.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.utils.SharedPreUtils;

public class GuideActivity extends BaseActivity {
    /**
     * Page order and count come from this array; getCount returns its length.
     */
    private int pics[] = new int[]{R.drawable.guide_1,R.drawable.guide_2,R.drawable.guide_3,R.drawable.guide_4};
    private GuideAdapter guideAdapter;
    @BindView(R.id.guide_pager)
    ViewPager guide_pager;



    @Override
    protected int getContentId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Written before any page is shown, not when the user reaches the end.
        SharedPreUtils.getInstance().putBoolean("first",false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initWidget() {
        super.initWidget();
        guideAdapter = new GuideAdapter();
        guide_pager.setAdapter(guideAdapter);
    }


    class GuideAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return pics.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is inflated fresh whenever the pager asks for it; no page view is reused.
            View view = View.inflate(GuideActivity.this,R.layout.guide_pager_item,null);
            ImageView imageView = view.findViewById(R.id.guide_image);
            TextView go_on = view.findViewById(R.id.go_on);
            // Only the final page shows the continue button: with four pictures that is index 3,
            // and the others hide it with GONE.
            if (position==pics.length-1){
                go_on.setVisibility(View.VISIBLE);
            }else{
                go_on.setVisibility(View.GONE);
            }
            // The listener is attached on every page, but only the visible button on the last page
            // can be tapped.
            go_on.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(LoginActivity.class);
                    finish();
                }
            });
            Glide.with(GuideActivity.this)
                    .load(pics[position])
                    .into(imageView);
            // The page must be added to the container here; the pager then matches it to the
            // returned object through isViewFromObject.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem returned for this position.
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view==object;
        }
    }





}
