/*
 * Shows one post with its author, images, comments and like count, and lets the user follow the
 * author, like the post, comment, reply to comments and open the author's profile. Launch extras
 * are read in initData, and initWidget builds the two adapters and asks the presenter for the
 * post. The presenter answers through getData, which stores the AttentionBean that every later
 * action reads. Follow, like and comment results come back through success callbacks that update
 * the local bean and views instead of reloading. On finish, a launch index triggers an EventBus
 * post that carries the current comment count.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.CircleCommentAdapter;
import com.bx.vigoseed.mvp.adapter.CircleDetailImageAdapter;
import com.bx.vigoseed.mvp.bean.AttentionBean;
import com.bx.vigoseed.mvp.bean.request.HotRefreshBean;
import com.bx.vigoseed.mvp.presenter.HotDetailPresenter;
import com.bx.vigoseed.mvp.presenter.imp.HotDetailImp;
import com.bx.vigoseed.photo_browse.ImageBrowseIntent;
import com.bx.vigoseed.utils.CommentDialog;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.bx.vigoseed.utils.Constant;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HotDetailActivity extends BaseMVPActivity<HotDetailPresenter> implements HotDetailImp.View, View.OnClickListener {
    @BindView(R.id.comment_list)
    RecyclerView comment_list;
    @BindView(R.id.image_list)
    RecyclerView image_list;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.like)
    ImageView like;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.comment_number)
    TextView comment_number;
    @BindView(R.id.like_number)
    TextView like_number;
    @BindView(R.id.attention)
    TextView attention;
    @BindView(R.id.all_comment)
    TextView all_comment;

    private CircleCommentAdapter circleCommentAdapter;
    private CircleDetailImageAdapter circleDetailImageAdapter;
    /**
     * Each value defaults to -1 when its extra is absent, so -1 means not supplied. index is set
     * only by the (id, index) launcher, and it decides whether finish posts to EventBus.
     */
    private int id, index, type, messageId;
    /**
     * Null until the presenter delivers the post; onClick checks for that.
     */
    private AttentionBean attentionBean;
    /**
     * isCircle selects which request fields and presenter branches apply. message marks a launch
     * from a message and is passed with messageId and type to the data request.
     */
    private boolean isCircle, message;
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, HotDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    public static void startActivity(Context context, int id, int index) {
        Intent intent = new Intent(context, HotDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }
    public static void startActivity(Context context, int id, boolean isCircle) {
        Intent intent = new Intent(context, HotDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCircle", isCircle);
        context.startActivity(intent);
    }
    /**
     * The only launcher that sets type and messageId; after the others, initData leaves both at
     * -1.
     */
    public static void startActivity(Context context, int id, int messageId, int type, boolean isCircle, boolean message) {
        Intent intent = new Intent(context, HotDetailActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("messageId", messageId);
        intent.putExtra("isCircle", isCircle);
        context.startActivity(intent);
    }

    @Override
    protected HotDetailPresenter bindPresenter() {
        return new HotDetailPresenter();
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initWidget uses id, isCircle, message, messageId and type for the data request, so they
        // have to be read first.
        id = getIntent().getIntExtra("id", -1);
        index = getIntent().getIntExtra("index", -1);
        type = getIntent().getIntExtra("type",-1);
        messageId = getIntent().getIntExtra("messageId",-1);
        isCircle = getIntent().getBooleanExtra("isCircle", false);
        message = getIntent().getBooleanExtra("message",false);
    }

    @Override
    public void showError(String err) {
        ToastUtils.show(err);
    }
    private LoadingDialog loadingDialog;
    /**
     * Creates the dialog on first use and reuses it. The isShowing check keeps repeated calls from
     * showing it a second time.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this, "玩命加载中...");
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Relies on showLoading having created the dialog.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_hot_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The lambda receives the id of the tapped comment. Only the post's author, matched by
        // user ID, gets the reply dialog; anyone else sees a toast.
        circleCommentAdapter = new CircleCommentAdapter(comment_list, RecyclerView.VERTICAL, commentId -> {
            if (LoginUtil.getUserID() == attentionBean.getUid()){
                new CommentDialog(HotDetailActivity.this).showDialog(s -> {
                    // Sends the typed text as a reply to that comment, together with this post's
                    // id and kind.
                    mPresenter.commentReply(commentId, s, id, isCircle);
                });
            }else {
                ToastUtils.show("文章的发布人才能回复评论！");
            }
        }, isCircle);
        comment_list.setAdapter(circleCommentAdapter);

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();

        circleDetailImageAdapter = new CircleDetailImageAdapter();
        // The viewer gets the whole image list, not only the tapped image, and opens at the tapped
        // position.
        circleDetailImageAdapter.setOnItemClickListener((view, position) -> {
            List<String> list = circleDetailImageAdapter.getItems();
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0;i<list.size();i++){
                // Relative image paths are prefixed with the server host
                if (!list.get(i).startsWith("http")){
                    // For example, "img/1.jpg" becomes BASE_URL plus "img/1.jpg". A full address
                    // beginning with https also passes the startsWith check and is kept as it is.
                    arrayList.add(Constant.BASE_URL + list.get(i));
                }else {
                    arrayList.add(list.get(i));
                }
            }
            ImageBrowseIntent.showUrlImageBrowse(this, arrayList, position);
        });
        // Images are laid out three per row.
        image_list.setLayoutManager(new GridLayoutManager(this, 3));
        image_list.setAdapter(circleDetailImageAdapter);

        // The only load of the post; its result arrives in getData, which calls initUI.
        mPresenter.requestData(id, isCircle, message, messageId, type);
    }

    @Override
    public void getData(AttentionBean attentionBean) {
        // Stored before initUI runs, because initUI and every click handler read it.
        this.attentionBean = attentionBean;
        initUI();
    }

    @Override
    public void attentionSuccess() {
        // Attention is treated as a 0/1 flag that a successful request toggles locally, with no
        // refetch: 1 becomes 0 and the button switches to the other label.
        attentionBean.setAttention(attentionBean.getAttention() == 1 ? 0 : 1);
        if (attentionBean.getAttention()==1){
            attention.setText("已关注");
        }else {
            attention.setText("关注");
        }
    }

    @Override
    public void likeSuccess() {
        // collect acts as this user's liked flag. If it is 1, the count drops by one and the
        // outline icon shows; otherwise the count rises and the red icon shows. The flag is
        // flipped only afterwards, so this test must see the old value. For example, collect 0 and
        // like 5 become collect 1 and like 6.
        if (attentionBean.getCollect()==1){
            attentionBean.setLike(attentionBean.getLike()-1);
            like.setImageResource(R.drawable.like_big_icon);
            like_number.setText(attentionBean.getLike()+"");
        }else{
            like.setImageResource(R.drawable.like_small_red);
            attentionBean.setLike(attentionBean.getLike()+1);
            like_number.setText(attentionBean.getLike()+"");
        }
        attentionBean.setCollect(attentionBean.getCollect() == 1 ? 0 : 1);
    }

    @Override
    public void commentSuccess(AttentionBean attentionBean) {
        // Reads the comment list from the bean passed in, which shadows the field. The stored
        // attentionBean keeps its old comments, while both counters and the list show the new
        // ones.
        all_comment.setText("全部评论（"+attentionBean.getComment().size() + ")");
        comment_number.setText(attentionBean.getComment().size()+"");
        circleCommentAdapter.refreshItems(attentionBean.getComment());
    }

    private void initUI() {
        Glide.with(this)
                .load(attentionBean.getHeadimgurl())
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(head);
        name.setText(attentionBean.getNickname());
        // addtime arrives as a string; Long.parseLong throws NumberFormatException if it is not a
        // whole number.
        time.setText(StringUtils.dateConvert(Long.parseLong(attentionBean.getAddtime()), "yyyy-MM-dd HH:mm"));
        if (attentionBean.getAttention()==1){
            attention.setText("已关注");
        }else {
            attention.setText("关注");
        }
        content.setText(attentionBean.getContent());
        // append adds to whatever text the view already holds, so the count follows any text the
        // layout preset.
        comment_number.append(attentionBean.getComment().size()+"");
        all_comment.append("("+ attentionBean.getComment().size() + ")");
        like_number.append(attentionBean.getLike()+"");
        if (attentionBean.getCollect() == 1){
            like.setImageResource(R.drawable.like_small_red);
        }else {
            like.setImageResource(R.drawable.like_big_icon);
        }
        // cover holds the image paths for the grid; relative paths are expanded only when an image
        // is tapped.
        circleDetailImageAdapter.addItems(attentionBean.getCover());
        circleCommentAdapter.refreshItems(attentionBean.getComment());
        // Hides the follow button when the post belongs to the logged-in user.
        if (attentionBean.getUid() == LoginUtil.getUserID()){
            attention.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.attention, R.id.like, R.id.comment_number, R.id.head})
    @Override
    public void onClick(View view) {
        // Until the post has loaded (or when loading failed) there is no author to act on.
        if (attentionBean == null){
            return;
        }
        switch (view.getId()){
            case R.id.attention:
                mPresenter.attention(attentionBean.getUid());
                break;
            case R.id.like:
                // The like request names the user, the post as aid, and type "2". isCircle and id
                // go to the presenter separately.
                Map<String, String> map = new HashMap<>();
                map.put("uid", LoginUtil.getUserID() + "");
                map.put("aid", id + "");
                map.put("type", "2");
                mPresenter.like(map, isCircle, id);
                break;
            case R.id.comment_number:
                // pid carries the author's user id. Circle posts identify the post by issue_id;
                // other posts use aid plus type "2".
                new CommentDialog(this).showDialog(s -> {
                    Map<String, String> commentMap = new HashMap<>();
                    commentMap.put("uid", LoginUtil.getUserID() + "");
                    commentMap.put("pid", attentionBean.getUid() + "");
                    commentMap.put("content", s);
                    if (isCircle){
                        commentMap.put("issue_id", id + "");
                    }else {
                        commentMap.put("aid", id + "");
                        commentMap.put("type", "2");
                    }
                    mPresenter.comment(commentMap, id, isCircle);
                });
                break;
            case R.id.head:
                // Opens the author's profile by user id.
                CircleMemberDetailActivity.startActivity(this, attentionBean.getUid());
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Only callers that passed an index are notified. For example, index 3 with an adapter
        // group count of 7 posts a HotRefreshBean that holds those two values.
        if (index != -1){
            HotRefreshBean bean = new HotRefreshBean();
            bean.setIndex(index);
            bean.setComment_count(circleCommentAdapter.getGroupCount());
            EventBus.getDefault().post(bean);
        }
    }
}
