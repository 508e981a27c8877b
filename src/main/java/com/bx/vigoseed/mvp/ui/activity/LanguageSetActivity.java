/*
 * Lets the user pick Chinese or English by tapping one of two rows, marks the choice with a check
 * image, and on save sends it to the server for the logged-in user. The choice lives only in the
 * type field until save. A successful response shows the server's message and closes the screen;
 * an error shows a toast and leaves the screen open.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

public class LanguageSetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.china_image)
    ImageView china_image;
    @BindView(R.id.english_image)
    ImageView english_image;

    /**
     * 0 means nothing chosen yet, 1 Chinese and 2 English; setLanguage sends this code.
     */
    private int type;
    @Override
    protected int getContentId() {
        return R.layout.activity_language_set;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_3b465a)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.china, R.id.english, R.id.save})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.china:
                type = 1;
                // Showing one check and hiding the other keeps exactly one option marked.
                china_image.setVisibility(View.VISIBLE);
                english_image.setVisibility(View.GONE);
                break;
            case R.id.english:
                type = 2;
                china_image.setVisibility(View.GONE);
                english_image.setVisibility(View.VISIBLE);
                break;
            case R.id.save:
                // Saving with no choice only warns, and no request is made.
                if (type == 0){
                    ToastUtils.show("请选择语言");
                    return;
                }
                // The request carries the logged-in user's id and the chosen code.
                HttpUtil.getInstance().getRequestApi()
                        .setLanguage(LoginUtil.getUserID(), type)
                        .compose(RxScheduler.Obs_io_main())
                        .subscribe(new BaseObserver<BaseResponse<Object>>(null) {
                            @Override
                            public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                                ToastUtils.show(objectBaseResponse.getMsg());
                                LanguageSetActivity.this.finish();
                            }
                            @Override
                            public void onError(String e) {
                                ToastUtils.show(e);
                            }
                        });
                break;
        }
    }
}
