/*
 * Binds one circle entry: name, description, its cover image shown both as a round avatar and as a
 * centre-cropped banner, and a join/quit button. The button's look and the request it sends both
 * follow the bean's collect flag: 0 means not joined, so a tap calls joinCircle, and any other
 * value calls quitCircle. On success the holder updates collect on the bean itself and redraws the
 * button through setAddUI, so the row stays correct when it is rebound without reloading the list.
 * Loading and error feedback go through a BaseContract.BaseView built inline around LoadingUtil
 * and ToastUtils.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.BaseCircleBean;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;

public class CircleListHolder extends ViewHolderImpl<BaseCircleBean> {

    private ImageView head;
    private ImageView cover;
    private TextView name;
    private TextView content;
    private TextView add_circle;

    @Override
    public void initView() {
        head = findById(R.id.head);
        cover = findById(R.id.cover);
        name = findById(R.id.name);
        content = findById(R.id.content);
        add_circle = findById(R.id.add_circle);
    }

    @Override
    public void onBind(BaseCircleBean data, int position) {

        name.setText(data.getCirclename());
        content.setText(data.getContent());
        // The same cover URL feeds both image views; each load skips Glide's memory cache.
        Glide.with(getContext()).load(data.getCover()).skipMemoryCache(true).apply(new RequestOptions().transform(new CircleCrop())).into(head);
        Glide.with(getContext()).load(data.getCover()).skipMemoryCache(true).apply(new RequestOptions().transform(new CenterCrop())).into(cover);
        // The button is styled before the listener is set, from the flag as it stands at bind
        // time.
        setAddUI(data);
        // A new listener replaces the old one on each bind, so a tap always acts on the bean bound
        // last to this view.
        add_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The branch is chosen at tap time, not at bind time, so a second tap after a
                // successful join sends quitCircle.
                if (data.getCollect() == 0) {
                    HttpUtil.getInstance().getRequestApi().joinCircle(LoginUtil.getUserID(), data.getId())
                            .compose(RxScheduler.Obs_io_main())
                            .subscribe(new BaseObserver<BaseResponse<Object>>(new BaseContract.BaseView() {
                                @Override
                                public void showError(String msg) {
                                    LoadingUtil.hide();
                                    ToastUtils.show(msg);
                                }

                                @Override
                                public void showLoading() {
                                    LoadingUtil.show(getContext());
                                }

                                @Override
                                public void hideLoading() {
                                    LoadingUtil.hide();
                                }

                            }) {
                                @Override
                                public void onSuccess(BaseResponse<Object> response) {
                                    ToastUtils.show(response.getMsg());
                                    // collect is set before setAddUI, which reads it to pick the
                                    // quit style.
                                    data.setCollect(1);
                                    setAddUI(data);
                                }

                                @Override
                                public void onError(String msg) {
                                    // A failed join leaves collect at 0, so the button still
                                    // offers to join.
                                    ToastUtils.show(msg);

                                }
                            });

                } else {
                    HttpUtil.getInstance().getRequestApi().quitCircle(LoginUtil.getUserID(), data.getId())
                            .compose(RxScheduler.Obs_io_main())
                            .subscribe(new BaseObserver<BaseResponse<Object>>(new BaseContract.BaseView() {
                                @Override
                                public void showError(String msg) {
                                    LoadingUtil.hide();
                                    ToastUtils.show(msg);
                                }
                                @Override
                                public void showLoading() {
                                    LoadingUtil.show(getContext());
                                }

                                @Override
                                public void hideLoading() {
                                    LoadingUtil.hide();
                                }

                            }) {
                                @Override
                                public void onSuccess(BaseResponse<Object> response) {
                                    ToastUtils.show(response.getMsg());
                                    // Setting 0 brings back the join style and makes the next tap
                                    // send joinCircle.
                                    data.setCollect(0);
                                    setAddUI(data);
                                }

                                @Override
                                public void onError(String msg) {
                                    ToastUtils.show(msg);
                                }

                            });

                }
            }
        });

    }

    /**
     * Collect 0 gives the "join circle" label in the accent colour on the add background; any
     * other value gives the "quit circle" label in grey on the exit background.
     */
    private void setAddUI(BaseCircleBean data) {
        if (data.getCollect() == 0) {
            add_circle.setBackground(StringUtils.getDrawable(R.drawable.add_circle_bg));
            add_circle.setText("加入圈子");
            add_circle.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
        } else {
            add_circle.setBackground(StringUtils.getDrawable(R.drawable.exit_circle_button));
            add_circle.setText("退出圈子");
            add_circle.setTextColor(StringUtils.getColor(R.color.color_999999));
        }


    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_circle_list;
    }
}
