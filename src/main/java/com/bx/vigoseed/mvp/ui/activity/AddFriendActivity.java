/*
 * Shows a friend list in one of three modes taken from the intent type: 1 follows, 2 fans, 3 add
 * friends, each with its own title. The presenter loads the list into the data field, and the
 * search box filters that copy locally by nickname after a 500 ms pause. Tapping a row's action
 * calls attention with an id chosen by mode, and on success the whole list is requested again.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.adapter.FriendListAdapter;
import com.bx.vigoseed.mvp.bean.MyFansBean;
import com.bx.vigoseed.mvp.presenter.AddFriendPresenter;
import com.bx.vigoseed.mvp.presenter.imp.AddFriendImp;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.bx.vigoseed.widget.SearchCenter;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AddFriendActivity extends BaseMVPActivity<AddFriendPresenter> implements AddFriendImp.View {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.search)
    SearchCenter search;
    @BindView(R.id.title)
    TextView title;
    private FriendListAdapter friendListAdapter;
    /**
     * Pending delayed search; it is disposed on each text change, so only the latest text gets
     * filtered.
     */
    private Disposable subscribe;
    /**
     * Is -1 when the extra is missing; then no title is set and action ids come from getId.
     */
    private int type;
    private LoadingDialog loadingDialog;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected AddFriendPresenter bindPresenter() {
        return new AddFriendPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        type = getIntent().getIntExtra("type", -1);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        // The dialog is built lazily once and reused; the isShowing check keeps it from being
        // shown twice.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "玩命加载中...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Relies on showLoading having created the dialog first.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        initTitle();
        list.setLayoutManager(new LinearLayoutManager(this));
        // The action callback picks the id by mode: uid for fans (2), pid for follows (1), plain
        // id otherwise, e.g. type 3 uses getId.
        friendListAdapter = new FriendListAdapter(this.type, position -> {
            int id = 0;
            if (type == 2) {
                id = friendListAdapter.getItem(position).getUid();
            } else if (type == 1) {
                id = friendListAdapter.getItem(position).getPid();
            } else {
                id = friendListAdapter.getItem(position).getId();
            }
            mPresenter.attention(id);
        });
        list.setAdapter(friendListAdapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling first disposes the pending search, so startSearch's guard lets a
                // fresh search start for the latest text.
                cancelSearch();
                startSearch(s.toString());
            }
        });

        // Row clicks open a member profile only for follows and fans; add-friend rows have no
        // profile click.
        if (type == 1 || type == 2) {
            friendListAdapter.setOnItemClickListener((v, position) -> {
                MyFansBean item = friendListAdapter.getItem(position);
                CircleMemberDetailActivity.startActivity(this, type == 2 ? item.getUid() : item.getPid());
            });
        }

        mPresenter.requestData(type);
    }

    private void initTitle() {
        switch (type) {
            case 1:
                title.setText("我的关注");
                break;
            case 2:
                title.setText("我的粉丝");
                break;
            case 3:
                title.setText("添加好友");
                break;
        }
    }

    private void startSearch(String content) {
        // A call made while a search is still pending is ignored, so callers must cancelSearch
        // first.
        if (subscribe == null || subscribe.isDisposed()) {
            // Emit the query after a 500 ms delay; typing again cancels the pending search
            subscribe = Observable.create(emitter -> {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        emitter.onNext(content);
                    }
                }, 500);
                // Disposing the subscription cancels the timer, so a superseded query does not
                // emit.
                emitter.setCancellable(timer::cancel);
            }).compose(RxScheduler.Obs_io_main()).subscribe(text -> {
                // Empty text restores the full loaded list; otherwise rows whose nickname contains
                // the text are kept, e.g. "an" matches "Dan".
                if (StringUtils.isEmpty(content)) {
                    friendListAdapter.refreshItems(data);
                } else {
                    List<MyFansBean> searchDatas = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        MyFansBean beans = data.get(i);
                        // A row whose nickname check throws, such as one with a null nickname, is
                        // skipped with a stack trace instead of ending the filter.
                        try {
                            if (beans.getNickname().contains(content)) {
                                searchDatas.add(beans);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    friendListAdapter.refreshItems(searchDatas);
                }
            });
            addDisposable(subscribe);
        }
    }

    private void cancelSearch() {
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * Last full list from the presenter; search results are built from it and never replace it.
     */
    private List<MyFansBean> data = new ArrayList<>();

    @Override
    public void getData(List<MyFansBean> bean) {
        data = bean;
        friendListAdapter.refreshItems(data);
    }

    @Override
    public void attentionSuccess() {
        // Reloads the whole list rather than changing one row, so follow state comes fresh from
        // the presenter.
        mPresenter.requestData(type);
    }
}
