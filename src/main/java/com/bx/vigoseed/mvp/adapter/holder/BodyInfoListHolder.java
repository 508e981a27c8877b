/*
 * Binds a single string to the name text view of one list row; initView finds the view once, and
 * onBind sets its text.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.TextView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;

public class BodyInfoListHolder extends ViewHolderImpl<String> {

    private TextView name;

    @Override
    public void initView() {
        name = findById(R.id.name);
    }

    @Override
    public void onBind(String data, int position) {
        name.setText(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_body_info_list;
    }
}
