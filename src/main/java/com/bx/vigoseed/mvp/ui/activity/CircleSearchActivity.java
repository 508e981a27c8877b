/*
 * Searches circles as the user types and lists the results, falling back to recommendations when
 * the box is empty. Each edit disposes any pending delayed subscription and starts a new one that
 * fires 500 ms later, so only the last edit of a quick run of typing reaches the presenter.
 * Results and recommendations both arrive in getData, which fills the single adapter and toggles
 * the empty view. Tapping an item opens that circle's detail screen.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.adapter.CircleSearchAdapter;
import com.bx.vigoseed.mvp.bean.CircleSearchBean;
import com.bx.vigoseed.mvp.presenter.CircleSearchPresenter;
import com.bx.vigoseed.mvp.presenter.imp.CircleSearchImp;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CircleSearchActivity extends BaseMVPActivity<CircleSearchPresenter> implements CircleSearchImp.View, View.OnClickListener {


    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.search)
    EditText search;

    @BindView(R.id.recommend_layout)
    RelativeLayout recommend_layout;

    @BindView(R.id.empty_view)
    TextView empty_view;

    private CircleSearchAdapter circleSearchAdapter;


    @Override
    protected CircleSearchPresenter bindPresenter() {
        return new CircleSearchPresenter();
    }


    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        LoadingUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hide();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_circle_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        list.setLayoutManager(new LinearLayoutManager(this));
        circleSearchAdapter = new CircleSearchAdapter();
        list.setAdapter(circleSearchAdapter);

        ImmersionBar.with(this).statusBarColor(R.color.white).autoDarkModeEnable(true).init();
        // First load shows recommendations, delivered through getData like search results.
        mPresenter.requestData();
        circleSearchAdapter.setOnItemClickListener((view, position) -> CircleDetailActivity.startActivity(CircleSearchActivity.this, circleSearchAdapter.getItem(position).getId()));
    }

    @Override
    protected void initClick() {
        super.initClick();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling must come first: startSearch subscribes only when the previous
                // subscription is null or disposed, so without it the new text would be dropped
                // while a timer is pending.
                cancelSearch();
                startSearch(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    @OnClick({R.id.cancel, R.id.refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.refresh:
                mPresenter.requestData();
                break;
        }
    }

    /**
     * The one pending delayed search; null until the first edit, then replaced after each later
     * edit.
     */
    private Disposable subscribe;


    // Emits the text after a 500 ms delay, then searches or restores the recommendations
    private void startSearch(String search) {
        if (subscribe == null || subscribe.isDisposed()) {
            subscribe = Observable.<String>create(emitter -> {

                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        emitter.onNext(search);
                    }
                }, 500);
                // Disposing (the next edit, or leaving the screen) also ends the Timer's thread.
                emitter.setCancellable(timer::cancel);

            }).compose(RxScheduler.Obs_io_main())
                    .subscribe(s -> {
                        // An empty box, e.g. after deleting the last character, shows the
                        // recommendation header again and reloads recommendations instead of
                        // searching.
                        if (StringUtils.isNotEmpty(s)) {
                            search(search);
                        } else {
                            recommend_layout.setVisibility(View.VISIBLE);
                            mPresenter.requestData();
                        }

                    });
            addDisposable(subscribe);


        }
    }

    /**
     * Hides the recommendation header while results are shown; startSearch shows it again when the
     * box is cleared.
     */
    private void search(String search) {
        mPresenter.search(search);
        recommend_layout.setVisibility(View.GONE);
    }

    private void cancelSearch() {
        // Does nothing before the first edit; disposing a subscription that has already finished
        // has no effect.
        if (subscribe != null) {
            subscribe.dispose();
        }

    }

    @Override
    public void getData(List<CircleSearchBean> circleSearchBeans) {
        circleSearchAdapter.refreshItems(circleSearchBeans);
        // An empty list, from a search or from recommendations, shows empty_view; the adapter is
        // refreshed in both cases.
        if (circleSearchBeans.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }
}
