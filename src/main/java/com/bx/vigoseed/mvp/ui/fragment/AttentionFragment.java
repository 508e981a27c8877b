/*
 * A feed of posts from followed users that is set up the first time the page becomes visible.
 * onFirstUserVisible wires the list, pull-to-refresh, load-more, the search box and the comment
 * callback, and then asks for page 1. The presenter answers through getData for paged results,
 * searchSuc for a single search batch, or commentSuccess for a fresh first page. All of these
 * paths share pageIndex. showError also stops any refresh or load-more spinner that is running.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.fragment.BaseMVPFragment;
import com.bx.vigoseed.mvp.adapter.AttentionAdapter;
import com.bx.vigoseed.mvp.bean.AttentionBean;
import com.bx.vigoseed.mvp.presenter.AttentionPresenter;
import com.bx.vigoseed.mvp.presenter.imp.AttentionImp;
import com.bx.vigoseed.mvp.ui.activity.AddFriendActivity;
import com.bx.vigoseed.utils.CommentDialog;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.SearchCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注: 关注的人发布的动态, 下拉刷新、上拉加载, 搜索框回车搜索 (清空后回到列表).
 * 点赞由 AttentionHolder 自己完成, 点评论数弹出 CommentDialog 评论该动态, 点条目打开详情.
 */
public class AttentionFragment extends BaseMVPFragment<AttentionPresenter> implements AttentionImp.View {

    @BindView(R.id.search)
    SearchCenter search;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Created in onFirstUserVisible, so the other callbacks assume the first visibility has
     * already happened.
     */
    private AttentionAdapter attentionAdapter;
    /**
     * 页码从 1 开始, 上拉加载先加一再请求, 刷新和评论后回到 1
     */
    private int pageIndex = 1;

    @Override
    protected AttentionPresenter bindPresenter() {
        return new AttentionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
        // Both spinners are stopped because the failed request could have been a refresh or a
        // load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        LoadingUtil.show(getContext());
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hide();
    }

    @Override
    protected void onFirstUserVisible() {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // 回调参数是行位置
        attentionAdapter = new AttentionAdapter(position -> {
            // The post is read at tap time, so the comment goes to that row's post even if the
            // list changes before it is sent.
            AttentionBean bean = attentionAdapter.getItem(position);
            new CommentDialog(getContext()).showDialog(s -> {
                Map<String, String> map = new HashMap<>();
                map.put("uid", LoginUtil.getUserID() + "");
                map.put("aid", bean.getId() + "");
                // The post's own id is sent as aid and its author's uid as pid.
                map.put("pid", bean.getUid() + "");
                map.put("content", s);
                map.put("type", "2");
                mPresenter.comment(map);
            });
        });
        list.setAdapter(attentionAdapter);
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts from the first page and replaces the whole list.
            pageIndex = 1;
            mPresenter.requestData(pageIndex, false);
        });
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            // The true flag makes getData append the new page instead of replacing the list.
            mPresenter.requestData(pageIndex, true);
        });
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keywords = search.getText().toString();
                // Submitting an empty search returns to the paged feed from page 1.
                if (StringUtils.isEmpty(keywords)) {
                    pageIndex = 1;
                    mPresenter.requestData(pageIndex, false);
                } else {
                    mPresenter.search(keywords);
                }
                // Returning true consumes the search action. Other editor actions fall through
                // with false.
                return true;
            }
            return false;
        });
        // The first request runs after all the listeners are in place.
        mPresenter.requestData(pageIndex, false);
    }

    /**
     * 回到本页时重新取第一页, 新关注的人和详情页里的点赞、评论随之更新; 搜索中不刷新
     */
    @Override
    protected void onUserVisible() {
        if (StringUtils.isEmpty(search.getText().toString())) {
            pageIndex = 1;
            mPresenter.requestData(pageIndex, false);
        }
    }

    @Override
    public void getData(List<AttentionBean> bean, boolean loadMore) {
        // 每页 10 条, 不足一页即没有更多
        refresh_layout.setNoMoreData(bean.size() < 10);
        // loadMore tells getData which spinner to stop and whether to append the rows or replace
        // them.
        if (loadMore) {
            refresh_layout.finishLoadMore();
            attentionAdapter.addItems(bean);
        } else {
            refresh_layout.finishRefresh();
            attentionAdapter.refreshItems(bean);
        }
    }

    @Override
    public void searchSuc(List<AttentionBean> bean) {
        // 搜索结果一次返回, 不分页
        refresh_layout.setNoMoreData(true);
        attentionAdapter.refreshItems(bean);
    }

    @Override
    public void commentSuccess(List<AttentionBean> bean) {
        ToastUtils.show("评论成功");
        pageIndex = 1;
        // The list after a comment counts as page 1, so the next load-more requests page 2.
        refresh_layout.setNoMoreData(bean.size() < 10);
        attentionAdapter.refreshItems(bean);
    }

    /**
     * 添加好友: 推荐还没关注的人
     */
    @OnClick(R.id.add_friend)
    public void addFriend() {
        // Opens the add-friend screen with mode 3; the feed picks up new follows when
        // onUserVisible refreshes it on return.
        AddFriendActivity.startActivity(getContext(), 3);
    }
}
