/*
 * Binds a selectable fan row: a round avatar, nickname and signature, plus a check mark whose
 * visibility comes from the selection list held by the ItemSelectIml passed in. Selection is
 * looked up by the fan's pid, so it follows the person rather than the row position.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.base.baseinterface.ItemSelectIml;
import com.bx.vigoseed.mvp.bean.MyFansBean;

public class RemindSelectHolder extends ViewHolderImpl<MyFansBean> {
    private ItemSelectIml itemSelectIml;
    private ImageView select;
    private ImageView head;
    private TextView name;
    private TextView sign;

    public RemindSelectHolder(ItemSelectIml itemSelectIml) {
        this.itemSelectIml = itemSelectIml;
    }

    @Override
    public void initView() {
        select = findById(R.id.select);
        head = findById(R.id.head);
        name = findById(R.id.name);
        sign = findById(R.id.sign);
    }

    @Override
    public void onBind(MyFansBean data, int position) {
        // The avatar is cut to a circle; no error image is set.
        Glide.with(getContext()).load(data.getHeadimgurl()).apply(new RequestOptions().transform(new CircleCrop())).into(head);
        name.setText(data.getNickname());
        sign.setText(data.getSignature());
        // When no ItemSelectIml was given, the check mark's visibility is never changed, so it
        // keeps the layout's default or its recycled state.
        if(itemSelectIml!=null){
            // indexOf compares with equals, so the pid must be stored in the selection list with
            // the same type.
            if(itemSelectIml.getSelectedPositions().indexOf(data.getPid())!=-1){
                select.setVisibility(View.VISIBLE);
                select.setImageResource(R.drawable.select_normal);
            }else {
                // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does
                // not shift when selection changes.
                select.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_remind_select;
    }
}
