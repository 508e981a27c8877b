/*
 * Shows a start button that opens the create-detail screen for a result. It closes itself only
 * when that screen reports success.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;

/**
 * 创建圈子的介绍页: "开始创建" 打开 CreateCircleDetailActivity, 创建成功 (结果码 200) 后关闭.
 */
public class CreateCircleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that marks the result coming back from CreateCircleDetailActivity.
     */
    private static final int CREATE = 0x12;

    @Override
    protected int getContentId() {
        return R.layout.activity_create_circle;
    }

    @OnClick(R.id.go_on)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.go_on) {
            startActivityForResult(new Intent(this, CreateCircleDetailActivity.class), CREATE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold. A back press from the detail screen usually returns
        // RESULT_CANCELED (0), so this page stays open for another try.
        if (requestCode == CREATE && resultCode == 200) {
            finish();
        }
    }
}
