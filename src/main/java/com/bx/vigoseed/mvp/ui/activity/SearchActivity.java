/*
 * Course search screen that switches between a saved search-history panel, a result list and an
 * empty message. Each text change hides all three panels, and startSearch then waits 500 ms. A
 * non-blank query is appended to the history, stored as a JSON string array under
 * "search_history", and sent to searchCourse; blank text brings the history chips back.
 * initChildViews rebuilds the chips from that stored array, and clicking a chip writes its text
 * into the box, which runs the same delayed path. The subscribe field holds the one pending delay,
 * which cancelSearch disposes before each new one starts.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.base.activity.BaseContract;
import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.adapter.RecommendAdapter;
import com.bx.vigoseed.mvp.bean.CourseRecommendBean;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.SharedPreUtils;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.FlowLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchActivity extends BaseActivity implements BaseContract.BaseView, View.OnClickListener {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.search_history)
    FlowLayout search_history;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.history_layout)
    LinearLayout history_layout;

    private RecommendAdapter recommendAdapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).init();
        list.setLayoutManager(new LinearLayoutManager(this));
        // The int the adapter passes to this listener is sent unchanged as addCourse's second
        // argument; the server message is toasted on success and the error text on failure.
        recommendAdapter = new RecommendAdapter(new BaseClickListener() {
            @Override
            public void onClick(int position) {
                HttpUtil.getInstance().getRequestApi().addCourse(LoginUtil.getUserID(), position)
                        .compose(RxScheduler.Obs_io_main())
                        .subscribe(new BaseObserver<BaseResponse<String>>(SearchActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse<String> response) {
                                ToastUtils.show(response.getMsg());
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtils.show(msg);
                            }
                        });
            }
        });
        list.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows hold CourseRecommendBean items; the row's id opens the detail screen, with
                // false as its flag.
                CourseRecommendBean item = (CourseRecommendBean) recommendAdapter.getItem(position);
                CurseDetailActivity.startActivity(SearchActivity.this, item.getId(), false);
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hiding every panel here keeps stale content from showing during the 500 ms wait;
                // startSearch decides which panel comes back.
                empty_view.setVisibility(View.GONE);
                history_layout.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                // Disposing first lets startSearch create a fresh timer, so only the last text
                // typed within 500 ms is searched.
                cancelSearch();
                startSearch(s.toString());
            }
        });
        // Builds the history chips once on open from the stored array.
        initChildViews();
    }

    private void initChildViews() {
        // Old chips are removed first, so a rebuild after delete or after a blank query does not
        // show entries twice.
        if (search_history.getChildCount() != 0) {
            search_history.removeAllViews();
        }
        String searchHistory = SharedPreUtils.getInstance().getString("search_history");
        // A missing or blank value, such as the empty string the delete button writes, is treated
        // as an empty array and gives no chips.
        if (StringUtils.isTrimEmpty(searchHistory)) {
            searchHistory = new JsonArray().toString();
        }
        JsonParser jsonParser = new JsonParser();
        JsonArray jsonArray = jsonParser.parse(searchHistory).getAsJsonArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            String content = jsonArray.get(i).getAsString();
            View view = getLayoutInflater().inflate(R.layout.search_history_item, null);
            TextView name = view.findViewById(R.id.name);
            name.setText(content);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // MarginLayoutParams works in pixels, so the gap between chips is 10 px whatever the
            // screen density.
            layoutParams.rightMargin = 10;
            view.setLayoutParams(layoutParams);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text fires afterTextChanged, which runs the delayed search for
                    // this entry; the cursor is then moved to the end.
                    search.setText(content);
                    search.setSelection(content.length());
                }
            });
            search_history.addView(view);
        }
    }

    private Disposable subscribe;

    // Runs the search 500 ms after the text changes; empty input shows the history again
    private void startSearch(String content) {
        // A new timer starts only when no delay is pending; afterTextChanged always disposes the
        // old one first.
        if (subscribe == null || subscribe.isDisposed()) {
            subscribe = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            emitter.onNext(content);
                        }
                    }, 500);
                    // Disposing cancels the Timer, so a superseded query never emits.
                    emitter.setCancellable(timer::cancel);
                }
            }).compose(RxScheduler.Obs_io_main())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            Log.i(getClass().getName(), s);
                            // Uses the captured content rather than s, though both hold the same
                            // string. Blank means empty or whitespace only, so "  " returns to the
                            // history instead of searching.
                            if (!StringUtils.isTrimEmpty(content)) {
                                // The history is written before the request, so a query is saved
                                // even if searchCourse fails.
                                addSearchHistory(content);
                                search(content);
                            } else {
                                empty_view.setVisibility(View.GONE);
                                list.setVisibility(View.GONE);
                                // Clearing the adapter keeps old results from reappearing when a
                                // later search shows the list.
                                if (recommendAdapter != null) {
                                    recommendAdapter.clear();
                                }
                                history_layout.setVisibility(View.VISIBLE);
                                initChildViews();
                            }
                        }
                    });
            addDisposable(subscribe);
        }
    }

    private void search(String content) {
        HttpUtil.getInstance().getRequestApi().searchCourse(content).compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<CourseRecommendBean>>>(SearchActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<List<CourseRecommendBean>> response) {
                        // Copies the response into a new list for the adapter. An empty result
                        // shows the empty view and leaves the list hidden, since afterTextChanged
                        // already hid it.
                        List<CourseRecommendBean> recommends = new ArrayList<>();
                        recommends.addAll(response.getData());
                        recommendAdapter.refreshItems(recommends);
                        if (recommends.size() == 0) {
                            empty_view.setVisibility(View.VISIBLE);
                        } else {
                            list.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showError(msg);
                    }
                });
    }

    private void cancelSearch() {
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * Reads the stored array, appends content only when no equal string is present, and saves it
     * back. For example, ["yoga"] plus "run" gives ["yoga","run"], while "yoga" again leaves it
     * unchanged. New entries go to the end, so chips list oldest first, and the match is exact, so
     * "Yoga" and "yoga" are both kept.
     */
    private void addSearchHistory(String content) {
        String searchHistory = SharedPreUtils.getInstance().getString("search_history");
        if (StringUtils.isTrimEmpty(searchHistory)) {
            // "[]" is the same empty array that initChildViews builds with new JsonArray().
            searchHistory = "[]";
        }
        JsonParser jsonParser = new JsonParser();
        JsonArray jsonArray = jsonParser.parse(searchHistory).getAsJsonArray();
        boolean isExits = false;
        for (JsonElement element : jsonArray) {
            if (element.getAsString().equals(content)) {
                isExits = true;
                break;
            }
        }
        if (!isExits) {
            jsonArray.add(content);
        }
        SharedPreUtils.getInstance().putString("search_history", jsonArray.toString());
    }

    @OnClick({R.id.cancel, R.id.delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.delete:
                // Both history readers read an empty string back as an empty array, so the chips
                // disappear on the rebuild below.
                SharedPreUtils.getInstance().putString("search_history", "");
                initChildViews();
                break;
        }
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
    public void showError(String msg) {
        ToastUtils.show(msg);
    }
}
