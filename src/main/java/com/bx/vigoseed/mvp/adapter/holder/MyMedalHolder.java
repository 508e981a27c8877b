/*
 * Binds either a medal group label or a single medal, depending on the viewType fixed at
 * construction. getItemLayoutId and initView read the same value, so only the views of the chosen
 * layout are looked up and the others stay null. For a medal, the sort id picks which progress
 * count to use. That count is compared with the medal's condition to choose the lit or dark image
 * and to fill the progress bar.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.BaseBean;
import com.bx.vigoseed.mvp.bean.MedalBean;
import com.bx.vigoseed.mvp.bean.MedalPackage;

public class MyMedalHolder extends ViewHolderImpl<BaseBean> {
    private ImageView medal_icon;
    private TextView medal_tag;
    private TextView medal_name;
    private ProgressBar progress;
    private int viewType;//0:item 1:label

    public MyMedalHolder(int viewType) {
        this.viewType = viewType;
    }

    @Override
    protected int getItemLayoutId() {
        return viewType==1?R.layout.holder_medal_tag:R.layout.holder_my_medal;
    }

    @Override
    public void initView() {
        if(viewType == 1){
            medal_tag = findById(R.id.medal_tag);
        }else{
            medal_icon = findById(R.id.medal_icon);
            medal_name = findById(R.id.medal_name);
            progress = findById(R.id.progress);
        }

    }

    @Override
    public void onBind(BaseBean itemData, int position) {
        if (viewType == 1){
            // The adapter must pass a MedalPackage to label holders and a MedalBean to item
            // holders, or these casts throw ClassCastException.
            MedalPackage medalPackage = (MedalPackage) itemData;
            medal_tag.setText(medalPackage.getSort_name());
        }else{
            MedalBean medalBean = (MedalBean) itemData;
            medal_name.setText(medalBean.getMedal_name());
            //按勋章分类取当前完成数量
            int nowNumber = 0;
            // Sort ids 1, 2, 4 and 5 read the day count, drill time, fat and dynamic count. Any
            // other id, such as 3, leaves nowNumber at 0.
            switch (medalBean.getSort_id()){
                case 1:
                    nowNumber = medalBean.getMyMedalBean().getDay();
                    break;
                case 2:
                    nowNumber = medalBean.getMyMedalBean().getDrilltime();
                    break;
                case 4:
                    nowNumber =  medalBean.getMyMedalBean().getFat();
                    break;
                case 5:
                    nowNumber = medalBean.getMyMedalBean().getDynamic();
                    break;
            }
            if(position == 16){
                Log.i("MyMedalHolder",nowNumber+"====="+medalBean.getCondition());
            }
            // A met condition shows a full bar. Otherwise the bar's max is the condition and its
            // progress is the count, so 12 of 30 fills 40 percent.
            if(nowNumber >= medalBean.getCondition()) {
                Glide.with(getContext())
                        .load(medalBean.getBright_img())
                        //忽略内存缓存
                        .skipMemoryCache(true)
                        .into(medal_icon);
                progress.setMax(100);
                progress.setProgress(100);
            }else{
                Glide.with(getContext())
                        .load(medalBean.getDark_img())
                        //忽略内存缓存
                        .skipMemoryCache(true)
                        .into(medal_icon);
                progress.setMax(medalBean.getCondition());
                progress.setProgress(nowNumber);
            }
        }
    }
}
