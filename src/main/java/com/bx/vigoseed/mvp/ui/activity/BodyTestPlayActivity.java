/*
 * Runs a body test video from a test id. It asks the presenter for the test details, then
 * downloads a vertical and a horizontal video file into a local cache one after the other, reusing
 * files already on disk and showing both downloads on one progress bar. It then plays the files in
 * a custom player that swaps between the two on orientation events and resumes at the saved
 * position. When playback ends, or the user ends it from the pause dialog, a form collects the
 * number the user reached and sends it to the presenter, and the returned result appears in a
 * rating dialog that leads back to BodyTestActivity. The isDownload flag splits the screen's life
 * into a download stage and a playback stage, and it decides how back presses and destruction
 * clean up.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.BodyTestBean;
import com.bx.vigoseed.mvp.bean.BodyTestDetailBean;
import com.bx.vigoseed.mvp.bean.MusicBean;
import com.bx.vigoseed.mvp.presenter.BodyTestPlayPresenter;
import com.bx.vigoseed.mvp.presenter.imp.BodyTestPlayImp;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.MD5Util;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.videoplayer.PlayListener;
import com.bx.vigoseed.videoplayer.media.IjkExoMedia;
import com.bx.vigoseed.widget.CustomVideoView;
import com.bx.vigoseed.widget.LoadingDialog;
import com.bx.vigoseed.widget.MyAlertDialog;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.Extra;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Presenter results enter through the BodyTestPlayImp.View callbacks getData, getMusic,
 * feedbackSuc and showError; showLoading and hideLoading do nothing here.
 */
public class BodyTestPlayActivity extends BaseMVPActivity<BodyTestPlayPresenter> implements View.OnClickListener, BodyTestPlayImp.View {
    @BindView(R.id.video_view)
    CustomVideoView video_view;


    /**
     * Test id from the launching intent, or -1 when the extra is missing; it is sent to
     * requestData and as the stid of the feedback.
     */
    private int id;
    /**
     * Null until getData runs; every path and URL helper reads it, so download and playback code
     * can only work after the data arrives.
     */
    private BodyTestDetailBean bodyTestDetailBean;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    private LoadingDialog loadingDialog;
    @BindView(R.id.count_number)
    TextView count_number;
    int count = 3;
    private boolean isCounting;
    private Disposable countSubscribe;
    /**
     * Playback position saved before the player switches between the vertical and horizontal
     * files; event 11 applies it again.
     */
    private int currentPro;
    /**
     * Replaced on each showPauseDialog call; the dialog's buttons dismiss whichever instance is
     * current.
     */
    private AlertDialog pauseDialog;
    @BindView(R.id.progress_sign)
    TextView progress_sign;
    /**
     * Progress units already earned by finished videos, in thousandths when the bar's maximum is
     * 1000; each video contributes up to 500, so this is 0 while the vertical file loads and 500
     * while the horizontal one loads.
     */
    private int downloadProgress;
    @BindView(R.id.download_progress)
    ProgressBar download_progress;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.load_layout)
    LinearLayout load_layout;
    /**
     * True from the start until downLoadSuccess, so a back press or destroy before the data or the
     * files arrive is treated as leaving mid-download.
     */
    private boolean isDownload = true;
    @BindView(R.id.download_layout)
    RelativeLayout download_layout;


    /**
     * Static launcher; the id passed here is the only source of the test id read in initData.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, BodyTestPlayActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_curse_play;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        id = getIntent().getIntExtra("id", -1);

    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // Hides the navigation bar for full-screen playback; showPauseDialog re-applies this on
        // dismiss because a dialog can bring the bar back.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        // Starts the chain: the presenter answers through getData, which runs downloadVertical,
        // then downloadHorizontal, then downLoadSuccess, which finally calls initVideo.
        mPresenter.requestData(id);
        // Animated placeholder in load_layout, visible until downLoadSuccess hides the layout.
        Glide.with(this).asGif().load(R.drawable.video_loading).into(iv_loading);
    }

    /**
     * Only called from downLoadSuccess, once both files are on disk, because the player is set up
     * from the local paths and the orientation events swap between them without any further
     * download.
     */
    private void initVideo() {
        video_view.enterFullMode = 0;
        video_view.setAspectRatio(1);
        video_view.setPlayListener(new PlayListener() {
            @Override
            public void onStatus(int status) {
                // 5: playback completed
                if (status == 5) {
                    // Completion of the video goes straight to the result form.
                    finishDialog();
                }
            }

            //播放模式
            @Override
            public void onMode(int mode) {

                if (mode == 101) {
//                    竖版横屏
                    bottom.setVisibility(View.GONE);
                } else if (mode == 100) {
//                    横版
                    bottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onEvent(int eventCode, Integer... args) {
                // Events 100 and 101 each save the position, release the player and load the other
                // local file. The saved position is applied only when event 11 arrives, so the
                // seek acts on the newly loaded file and not on the released one.
                switch (eventCode) {
                    case 100://切换到竖屏视频
                        currentPro = video_view.getPosition();
                        video_view.release();
                        video_view.setUp(getVerticalVideoPath());
                        video_view.clickPlay();
                        break;
                    case 101://切换到横屏视频
                        currentPro = video_view.getPosition();
                        video_view.release();
                        video_view.setUp(getHorizontalVideoPath());
                        video_view.clickPlay();
                        break;
                    case 11://跳到切换前的播放位置
                        video_view.seekTo(currentPro);
                        break;

                }
            }
        });
        video_view.setDecodeMedia(IjkExoMedia.class);

        // Playback starts with the vertical file; the horizontal one is loaded only on event 101.
        video_view.setUp(getVerticalVideoPath());

        //设置视频标题
        video_view.setVideo_name(bodyTestDetailBean.getName());
//        设置视频列表显示伪数据 如果不使用 视频列表功能 可以无视
        video_view.setVideo_list_number("1", "1");

//        只播放单个视频，隐藏选集功能
        video_view.setVideo_listVisible(false);
//        暂停弹窗
        video_view.setPauseDialogImp(() -> showPauseDialog());
        // Starts playback once setup is complete.
        video_view.startOrPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected BodyTestPlayPresenter bindPresenter() {
        return new BodyTestPlayPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // During the download stage both downloads are cancelled and the partial files removed, so
        // a half-written file is not later taken as cached by the isFileExists checks. After
        // playback has begun, the finished files stay on disk and only the player and its music
        // are released.
        if (isDownload) {
            // Null when the screen closes before getData runs, in which case no download has been
            // started.
            if (bodyTestDetailBean != null) {
                DownloadImpl.getInstance().cancel(bodyTestDetailBean.getAcross_video());
                DownloadImpl.getInstance().cancel(bodyTestDetailBean.getVertical_video());
                FileUtils.deleteFile(getHorizontalVideoPath());
                FileUtils.deleteFile(getVerticalVideoPath());
                DownloadImpl.getInstance().cancelAll();
            }
        } else if (video_view != null) {
            video_view.release();
            video_view.releaseMussic();
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground.
        video_view.pause();

    }

    private void startCount() {
        count_number.setVisibility(View.VISIBLE);
        countSubscribe = Observable.create((ObservableOnSubscribe<String>) emitter -> new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                count--;
                emitter.onNext("" + count);
            }
        }, 1000, 1000)).compose(RxScheduler.Obs_io_main()).subscribe(s -> {
            if (count != 0) {
                isCounting = true;
                count_number.setText(s);
            } else {
                countSubscribe.dispose();
                isCounting = false;
                count_number.setVisibility(View.GONE);
                video_view.startOrPause();
            }
        });

    }

    @OnClick({R.id.pause, R.id.back, R.id.play})
    @Override
    public void onClick(View v) {
//        暂停 播放
        if (v.getId() == R.id.pause) {
            // Taps are ignored while isCounting is set.
            if (isCounting) {
                return;
            }
            // When the video is playing, the pause dialog opens and the following toggle pauses
            // the video; when it is already paused, the toggle alone resumes it.
            if (video_view.isPlaying()) {
                showPauseDialog();
            }
            video_view.startOrPause();
        }
    }

    /**
     * Builds a full-screen dialog from pause_window. Its resume button toggles playback back on,
     * and its end button moves on to finishDialog so the user can enter a result.
     */
    private void showPauseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View pauseWindow = LayoutInflater.from(this).inflate(R.layout.pause_window, null);
        pauseWindow.findViewById(R.id.video_start).setOnClickListener(v -> {
            pauseDialog.dismiss();
            video_view.startOrPause();
        });
        pauseWindow.findViewById(R.id.video_end).setOnClickListener(v -> {
            pauseDialog.dismiss();
            finishDialog();
        });
        pauseDialog = builder.create();
        // show() comes before setContentView because AlertDialog installs its own layout when it
        // is first shown, which would replace a view set earlier.
        pauseDialog.show();
        pauseDialog.setContentView(pauseWindow);
        Window window = pauseDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(StringUtils.getDrawable(R.drawable.pause_dialog_bg));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Dismissing re-applies the immersive setting from initWidget, since showing the dialog
        // can reveal the navigation bar.
        pauseDialog.setOnDismissListener(e -> {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        });

    }

    @Override
    public void getData(BodyTestDetailBean bodyTestDetailBean) {
        // Stored first, because the path helpers used by both downloads read the URLs from this
        // field.
        this.bodyTestDetailBean = bodyTestDetailBean;
        downloadVertical();


    }

    @Override
    public void getMusic(List<MusicBean> musicBeans) {
        // Hands the music list to the player; onDestroy frees it with releaseMussic.
        video_view.setMusicData(musicBeans);
    }

    @Override
    public void feedbackSuc(BodyTestBean.ResultBean bodyTestBean) {
        // Reached after the feedBacK request sent from finishDialog succeeds.
        goOnDialog(bodyTestBean);
    }

    /**
     * Shows the result in a full-screen dialog: the test name, the level with its min-max range,
     * the result text, a five-star rating and the HTML description.
     */
    private void goOnDialog(BodyTestBean.ResultBean bodyTestBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View goOnWindow = LayoutInflater.from(this).inflate(R.layout.go_on_test_dialog, null);
        TextView title = goOnWindow.findViewById(R.id.title);
        TextView level = goOnWindow.findViewById(R.id.level);
        TextView result = goOnWindow.findViewById(R.id.result);
        RatingBar ratingBar = goOnWindow.findViewById(R.id.rating_bar);
        title.setText(bodyTestBean.getName());
        level.setText(bodyTestBean.getLevel() + " " + bodyTestBean.getMin_num() + "-" + bodyTestBean.getMax_num());
        result.setText(bodyTestBean.getResult());
        // Each of the three level names takes one third of the rating scale, and result_num over
        // max_num places the score inside that third. For example, a middle-level result of 10
        // with a max of 20 gives 10/20 × 1/3 + 1/3 = 0.5, which is 2.5 stars. Any other level
        // string leaves the bar at its default.
        if (bodyTestBean.getLevel().equals("初级")) {
            // The double cast makes the division fractional even if the getters return whole
            // numbers.
            float fraction = (float) ((double) bodyTestBean.getResult_num() / bodyTestBean.getMax_num() * 0.3333333333333333);
            ratingBar.setRating(5 * fraction);
        } else if (bodyTestBean.getLevel().equals("中级")) {
            float fraction = (float) ((double) bodyTestBean.getResult_num() / bodyTestBean.getMax_num() * 0.3333333333333333 + 0.3333333333333333);
            ratingBar.setRating(5 * fraction);
        } else if (bodyTestBean.getLevel().equals("高级")) {
            float fraction = (float) ((double) bodyTestBean.getResult_num() / bodyTestBean.getMax_num() * 0.3333333333333333 + 0.6666666666666666);
            ratingBar.setRating(5 * fraction);
        }
        WebView webView = goOnWindow.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUserAgentString("");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webSettings.setTextZoom(300);
        webView.setBackgroundColor(StringUtils.getColor(R.color.color_3b465a));

        // The prepended style rule colours paragraph text white so the description stays readable
        // on the dark color_3b465a background.
        String html = "<style> p {color:#FFFFFF;}</style>" + bodyTestBean.getDescribe();
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
        webView.setBackgroundColor(StringUtils.getColor(R.color.color_3b465a));
        View view = goOnWindow.findViewById(R.id.cancel);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Pushes the close button below the status bar, since the dialog fills the whole screen.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight();
        AlertDialog goOnDialog = builder.create();
        goOnDialog.show();
        goOnDialog.setContentView(goOnWindow);
        Window window = goOnDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(StringUtils.getDrawable(R.drawable.alert_bg));
        }
        // Close and finish behave the same. This screen finishes, and BodyTestActivity is started
        // with FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an existing instance of
        // it in the task.
        goOnWindow.findViewById(R.id.cancel).setOnClickListener(v -> {
            goOnDialog.dismiss();
            finish();
            Intent intent = new Intent(this, BodyTestActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        goOnWindow.findViewById(R.id.finish).setOnClickListener(v -> {
            goOnDialog.dismiss();
            finish();
            Intent intent = new Intent(this, BodyTestActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        });

    }

    /**
     * The file is named by the MD5 of the vertical URL plus its extension, under the bodyTest
     * folder. The same URL therefore always maps to the same file, which lets a later run reuse
     * it; initVideo and onDestroy rely on the same path.
     */
    private String getVerticalVideoPath() {
        String name = MD5Util.md5(bodyTestDetailBean.getVertical_video());
        String extensionName = FileUtils.getExtensionName(bodyTestDetailBean.getVertical_video());
        return FileUtils.getVideoPath("bodyTest", name, extensionName);
    }

    /**
     * First of the two sequential downloads. It fills the first half of the bar and hands over to
     * downloadHorizontal, either right away for a cached file or through downloadHandler when its
     * download succeeds.
     */
    private void downloadVertical() {
        String fileName = getVerticalVideoPath();
        String url = bodyTestDetailBean.getVertical_video();
        // A cached file counts as a finished half: 0.5 × 1000 formats to "500", so the progress
        // and downloadProgress become 500, and the label reads 50% when the bar's maximum is 1000.
        if (FileUtils.isFileExists(fileName)) {
//                        文件已存在，直接计入一半进度
            double p = 0.5;
            DecimalFormat df = new DecimalFormat("#");
            int p3 = Integer.parseInt(df.format(p * 1000));
            download_progress.setProgress(p3 + downloadProgress);
            downloadProgress = p3 + downloadProgress;
            double p2 = download_progress.getProgress() / (double) download_progress.getMax();
            runOnUiThread(() -> progress_sign.setText(new DecimalFormat("#.#%").format(p2)));

            downloadHorizontal();
            return;
        }
        File file = FileUtils.getFile(fileName);
        DownloadImpl.getInstance().with(getApplicationContext()).target(file).setUniquePath(false).setForceDownload(true).url(url).enqueue(new DownloadListenerAdapter() {
            @Override
            public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
            }

            @Override
            public void onProgress(String url, long downloaded, long length, long usedTime) {
                super.onProgress(url, downloaded, length, usedTime);
                // Scales this file's fraction to half the bar and adds the base. For example, 300
                // of 1000 bytes gives 0.3 × 0.5 × 1000 = 150, shown as 15% for the vertical file
                // (base 0) or 65% during the horizontal one (base 500).
                double p1 = downloaded / (double) length;
                double p2 = p1 * 0.5;
                try {
                    DecimalFormat df = new DecimalFormat("#");
                    // DecimalFormat("#") rounds to a whole-number string. If the ratio is not
                    // finite, as with a length of zero, the parse throws and the catch skips this
                    // update.
                    int p3 = Integer.parseInt(df.format(p2 * 1000));
                    Log.i("yzp", "====p" + p3 + "\ndownloaded:" + downloaded + "\np1:" + p1 + "\np2" + 0.5 + "\np3" + p2);
                    p3 = p3 + downloadProgress;
                    isDownload = true;
                    download_progress.setProgress(p3);
                    double p4 = download_progress.getProgress() / (double) download_progress.getMax();
                    runOnUiThread(() -> progress_sign.setText(new DecimalFormat("#.#%").format(p4)));

                    // The base is raised only once the whole file has arrived, so the horizontal
                    // download starts from 500 instead of adding onto a partial value.
                    if (downloaded == length) {
                        downloadProgress = p3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                Log.i("yzp", " path:" + path + " url:" + url + " length:" + (path == null ? 0 : new File(path.getPath()).length()));
                if (throwable == null) {
                    try {
                        Log.i("yzp", "downloadHorizontal开始");
                        // Starts the next download through downloadHandler's message queue rather
                        // than from inside this callback.
                        downloadHandler.sendEmptyMessage(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (!isFinishing()) {
                    // A cancel on leaving the screen also ends here; only a real failure is shown,
                    // and the screen closes so that the test can be started again.
                    ToastUtils.show("视频下载失败，请检查网络");
                    finish();
                }
                return super.onResult(throwable, path, url, extra);
            }

        });
    }

    /**
     * Applies the same naming rule as getVerticalVideoPath to the horizontal URL.
     */
    private String getHorizontalVideoPath() {
        String name = MD5Util.md5(bodyTestDetailBean.getAcross_video());
        String extensionName = FileUtils.getExtensionName(bodyTestDetailBean.getAcross_video());
        return FileUtils.getVideoPath("bodyTest", name, extensionName);
    }

    /**
     * Created with the no-argument constructor during field initialisation, so it is bound to the
     * looper of the thread that constructs the activity; message 1 is the only one it acts on.
     */
    @SuppressLint("HandlerLeak")
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    downloadHorizontal();
                    break;
            }
        }
    };

    /**
     * Second download, which fills the bar from 500 to 1000; both its cached branch and its
     * successful result end in downLoadSuccess.
     */
    private void downloadHorizontal() {
        String fileName = getHorizontalVideoPath();
        String url = bodyTestDetailBean.getAcross_video();
        // A cached file adds another 500 to the base, so when both files are cached the bar
        // reaches 1000 before downLoadSuccess runs.
        if (FileUtils.isFileExists(fileName)) {
//                        文件已存在，直接计入一半进度
            double p = 0.5;
            DecimalFormat df = new DecimalFormat("#");
            int p3 = Integer.parseInt(df.format(p * 1000));
            download_progress.setProgress(p3 + downloadProgress);
            downloadProgress = p3 + downloadProgress;
            double p2 = download_progress.getProgress() / (double) download_progress.getMax();
            runOnUiThread(() -> progress_sign.setText(new DecimalFormat("#.#%").format(p2)));
            downLoadSuccess();
            return;
        }
        File file = FileUtils.getFile(fileName);
        DownloadImpl.getInstance().with(getApplicationContext()).target(file).setUniquePath(false).setForceDownload(true).url(url).enqueue(new DownloadListenerAdapter() {
            @Override
            public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
            }

            @Override
            public void onProgress(String url, long downloaded, long length, long usedTime) {
                super.onProgress(url, downloaded, length, usedTime);
                double p1 = downloaded / (double) length;
                double p2 = p1 * 0.5;
                try {
                    DecimalFormat df = new DecimalFormat("#");
                    int p3 = Integer.parseInt(df.format(p2 * 1000));
                    Log.i("yzp", "====p" + p3);
                    p3 = p3 + downloadProgress;
                    isDownload = true;
                    download_progress.setProgress(p3);
                    double p4 = download_progress.getProgress() / (double) download_progress.getMax();
                    runOnUiThread(() -> progress_sign.setText(new DecimalFormat("#.#%").format(p4)));

                    if (downloaded == length) {
                        downloadProgress = p3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                Log.i("yzp", " path:" + path + " url:" + url + " length:" + (path == null ? 0 : new File(path.getPath()).length()));
                if (throwable == null) {
                    try {
                        downLoadSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (!isFinishing()) {
                    // Same failure handling as in the vertical download.
                    ToastUtils.show("视频下载失败，请检查网络");
                    finish();
                }
                return super.onResult(throwable, path, url, extra);
            }
        });
    }

    /**
     * Moves from the download stage to playback. It forces the bar full, hides the loading views,
     * shows the controls, clears isDownload so back and destroy take their playback branches, and
     * sets up the player.
     */
    private void downLoadSuccess() {
        download_progress.setProgress(1000);
        load_layout.setVisibility(View.GONE);
        download_layout.setVisibility(View.GONE);
        download_progress.setVisibility(View.GONE);
        bottom.setVisibility(View.VISIBLE);
        isDownload = false;
        initVideo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In the playback stage, back toggles playback and opens the player's close dialog;
            // returning before super.onKeyDown keeps the default back handling from starting.
            if (video_view != null && !isDownload) {
                video_view.startOrPause();
                video_view.initCloseDialog();
                return false;
            }
            if (isDownload) {
                // In the download stage, confirming cancels both downloads and deletes the partial
                // files before finishing. If the details have not arrived yet, the null field
                // makes the first call throw, the catch absorbs it, and finish still runs.
                MyAlertDialog.create(this, "提示", "正在下载视频，是否退出？", "确认",
                        v -> {
                            try {
                                DownloadImpl.getInstance().cancel(bodyTestDetailBean.getAcross_video());
                                DownloadImpl.getInstance().cancel(bodyTestDetailBean.getVertical_video());
                                FileUtils.deleteFile(getHorizontalVideoPath());
                                FileUtils.deleteFile(getVerticalVideoPath());
                                DownloadImpl.getInstance().cancelAll();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finish();

                        }
                        , "取消", null, true, false, false).show();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for the number the user achieved and reports it through feedBacK; the presenter's
     * answer arrives in feedbackSuc, which opens goOnDialog.
     */
    private void finishDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View finishWindow = LayoutInflater.from(this).inflate(R.layout.body_test_finish_dialog, null);
        EditText editText = finishWindow.findViewById(R.id.edit_text);
        AlertDialog finishDialog = builder.create();
        finishDialog.show();
        finishDialog.setContentView(finishWindow);
        Window window = finishDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(StringUtils.getDrawable(R.drawable.alert_bg));
            // lets the EditText in the dialog receive focus and the soft keyboard
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // Cancelling still reports the test, with a num of 0.
        finishWindow.findViewById(R.id.cancel).setOnClickListener(v -> {
            finishDialog.dismiss();
            Map<String, String> map = new HashMap<>();
            map.put("uid", LoginUtil.getUserIDString());
            map.put("stid", "" + id);
            map.put("num", 0 + "");
            mPresenter.feedBacK(map);
        });
        finishWindow.findViewById(R.id.finish).setOnClickListener(v -> {
            // Finishing needs a typed value; until one is entered, the dialog stays open, and the
            // text is then sent as typed.
            if (StringUtils.isEmpty(editText.getText().toString())) {
                ToastUtils.show("请输入具体的数量");
                return;
            }
            finishDialog.dismiss();
            Map<String, String> map = new HashMap<>();
            map.put("uid", LoginUtil.getUserIDString());
            map.put("stid", "" + id);
            map.put("num", editText.getText().toString());
            mPresenter.feedBacK(map);

        });

    }
}
