/*
 * Shows one circle's header and paged post feed, and lets the user switch between two sort orders,
 * like or comment on posts, and join or leave the circle. Every list request goes through
 * mPresenter.requestData with the shared param map. initWidget fills that map's uid, id, type and
 * page entries, and afterwards only type and page change. The boolean tells the presenter whether
 * results append (load more) or replace the list. The presenter answers through getData,
 * showError, addCircleSuc, commentSuc and likeSuc, and getData keeps the latest response in data,
 * which the join button reads.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.AttentionAdapter;
import com.bx.vigoseed.mvp.bean.CircleDetailBean;
import com.bx.vigoseed.mvp.presenter.CircleDetailPresenter;
import com.bx.vigoseed.mvp.presenter.imp.CircleDetailImp;
import com.bx.vigoseed.utils.CommentDialog;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class CircleDetailActivity extends BaseMVPActivity<CircleDetailPresenter> implements CircleDetailImp.View,View.OnClickListener{
    /**
     * Read from the "id" extra in initData, -1 if absent; it must be set before initWidget copies
     * it into param.
     */
    private int circleId;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.hot_text)
    TextView hot_text;
    @BindView(R.id.new_text)
    TextView new_text;
    @BindView(R.id.publish_container)
    RelativeLayout publish_container;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.circle_head)
    ImageView circle_head;
    @BindView(R.id.circle_name)
    TextView circle_name;
    @BindView(R.id.add_circle)
    TextView add_circle;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.circle_member)
    TextView circle_member;
    @BindView(R.id.top_bg)
    ImageView top_bg;
    @BindView(R.id.circle_title)
    TextView circle_title;
    private AttentionAdapter attentionAdapter;
    /**
     * Latest response from getData, including load-more responses; null until the first one
     * arrives, which is why the join button ignores taps until then.
     */
    private CircleDetailBean data;
    /**
     * Pages start at 1; refresh, sort changes and each resume reset to 1, load-more increments
     * (and a failed load-more steps back).
     */
    private int pageIndex=1;
    /**
     * Request arguments shared by refresh, load-more, sort changes and comment reloads; entries
     * are overwritten in place, so each request carries the current type and page.
     */
    private Map<String,String> param=new HashMap<>();
    /**
     * Sort order sent as "type": 1 for the most_hot tab, 2 for most_new; starts at 1.
     */
    private int selectType=1;

    /**
     * The circle id travels as the "id" extra that initData reads.
     */
    public static void startActivity(Context context,int id){
        Intent intent=new Intent(context,CircleDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        circleId=getIntent().getIntExtra("id",-1);
    }

    @Override
    protected CircleDetailPresenter bindPresenter() {
        return new CircleDetailPresenter();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
        // A failed load-more gives its page back and ends the footer, so the next pull asks again.
        if(refresh_layout.isLoading()){
            pageIndex--;
            refresh_layout.finishLoadMore();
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
    protected void initWidget() {
        super.initWidget();
        // Adds the status bar height as top margin so the top bar clears the status bar.
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) top_layout.getLayoutParams();
        params.topMargin= ScreenUtils.getStatusBarHeight();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        list.setLayoutManager(new LinearLayoutManager(this));
        // The first callback opens a comment dialog for the tapped post and sends uid, the post
        // author's uid as pid, the typed text, and the post id as issue_id. The second likes the
        // post and passes its position back so likeSuc can update that row.
        attentionAdapter=new AttentionAdapter(position->new CommentDialog(this).showDialog(s->{
            Map<String,String> map=new HashMap<>();
            map.put("uid", LoginUtil.getUserIDString());
            map.put("pid", attentionAdapter.getItem(position).getUid()+"");
            map.put("content", s);
            map.put("issue_id", attentionAdapter.getItem(position).getId()+"");
            mPresenter.comment(map);
        }),true,position->mPresenter.like(attentionAdapter.getItem(position).getId(),position));
        list.setAdapter(attentionAdapter);
        param.put("uid", LoginUtil.getUserIDString());
        param.put("id", circleId+"");
        param.put("type", selectType+"");
        param.put("page", pageIndex+"");
        // Load-more asks for the next page and appends it; for example, with pages 1 and 2 shown
        // the pull sends page 3, and showError steps back to 2 if it fails.
        refresh_layout.setOnLoadMoreListener(refreshLayout->{
            pageIndex++;
            param.put("page", pageIndex+"");
            mPresenter.requestData(param,true);
        });
        // Pull-to-refresh restarts at page 1 and replaces the list, keeping the current sort type.
        refresh_layout.setOnRefreshListener(refreshLayout->{
            pageIndex=1;
            param.put("page", pageIndex+"");
            mPresenter.requestData(param,false);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires on every resume, including the first show, and replaces the list with page 1, so
        // paging goes on from the list that is shown.
        pageIndex=1;
        param.put("page", pageIndex+"");
        mPresenter.requestData(param,false);
    }
    @Override
    @OnClick({R.id.most_hot,R.id.most_new,R.id.group_chat,R.id.publish,R.id.add_circle})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.most_hot:
                hot_text.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
                new_text.setTextColor(StringUtils.getColor(R.color.color_333333));
                // Tapping the tab that is already selected only recolors; otherwise the type
                // switches and page 1 reloads, replacing the list.
                if(selectType==1)
                    break;
                else {
                    selectType = 1;
                }
                pageIndex=1;
                param.put("type", selectType+"");
                param.put("page", pageIndex+"");
                mPresenter.requestData(param,false);
                break;
            case R.id.most_new:
                hot_text.setTextColor(StringUtils.getColor(R.color.color_333333));
                new_text.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
                // Same as most_hot, but with type 2.
                if(selectType==2)
                    break;
                else {
                    selectType = 2;
                }
                pageIndex=1;
                param.put("type", selectType+"");
                param.put("page", pageIndex+"");
                mPresenter.requestData(param,false);
                break;
            case R.id.publish:
                PublishActivity.startActivity(this,2,circleId);
                break;
            case R.id.group_chat:
                GroupChatActivity.startActivity(this,circleId);
                break;
            case R.id.add_circle:
                // Ignored until a first response has filled data.
                if(data==null)
                    break;
                // Join 1 means already a member, so the tap leaves; any other value joins. The
                // button changes only when addCircleSuc reports back.
                if(data.getJoin()==1) {
                    mPresenter.quit(circleId);
                }else {
                    mPresenter.join(circleId);
                }
                break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    public void getData(CircleDetailBean data, boolean isLoadMore) {
        this.data=data;
        // Fewer than 8 items is taken as the last page, which stops further load-more; for
        // example, 5 items sets no more data, while 8 leaves it open.
        refresh_layout.setNoMoreData(data.getList().size()<8);
        // Load-more results append and leave the header alone; refresh results replace the list
        // and redraw the whole header from the new data.
        if(isLoadMore){
            refresh_layout.finishLoadMore();
            attentionAdapter.addItems(data.getList());
        }else {
            refresh_layout.finishRefresh();
            circle_title.setText(this.data.getCirclename());
            attentionAdapter.refreshItems(data.getList());
            // The same cover image is shown twice: circle-cropped as the avatar and center-cropped
            // as the top background.
            Glide.with(this).load(data.getCover()).apply(new RequestOptions().transform(new CircleCrop())).into(circle_head);
            Glide.with(this).load(data.getCover()).apply(new RequestOptions().transform(new CenterCrop())).into(top_bg);
            circle_name.setText(data.getCirclename());
            content.setText(data.getContent());
            // If the count is numeric, MessageFormat applies locale number grouping, so for
            // example 1200 can show as 1,200.
            circle_member.setText(MessageFormat.format("{0}成员",data.getCount()));
            setAddCircleUI();
        }
    }

    /**
     * Join 0 gets the join label, background and color; every other value gets the leave style.
     */
    private void setAddCircleUI() {
        if(data.getJoin()==0){
            add_circle.setBackground(StringUtils.getDrawable(R.drawable.add_circle_bg));
            add_circle.setText("加入圈子");
            add_circle.setTextColor(StringUtils.getColor(R.color.color_4FBDB0));
        }else {
            add_circle.setBackground(StringUtils.getDrawable(R.drawable.exit_circle_button));
            add_circle.setText("退出圈子");
            add_circle.setTextColor(StringUtils.getColor(R.color.color_999999));
        }
    }

    @Override
    public void addCircleSuc(boolean isJoin) {
        // Updates only the local flag and the button; the header's member count is not reloaded.
        if(isJoin){
            data.setJoin(1);
        }else {
            data.setJoin(0);
        }
        setAddCircleUI();
    }

    @Override
    public void commentSuc() {
        // After a comment posts, the feed reloads from page 1 with the current sort, replacing
        // every page that was loaded.
        pageIndex=1;
        hideLoading();
        param.put("page", pageIndex+"");
        mPresenter.requestData(param,false);
    }

    @Override
    public void likeSuc(int position) {
        // collect 0 means not yet liked: the count rises by one and the flag flips to 1; otherwise
        // the count drops and it flips to 0. position indexes the adapter's rows (every loaded page).
        if(attentionAdapter.getItem(position).getCollect()==0){
            attentionAdapter.getItem(position).setLike(attentionAdapter.getItem(position).getLike()+1);
        }else {
            attentionAdapter.getItem(position).setLike(attentionAdapter.getItem(position).getLike()-1);
        }
        // Example: collect 0 with like 4 becomes collect 1 with like 5.
        attentionAdapter.getItem(position).setCollect(attentionAdapter.getItem(position).getCollect()==0?1:0);
        attentionAdapter.notifyDataSetChanged();
    }
}
