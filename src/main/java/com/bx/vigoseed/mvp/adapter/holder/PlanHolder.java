/*
 * Binds a training plan row from a PlanBean: the title, the lesson count, a status label and a
 * download label.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.TextView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.PlanBean;

public class PlanHolder extends ViewHolderImpl<PlanBean> {
    private TextView title,status,chapter,download_status;


    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_plan;
    }

    @Override
    public void initView() {
        title = findById(R.id.title);
        chapter = findById(R.id.chapter);
        status = findById(R.id.status);
        download_status = findById(R.id.download_status);
    }

    @Override
    public void onBind(PlanBean itemData, int position) {
        title.setText(itemData.getTitle());
        chapter.setText("共"+itemData.getCourse_num()+"节课");
        // Status 1 means not yet trained; any other value shows the learn count from getNum.
        if(itemData.getStatus()==1){
            download_status.setText("未下载");
            status.setText("还未进行过训练");
        }else {
            download_status.setText("已下载");
            status.setText("已学习"+itemData.getNum()+"次");
        }
        // This overwrites the download label set by the status branch, so isHasDownload alone
        // decides it.
        if(itemData.isHasDownload()){
            download_status.setText("已下载");
        }else download_status.setText("未下载");
    }
}
