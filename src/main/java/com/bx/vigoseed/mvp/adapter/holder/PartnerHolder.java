/*
 * Binds a partner card from a ChatMemberBean: a circular avatar, the nickname, dynamic and fan
 * counts, and the signature. Taps on the attention view are forwarded to the BaseClickListener
 * given at construction, together with the position captured at bind time.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.mvp.bean.ChatMemberBean;

public class PartnerHolder extends ViewHolderImpl<ChatMemberBean> {

    private ImageView head;
    private TextView name,dynamic_number,fan_number,signature ;
    private TextView attention;
    private BaseClickListener baseClickListener;
    public PartnerHolder(BaseClickListener baseClickListener) {
        this.baseClickListener = baseClickListener;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_partner;
    }

    @Override
    public void initView() {
        head = findById(R.id.head);
        name = findById(R.id.name);
        dynamic_number = findById(R.id.dynamic_number);
        fan_number = findById(R.id.fan_number);
        signature = findById(R.id.signature);
        attention = findById(R.id.attention);
    }

    @Override
    public void onBind(ChatMemberBean itemData, int position) {
        Glide.with(getContext())
                .load(itemData.getHeadimgurl())
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(head);
        name.setText(itemData.getNickname());
        // Concatenating with an empty string hands setText text, so a numeric count is not taken
        // as a string resource id.
        dynamic_number.setText(""+itemData.getDynamic());
        fan_number.setText(""+itemData.getFans());
        signature.setText("个性签名："+itemData.getSignature());

        // The listener is replaced on every bind, so a reused view reports the position of its
        // latest item. A null listener makes the tap do nothing.
        attention.setOnClickListener(l->{
            if(baseClickListener!=null) baseClickListener.onClick(position);
        });
    }
}
