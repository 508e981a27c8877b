/*
 * Binds one circle member: round avatar, name, signature, and a follow button labelled from the
 * bean's attention flag. A tap is either handed to the caller's listener with the member's id or,
 * when no listener was given, sends the follow request itself and flips the flag on success.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.ChatMemberBean;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

public class CircleMemberHolder extends ViewHolderImpl<ChatMemberBean> {

    private ImageView head;
    private TextView name;
    private TextView signature;
    private TextView attention;
    /**
     * Optional; when set, follow taps go to it instead of the network request, and it receives the
     * member id rather than the adapter position.
     */
    private BaseClickListener baseClickListener;

    public CircleMemberHolder(BaseClickListener baseClickListener) {
        this.baseClickListener = baseClickListener;
    }

    @Override
    public void initView() {
        head = findById(R.id.head);
        name = findById(R.id.name);
        signature = findById(R.id.signature);
        attention = findById(R.id.attention);
    }

    @Override
    public void onBind(ChatMemberBean data, int position) {

        Glide.with(getContext()).load(data.getHeadimgurl()).apply(new RequestOptions().transform(new CircleCrop())).into(head);
        name.setText(data.getNickname());
        signature.setText(data.getSignature());
        // The current user's own row hides the button but keeps its space, and setAttentionUI is
        // skipped for it; any other member's row shows it again (the view may be a recycled own row).
        if (data.getId() == LoginUtil.getUserID()) {
            attention.setVisibility(View.INVISIBLE);

        } else {
            attention.setVisibility(View.VISIBLE);
            setAttentionUI(data);

        }
        // The listener is set on every row, the current user's included.
        attention.setOnClickListener(view -> {

            if (baseClickListener!=null){
                baseClickListener.onClick(data.getId());
            }else {
                // Sends the current user's id and the member's id; the same call is made whether
                // the member is currently followed or not.
                HttpUtil.getInstance().getRequestApi().attention(LoginUtil.getUserID(), data.getId())
                        .compose(RxScheduler.Obs_io_main())
                        .subscribe(new BaseObserver<BaseResponse<String>>(new BaseContract.BaseView() {
                            // showError does nothing here; failure messages are toasted by onError
                            // below.
                            @Override
                            public void showError(String msg) {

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
                            public void onSuccess(BaseResponse<String> response) {
                                ToastUtils.show(response.getMsg());
                                // 0 becomes 1 and any other value becomes 0; the label is then
                                // redrawn from the new value.
                                if (data.getAttention() == 0) {
                                    data.setAttention(1);
                                } else {
                                    data.setAttention(0);
                                }
                                setAttentionUI(data);
                            }

                            @Override
                            public void onError(String msg) {
                                // A failed request leaves the flag and label unchanged.
                                ToastUtils.show(msg);

                            }
                        });
            }



        });
    }

    /**
     * Only attention 1 shows the "followed" label; 0 or any other value shows "follow". Only the
     * text changes, so the button keeps the same style in both states.
     */
    final void setAttentionUI(ChatMemberBean data) {
        if (data.getAttention() == 1) {
            attention.setText("已关注");

        } else {
            attention.setText("关注");
        }

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_circle_member;
    }
}
