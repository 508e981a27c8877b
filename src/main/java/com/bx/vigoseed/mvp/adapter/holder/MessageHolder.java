/*
 * Binds a message row whose system-or-not mode is fixed per holder at construction. System rows
 * show a fixed icon, the system-notice label, the time as yyyy-MM-dd HH:mm:ss and the message
 * content. Other rows only get the default head icon.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.SystemMessageBean;
import com.bx.vigoseed.utils.StringUtils;

public class MessageHolder extends ViewHolderImpl<SystemMessageBean> {
    private TextView name,time,content;
    private ImageView head;
    private boolean isSystemNotify;//是否为系统通知

    public MessageHolder(boolean isSystemNotify) {
        this.isSystemNotify = isSystemNotify;
    }

    @Override
    public void initView() {
        name = findById(R.id.name);
        head = findById(R.id.head);
        time = findById(R.id.time);
        content = findById(R.id.content);
    }

    @Override
    public void onBind(SystemMessageBean itemData, int position) {
        // The flag never changes after construction, so each holder runs the same branch for every
        // item it binds, and in the else branch the name, time and content views keep whatever
        // they already show.
        if(isSystemNotify){
            head.setImageDrawable(StringUtils.getDrawable(R.drawable.system_icon));
            name.setText("系统通知");
            time.setText(StringUtils.dateConvert(itemData.getAddtime(),"yyyy-MM-dd HH:mm:ss"));
            content.setText(itemData.getContent());
        }else{
            head.setImageDrawable(StringUtils.getDrawable(R.drawable.head_icon));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_message;
    }
}
