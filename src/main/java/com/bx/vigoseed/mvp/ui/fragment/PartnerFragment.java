/*
 * Shows members in a two-column grid loaded page by page through PartnerPresenter, with
 * pull-to-refresh turned off and load-more turned on. Setup waits until the fragment is first
 * visible: it builds the adapter and requests page 1 as a replacement. After that, each load-more
 * requests the next page as an append. getData infers from the page size whether another page may
 * exist. attentionSuc removes the card at the position the attention call was made for, and the
 * refresh button starts again from page 1.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.fragment.BaseMVPFragment;
import com.bx.vigoseed.mvp.adapter.PartnerAdapter;
import com.bx.vigoseed.mvp.bean.ChatMemberBean;
import com.bx.vigoseed.mvp.presenter.PartnerPresenter;
import com.bx.vigoseed.mvp.presenter.imp.PartnerImp;
import com.bx.vigoseed.mvp.ui.activity.CircleMemberDetailActivity;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The PartnerImp.View methods here are the callbacks PartnerPresenter reports results and errors
 * through.
 */
public class PartnerFragment extends BaseMVPFragment<PartnerPresenter> implements PartnerImp.View, View.OnClickListener {


    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private PartnerAdapter partnerAdapter;
    /**
     * Pages count from 1. Load-more advances the page (a failed one steps back), and the refresh
     * button resets it to 1.
     */
    private int pageIndex = 1;

    @Override
    protected PartnerPresenter bindPresenter() {
        return new PartnerPresenter();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
        // A failed load-more gives its page back and ends the footer, so the next pull asks again.
        if (refresh_layout.isLoading()) {
            pageIndex--;
            refresh_layout.finishLoadMore();
        }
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
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter's callback gets only a position; both the item's id and that position go to
        // the presenter, so attentionSuc can remove the same row later.
        partnerAdapter = new PartnerAdapter(position -> mPresenter.attention(partnerAdapter.getItem(position).getId(), position));
        list.setAdapter(partnerAdapter);
        // Tapping a card opens the member detail screen for that item's id.
        partnerAdapter.setOnItemClickListener((view, position) -> CircleMemberDetailActivity.startActivity(getContext(), partnerAdapter.getItem(position).getId()));
        // The first request uses pageIndex 1 with append false, so the adapter's items are
        // replaced, not extended.
        mPresenter.requestData(pageIndex, false);
        // Refresh is off, so the only ways to fetch are this load-more listener and the refresh
        // button.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; showError steps it back if the request
            // fails while loading more.
            pageIndex++;
            mPresenter.requestData(pageIndex, true);
        });
    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void getData(List<ChatMemberBean> data, boolean append) {
        // A page with fewer than 8 items is taken as the last one. With 5 items, no-more-data is
        // set and the footer stops loading. With exactly 8 it stays on, and a following short or
        // empty page turns it off.
        if (data.size() < 8) {
            refresh_layout.setNoMoreData(true);
        } else {
            refresh_layout.setNoMoreData(false);
        }
        // The append flag chosen at request time decides both which loading state ends and whether
        // items are added or replaced.
        if (append) {
            refresh_layout.finishLoadMore();
            partnerAdapter.addItems(data);
        } else {
            refresh_layout.finishRefresh();
            partnerAdapter.refreshItems(data);
        }
    }

    @Override
    public void attentionSuc(int position) {
        // The row is removed by the position captured when the attention call was made.
        partnerAdapter.removeItem(position);
    }

    @OnClick(R.id.refresh_button)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.refresh_button) {
            // Resetting to page 1 with append false replaces the whole list, and getData
            // re-evaluates no-more-data from that first page.
            pageIndex = 1;
            mPresenter.requestData(pageIndex, false);
        }
    }
}
