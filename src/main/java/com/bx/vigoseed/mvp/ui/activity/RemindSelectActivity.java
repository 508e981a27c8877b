/*
 * Lets the user pick contacts from the signed-in user's contact list and hands the picks back to
 * the caller as JSON. initWidget loads the full list once into data and shows it in the adapter.
 * It also wires a search box whose text changes go through startSearch and cancelSearch, which
 * filter that same data locally by nickname. Pressing finish walks data, keeps entries whose pid
 * the adapter reports as selected, and ends with RESULT_OK and the JSON under the "data" extra.
 * The subscribe field holds the single pending search delay, so a new keystroke can cancel the old
 * one.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.adapter.RemindSelectAdapter;
import com.bx.vigoseed.mvp.bean.MyFansBean;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.SearchCenter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RemindSelectActivity extends BaseActivity implements BaseContract.BaseView {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.search)
    SearchCenter search;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.finish)
    TextView finish;

    /**
     * Full contact list from the server, replaced (not merged) on success. It stays empty if the
     * request fails, so filtering then shows nothing and finish returns "[]".
     */
    private List<MyFansBean> data = new ArrayList<>();
    private RemindSelectAdapter remindSelectAdapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_remind_select;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        remindSelectAdapter = new RemindSelectAdapter();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(remindSelectAdapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Disposing first makes the null-or-disposed check in startSearch pass, so each
                // keystroke restarts the 500 ms wait; typing "ab" quickly runs only one filter,
                // for "ab".
                cancelSearch();
                startSearch(s.toString());
            }
        });
        // Loads the contacts once when the screen is set up; the response list becomes data and
        // the adapter's first content.
        HttpUtil.getInstance().getRequestApi().getContact(LoginUtil.getUserID(), 1)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<MyFansBean>>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<List<MyFansBean>> response) {
                        data = response.getData();
                        remindSelectAdapter.refreshItems(data);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
        finish.setOnClickListener(v -> {
            // Selection is checked against the whole data list, not the filtered view, so contacts
            // picked before narrowing the search are still returned, in server order.
            List<MyFansBean> needdata = new ArrayList<>();
            for (MyFansBean bean : data) {
                if (remindSelectAdapter.getSelectIndex().indexOf(bean.getPid()) != -1) {
                    needdata.add(bean);
                }
            }
            Intent intent = new Intent(RemindSelectActivity.this, PublishActivity.class);
            String beans = new Gson().toJson(needdata);
            Log.i("yzp", beans);
            intent.putExtra("data", beans);
            // The Intent carries the picked contacts back through setResult, and finish() then
            // closes the screen so the caller receives them.
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * The one pending search delay; disposed by cancelSearch and also registered through
     * addDisposable.
     */
    private Disposable subscribe;

    // Filters the loaded contacts by nickname after a 500 ms delay
    private void startSearch(String s) {
        // A new timer starts only when no search is pending; afterTextChanged disposes the old one
        // first, so in practice each change starts one.
        if (subscribe == null || subscribe.isDisposed()) {
            subscribe = Observable.create((ObservableOnSubscribe<String>) emitter -> {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        emitter.onNext(s);
                    }
                }, 500);
                // Cancelling the Timer on dispose stops a superseded keystroke from emitting after
                // the user has typed more.
                emitter.setCancellable(timer::cancel);
            }).compose(RxScheduler.Obs_io_main())
                    .subscribe(res -> {
                        empty_view.setVisibility(View.GONE);
                        // Empty text restores the full list; otherwise a case-sensitive substring
                        // match on nickname is used, e.g. "ab" matches "tabby" but not "Abby".
                        if (StringUtils.isEmpty(s)) {
                            remindSelectAdapter.refreshItems(data);
                        } else {
                            List<MyFansBean> selectData = new ArrayList<>();
                            for (MyFansBean bean : data) {
                                if (bean.getNickname().contains(s)) {
                                    selectData.add(bean);
                                }
                            }
                            remindSelectAdapter.refreshItems(selectData);
                            // The empty view is hidden at the start of every filter and shown only
                            // when a non-empty query matches nothing.
                            if (selectData.size() == 0) {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }
                    });
            addDisposable(subscribe);
        }
    }

    /**
     * Disposes the pending search if there is one; disposing an already disposed subscription has
     * no further effect.
     */
    private void cancelSearch() {
        if (subscribe != null) {
            subscribe.dispose();
        }
    }
}
