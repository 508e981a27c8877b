/*
 * Binds a course row from a MyCourseBean: the title, the lesson count, a training status label
 * chosen by status code, and a download label.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.TextView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.MyCourseBean;

public class MyCourseHolder extends ViewHolderImpl<MyCourseBean> {
    private TextView title,status,chapter,download_status;

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_my_course;
    }

    @Override
    public void initView() {
        title = findById(R.id.title);
        status = findById(R.id.status);
        chapter = findById(R.id.chapter);
        download_status = findById(R.id.download_status);
    }

    @Override
    public void onBind(MyCourseBean itemData, int position) {
        title.setText(itemData.getCourses_title());
        chapter.setText("共"+itemData.getChapter()+"节课");
        // Status 2 means no training yet, 3 shows the learn count, and 1 shows training in
        // progress. Any other code leaves the status view with its previous text.
        if(itemData.getStatus() == 2){
            status.setText("还未进行过训练");
            download_status.setText("未下载");
        }else if(itemData.getStatus() == 3){
            status.setText("已学习"+itemData.getLearn_num()+"次");
            download_status.setText("已下载");
        }else if(itemData.getStatus() == 1){
            status.setText("正在进行训练");
            download_status.setText("已下载");
        }

        // This check runs last and overwrites the download label set by the status branch, so
        // isHasDownload alone decides the shown download state.
        if(itemData.isHasDownload()){
            download_status.setText("已下载");
        }else download_status.setText("未下载");
    }
}
