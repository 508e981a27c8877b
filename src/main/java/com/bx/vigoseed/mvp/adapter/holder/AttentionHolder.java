/*
 * Binds one feed post: author avatar, name, formatted time, text, image grid, like count and
 * state, and a preview of its first comments. The constructor flags pick the behaviour. With
 * showBottom the comment bar and full-screen image browsing are enabled; otherwise the avatar and
 * the card open detail screens. With isCircle, like taps go to a listener the caller supplies;
 * otherwise the holder sends the like request itself and flips the like state on the bound bean.
 * initView creates the two child adapters once, and onBind feeds them each time a post is bound.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.base.baseinterface.BaseClickListener;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.adapter.AttentionCommentAdapter;
import com.bx.vigoseed.mvp.adapter.CircleDetailImageAdapter;
import com.bx.vigoseed.mvp.bean.AttentionBean;
import com.bx.vigoseed.mvp.ui.activity.CircleMemberDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.CommentListActivity;
import com.bx.vigoseed.mvp.ui.activity.HotDetailActivity;
import com.bx.vigoseed.photo_browse.ImageBrowseIntent;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionHolder extends ViewHolderImpl<AttentionBean> {
    private ImageView head;
    ImageView like;
    private TextView name, time, content;
    TextView like_number;
    private TextView comment_number;
    private RecyclerView image_list;
    private LinearLayout item;
    private boolean showBottom;
    private RecyclerView comment_list;
    private LinearLayout bottom;
    private BaseClickListener baseClickListener;
    private boolean isCircle;
    private LinearLayout image_item;
    private BaseClickListener circleLikeListener;
    private CircleDetailImageAdapter circleDetailImageAdapter;
    private AttentionCommentAdapter childCommentAdapter;

    /**
     * The most comments previewed under the post; the constructor always overwrites this default
     * with the caller's value.
     */
    private int commentLimit = 3;


    /**
     * baseClickListener and circleLikeListener may be null; each is used only when non-null, and
     * each receives the adapter position.
     */
    public AttentionHolder(boolean showBottom, BaseClickListener baseClickListener, boolean isCircle, BaseClickListener circleLikeListener, int commentLimit) {
        this.showBottom = showBottom;
        this.baseClickListener = baseClickListener;
        this.isCircle = isCircle;
        this.circleLikeListener = circleLikeListener;
        this.commentLimit = commentLimit;
    }

    @Override
    public void initView() {
        image_list = findById(R.id.image_list);
        head = findById(R.id.head);
        like = findById(R.id.like);
        name = findById(R.id.name);
        time = findById(R.id.time);
        item = findById(R.id.item);
        image_item = findById(R.id.image_item);
        content = findById(R.id.content);
        comment_number = findById(R.id.comment_number);
        like_number = findById(R.id.like_number);
        comment_list = findById(R.id.comment_list);
        bottom = findById(R.id.bottom);
        // The comment adapter is attached here once, while the image adapter is created here but
        // attached to its grid in onBind.
        childCommentAdapter = new AttentionCommentAdapter();
        comment_list.setLayoutManager(new LinearLayoutManager(getContext()));
        circleDetailImageAdapter = new CircleDetailImageAdapter();
        comment_list.setAdapter(childCommentAdapter);
    }

    @Override
    public void onBind(AttentionBean data, int position) {

        List<String> cover = data.getCover();
        // The grid adapter gets the cover paths exactly as the bean stores them, relative ones
        // included.
        circleDetailImageAdapter.refreshItems(cover);
        if (showBottom) {
            bottom.setVisibility(View.VISIBLE);
            bottom.setOnClickListener(view -> CommentListActivity.startActivity(getContext(), data.getId()));
            //此处需拼装图片完整路径
            List<String> networkData=new ArrayList<>();
            // Paths not starting with "http" get Constant.BASE_URL prefixed, so "img/a.jpg"
            // becomes BASE_URL + "img/a.jpg"; full URLs pass through unchanged.
            for (int i = 0; i <cover.size(); i++) {
                if (!cover.get(i).startsWith("http")){
                    networkData.add(Constant.BASE_URL+cover.get(i));
                }else {
                    networkData.add(cover.get(i));
                }
            }
            // The browser opens on the tapped cell's index p, which lines up with networkData
            // because that list keeps the order of cover.
            circleDetailImageAdapter.setOnItemClickListener((v, p) -> ImageBrowseIntent.showUrlImageBrowse(getContext(),networkData,p));
        } else {
            head.setOnClickListener(view -> CircleMemberDetailActivity.startActivity(getContext(), data.getUid()));
            item.setOnClickListener(view -> HotDetailActivity.startActivity(getContext(), data.getId(),isCircle));
            image_item.setOnClickListener(view -> HotDetailActivity.startActivity(getContext(), data.getId(),isCircle));
        }
        Glide.with(getContext()).load(data.getHeadimgurl()).skipMemoryCache(true).apply(new RequestOptions().transform(new CircleCrop())).into(head);
        name.setText(data.getNickname());
        // addtime must be a numeric string; Long.parseLong throws NumberFormatException on
        // anything else.
        time.setText(StringUtils.dateConvert(Long.parseLong(data.getAddtime()), "yyyy-MM-dd HH:mm"));
        content.setText(data.getContent());
        like_number.setText("" + data.getLike());
        // The comment count shown is the size of the comment list the bean carries, not a separate
        // counter.
        comment_number.setText("" + data.getComment().size());

        // A collect value of 1 marks the post as liked by the current user and shows the red icon;
        // any other value shows the plain one.
        if (data.getCollect() == 1) {
            this.like.setImageResource(R.drawable.like_small_red);
        } else {
            this.like.setImageResource(R.drawable.like_big_icon);
        }

        image_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        image_list.setOnClickListener(v -> HotDetailActivity.startActivity(getContext(), data.getId(),isCircle));
        image_list.setAdapter(circleDetailImageAdapter);
        // Only the first commentLimit comments are passed on; with a limit of 3 and 5 comments,
        // subList(0, 3) gives items 0 to 2, as a view backed by the bean's list.
        if (data.getComment().size() > commentLimit) {
            childCommentAdapter.refreshItems(data.getComment().subList(0, commentLimit));
        } else {
            childCommentAdapter.refreshItems(data.getComment());
        }

        // In a circle, a like tap only reports the position to circleLikeListener; when that
        // listener is null, no listener is set here.
        if (isCircle) {
            if (circleLikeListener != null)
                this.like.setOnClickListener(v -> circleLikeListener.onClick(position));
        } else {
            like.setOnClickListener(view -> {

                Map<String, String> map = new HashMap<>();
                map.put("uid", "" + LoginUtil.getUserID());
                map.put("aid", "" + data.getId());
                // Request parameters for the like toggle: the current user id, the post id and
                // type "2".
                map.put("type", "2");

                HttpUtil.getInstance().getRequestApi().articalLike(map)
                        .compose(RxScheduler.Obs_io_main())
                        .subscribe(new BaseObserver<BaseResponse<String>>(null) {

                            @Override
                            public void onSuccess(BaseResponse<String> response) {
                                ToastUtils.show(response.getMsg());
                                // The count and icon are chosen from the old collect value, so the
                                // flip below must come after them; with collect 1 and 10 likes,
                                // the post becomes 9 likes, plain icon, collect 0.
                                if (data.getCollect() == 1) {
                                    data.setLike(data.getLike() - 1);
                                    like.setImageResource(R.drawable.like_big_icon);
                                } else {
                                    data.setLike(data.getLike() + 1);
                                    like.setImageResource(R.drawable.like_small_red);
                                }
                                like_number.setText("" + data.getLike());
                                data.setCollect(data.getCollect() == 1 ? 0 : 1);

                            }

                            @Override
                            public void onError(String msg) {
                                // On failure only a toast is shown; count, icon and collect stay
                                // as they were.
                                ToastUtils.show(msg);
                            }
                        });
            });
        }
        // A tap on the comment count reports the adapter position to baseClickListener, if one was
        // supplied.
        if (baseClickListener != null) {
            comment_number.setOnClickListener(view -> baseClickListener.onClick(position));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_attention;
    }


}
