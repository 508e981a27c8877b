/*
 * Shows one article by id: title, author, date, like and comment counts, the comment list and the
 * HTML body. It also lets the user like it, comment on it and share it. initData reads the "aid"
 * extra. initWidget sets up the list, the comment box and the share popup, then asks the presenter
 * for the article. The presenter answers through getData, likeSuccess and refreshComment, which
 * update hadDetailBean and the views. Actions that need the article return early while
 * hadDetailBean is null. Share results are handed to the UMeng share API in onActivityResult.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.CommentAdapter;
import com.bx.vigoseed.mvp.bean.HadDetailBean;
import com.bx.vigoseed.mvp.presenter.HadDetailPresenter;
import com.bx.vigoseed.mvp.presenter.imp.HadDetailImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ShareUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.bx.vigoseed.utils.Constant;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.HashMap;
import java.util.Map;

public class HadDetailActivity extends BaseMVPActivity<HadDetailPresenter> implements HadDetailImp.View,View.OnClickListener {
    /**
     * Passes the article id as the "aid" extra read in initData.
     */
    public static void startActivity(Context context,int aid){
        Intent intent = new Intent(context,HadDetailActivity.class);
        intent.putExtra("aid",aid);
        context.startActivity(intent);
    }
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.comment_number)
    TextView comment_number;
    @BindView(R.id.like_number)
    TextView like_number;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Created lazily on the first showLoading call.
     */
    private LoadingDialog loadingDialog;
    /**
     * Null until the presenter calls getData; liking, sharing and commenting all wait for it.
     */
    private HadDetailBean hadDetailBean;
    private int aid;
    private CommentAdapter commentAdapter;
    @BindView(R.id.comment_list)
    RecyclerView comment_list;
    @BindView(R.id.like_icon)
    ImageView like_icon;
    @BindView(R.id.share)
    ImageView share;
    private PopupWindow shareWindow;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.comment_box)
    EmojiconEditText comment_box;

    /**
     * Base of the share link; initWidget appends "id=" and the article id once, so id 42 gives a
     * link ending in type3?id=42.
     */
    private String shareUrl = "http://app.portal.example/index.html#/type3?";
    @Override
    protected HadDetailPresenter bindPresenter() {
        return new HadDetailPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Defaults to -1 when the extra is missing, and that value is still requested.
        aid = getIntent().getIntExtra("aid",-1);

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_had_detail;
    }

    @Override
    public void showLoading() {
        if (loadingDialog ==null){
            loadingDialog = new LoadingDialog(this,"玩命加载中...");
        }
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Relies on showLoading having created the dialog before any hide.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * Presenter errors are not shown to the user.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        comment_list.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter();
        comment_list.setAdapter(commentAdapter);
        // keyboardEnable makes the layout adjust for the soft keyboard, so the comment box is not
        // covered while typing.
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).keyboardEnable(true).init();
        comment_box.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action posts a comment. Returning true consumes it;
                // other actions return false and keep their default handling.
                if (actionId== EditorInfo.IME_ACTION_SEND){
                    // Nothing is sent before the article has loaded; the text stays in the box.
                    if (hadDetailBean == null){
                        return true;
                    }
                    Map<String,String> map = new HashMap<>();
                    map.put("uid",LoginUtil.getUserID()+"");
                    map.put("aid",aid+"");
                    // pid comes from the loaded article, which is why sending waits for
                    // hadDetailBean.
                    map.put("pid",hadDetailBean.getAdminid()+"");
                    map.put("content",comment_box.getText().toString());
                    map.put("type","1");
                    // The presenter's reply arrives in refreshComment, which clears the box and
                    // reloads the list.
                    mPresenter.comment(map,aid);
                    return true;
                }
                return false;
            }
        });
        // The popup is built before the request, so it exists once a share tap gets past the null
        // check in onClick.
        initDialog();
        mPresenter.requestData(aid);
        // Appended here, once per screen, because aid is only known after initData.
        shareUrl += "id="+aid;
    }

    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.share_layout,null);
        view.findViewById(R.id.weixin_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each target shares the article title with the same link. The popup only opens
                // after onClick's null check, so hadDetailBean is set by then.
                ShareUtil.startShareAction(HadDetailActivity.this,SHARE_MEDIA.WEIXIN_CIRCLE,hadDetailBean.getTitle(),shareUrl);
            }
        });
        view.findViewById(R.id.weixin_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.startShareAction(HadDetailActivity.this,SHARE_MEDIA.WEIXIN,hadDetailBean.getTitle(),shareUrl);
            }
        });
        view.findViewById(R.id.sina).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.startShareAction(HadDetailActivity.this,SHARE_MEDIA.SINA,hadDetailBean.getTitle(),shareUrl);
            }
        });
        view.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.startShareAction(HadDetailActivity.this,SHARE_MEDIA.QQ,hadDetailBean.getTitle(),shareUrl);

            }
        });
        // Full-screen popup; its window_bg backdrop closes it when tapped.
        shareWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        shareWindow.setOutsideTouchable(true);
        LinearLayout window_bg = view.findViewById(R.id.window_bg);
        window_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWindow.dismiss();
            }
        });
        shareWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){

            @Override
            public void onDismiss() {
                // Restores the full window opacity that showShareWindow dimmed to half.
                WindowManager.LayoutParams attributes = HadDetailActivity.this.getWindow().getAttributes();
                attributes.alpha = 1f;
                HadDetailActivity.this.getWindow().setAttributes(attributes);
            }
        });
    }

    private void showShareWindow() {
        if (shareWindow!=null){
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Dims the activity to 50% while the popup is open; onDismiss sets it back to 1.
            attributes.alpha = 0.5f;
            getWindow().setAttributes(attributes);
            // Anchored at the top of container; the popup is MATCH_PARENT both ways, so it covers
            // the screen.
            shareWindow.showAtLocation(container, Gravity.TOP,0,0);
        }
    }

    @OnClick({R.id.like_icon, R.id.share})
    @Override
    public void onClick(View v) {
        // Liking and sharing wait for the article: likeSuccess and the share targets read it.
        if (hadDetailBean == null){
            return;
        }
        switch (v.getId()){
            case R.id.like_icon:
                // Like and unlike send the same request; likeSuccess works out which one happened
                // from collect.
                Map<String,String> map = new HashMap<>();
                map.put("uid",""+ LoginUtil.getUserID());
                map.put("aid",""+ aid);
                map.put("type","1");
                mPresenter.like(map);
                break;
            case R.id.share:
                showShareWindow();
                break;
        }
    }

    @Override
    public void getData(HadDetailBean hadDetailBean) {
        // Stored before initUI, which reads every value from this field.
        this.hadDetailBean = hadDetailBean;
        initUI();
    }

    @Override
    public void likeSuccess() {
        // A collect of 1 means the article was liked, so the count drops by one and the outline
        // icon returns; otherwise the count rises. For example, like 10 with collect 0 becomes
        // like 11 with collect 1 and the red icon.
        if (hadDetailBean.getCollect()==1){
            hadDetailBean.setLike(hadDetailBean.getLike()-1);
            like_icon.setImageResource(R.drawable.like_big_icon);
        }else{
            hadDetailBean.setLike(hadDetailBean.getLike()+1);
            like_icon.setImageResource(R.drawable.like_small_red);
        }
        like_number.setText(""+hadDetailBean.getLike());
        // Flipped after the count update, so the branch above reads the state from before the tap.
        hadDetailBean.setCollect(hadDetailBean.getCollect()==1?0:1);
    }

    @Override
    public void refreshComment(HadDetailBean data) {
        // The box is cleared only after a successful reply; the count and list come from the
        // returned data.
        comment_box.setText("");
        comment_number.setText(""+data.getComment().size());
        commentAdapter.refreshItems(data.getComment());
    }

    private void initUI() {
        title.setText(hadDetailBean.getTitle());
        // append adds to the view's existing text, so any text already in the view stays before
        // the author name.
        author.append(hadDetailBean.getAuthor());
        // Shows the date part only, in year-month-day form.
        time.setText(StringUtils.dateConvert(hadDetailBean.getAddtime(),"yyyy-MM-dd "));
        comment_number.setText(""+hadDetailBean.getComment().size());
        like_number.setText(""+hadDetailBean.getLike());
        commentAdapter.refreshItems(hadDetailBean.getComment());
        // Uses the same rule as likeSuccess: collect 1 shows the red icon.
        if (hadDetailBean.getCollect()==1){
            like_icon.setImageResource(R.drawable.like_small_red);
        }else{
            like_icon.setImageResource(R.drawable.like_big_icon);
        }
        WebSettings settings = webView.getSettings();
        // A wide viewport with overview mode fits the page width to the screen; text zoom 300
        // triples the text size.
        settings.setUseWideViewPort(true);
        settings.setTextZoom(300);
        settings.setLoadWithOverviewMode(true);
        settings.setUserAgentString("");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new CustomWebClient());
        String body = hadDetailBean.getContent();
        // Using Constant.BASE_URL as the base lets relative links and images in the body resolve
        // against the server.
        webView.loadDataWithBaseURL(Constant.BASE_URL,body, "text/html","utf-8",null);
    }

    // Keeps every navigation inside the loaded article from leaving it
    class CustomWebClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the share SDK receives the outcome of share screens it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
