/*
 * Sets only the layout and the status bar. The bar takes color_3b465a, and fitsSystemWindows keeps
 * the content from drawing under it.
 */
package com.bx.vigoseed.mvp.ui.activity;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 隐私协议: 只显示 R.string.privacy_protocol_text，没有接口
 */
public class PrivacyProtocolActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_privacy_protocol;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_3b465a)
                .fitsSystemWindows(true)
                .init();
    }
}
