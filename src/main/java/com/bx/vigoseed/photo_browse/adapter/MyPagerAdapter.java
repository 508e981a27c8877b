/*
 * Shows a fixed list of ready-made views as the pages of a ViewPager. instantiateItem attaches the
 * view at a position and returns that same view as the page key. destroyItem detaches it again but
 * keeps it in the list, so it can be re-added later.
 */
package com.bx.vigoseed.photo_browse.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    private List<View> viewList;

    public MyPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount(){
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object){
        // Identity comparison works because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        container.removeView(viewList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {

        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return super.getPageTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        container.addView(viewList.get(position));
        return viewList.get(position);
    }
}
