/*
 * Plays a course's list of exercise videos after first caching every one on the device. When the
 * presenter delivers the list, each vertical video is fetched in turn and then each horizontal
 * one. The handler chains one file to the next, files already on disk are skipped, and each pass
 * fills half of a shared progress bar. Once all files are cached, the player starts at the first
 * video; completion, next and previous move a 1-based index through the list, and the full-screen
 * mode picks the horizontal or vertical file. Watched ids, seconds and calories from completed
 * videos go to FinishCourseActivity after the last one, and isDownload decides whether leaving
 * cancels a download or releases the player.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.bx.vigoseed.mvp.bean.CourseDetailBean;
import com.bx.vigoseed.mvp.bean.CoursePlayBean;
import com.bx.vigoseed.mvp.bean.MusicBean;
import com.bx.vigoseed.mvp.bean.request.FinishCourseBean;
import com.bx.vigoseed.mvp.presenter.CursePlayPresenter;
import com.bx.vigoseed.mvp.presenter.imp.CursePlayImp;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.MD5Util;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CursePlayActivity extends BaseMVPActivity<CursePlayPresenter> implements CursePlayImp.View, View.OnClickListener{
	@BindView(R.id.video_view)
	CustomVideoView video_view;
	@BindView(R.id.iv_loading)
	ImageView iv_loading;
	@BindView(R.id.bottom)
	LinearLayout bottom;
	@BindView(R.id.progress_sign)
	TextView progress_sign;
	@BindView(R.id.download_progress)
	ProgressBar download_progress;
	@BindView(R.id.load_layout)
	LinearLayout load_layout;
	@BindView(R.id.download_layout)
	RelativeLayout download_layout;
	@BindView(R.id.count_number)
	TextView count_number;
	/**
	 * Course id from the intent, -1 when absent; it also names the folder the video files are
	 * cached under.
	 */
	private int cid ;
	private AlertDialog pauseDialog;
	private CourseDetailBean courseDetailBean;
	/**
	 * Playback position saved before the player is rebuilt on the other orientation's file, so
	 * event 11 can seek back to it; reset to 0 whenever another video is loaded.
	 */
	private int currentPro;
	/**
	 * Ids of videos that played to completion, in completion order, sent to the finish screen.
	 */
	private List<String> watchId = new ArrayList<>();

	/**
	 * initData reads the bean back with getSerializableExtra, so it has to travel as a
	 * Serializable extra.
	 */
	public static void startActivity(Context context, int cid , CourseDetailBean courseDetailBean){
		Intent intent = new Intent(context , CursePlayActivity.class);
		intent.putExtra("cid",cid);
		intent.putExtra("data" , courseDetailBean);
		context.startActivity(intent);
	}
	@Override
	protected CursePlayPresenter bindPresenter() {
		return new CursePlayPresenter();
	}

	@Override
	public void showError(String msg) {
		ToastUtils.show(msg);
	}

	private LoadingDialog loadingDialog;

	@Override
	public void showLoading() {
		if(loadingDialog==null){
			loadingDialog = new LoadingDialog(this,"玩命加载中...");
		}
		if(!loadingDialog.isShowing()){
			loadingDialog.show();
		}
	}

	@Override
	public void hideLoading() {
		// Assumes showLoading ran first, since loadingDialog is only created there.
		if(loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	@Override
	protected int getContentId() {
		return R.layout.activity_curse_play;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		cid = this.getIntent().getIntExtra("cid",-1);
		courseDetailBean = (CourseDetailBean)this.getIntent().getSerializableExtra("data");

	}

	@Override
	protected void initWidget() {
		super.initWidget();
		ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
		// The presenter answers through getData, which starts the download chain, and getMusic,
		// which hands music to the player.
		mPresenter.requestData(cid);
		Glide.with(this).asGif().load(R.drawable.video_loading).into(iv_loading);


	}

	private void initVideo(){
		//使用ijk解码
		video_view.enterFullMode = 0;
		video_view.setAspectRatio(1);
		video_view.setPlayListener(new PlayListener() {
			@Override
			public void onStatus(int status) {
				// 5：当前视频播放完成
				if (status == 5) {
					// index is 1-based, so index-1 is the video that just ended. Its duration is
					// added in seconds (ms / 1000), and its fat value, which must parse as an
					// integer, is added to the calorie total.
					if(index-1 <videoData.size()) {
						watchId.add(videoData.get(index-1).getId() + "");
						total_time += (video_view.getDuration() / 1000);
						total_kcal += Integer.parseInt(videoData.get(index-1).getFat());
					}
					// Either loads the following video or, after the last one, ends the course.
					next();


				}
			}

			@Override
			public void onMode(int mode) {
				// 101：全屏，100：竖屏
				if(	mode== 101){
					bottom.setVisibility(View.GONE);
				}else if(mode==100){
					bottom.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onEvent(int what, Integer... extra) {
				// Events 100 and 101 save the position, then rebuild the player on the vertical or
				// horizontal file of the current video. Event 11 seeks back to that saved
				// position.
				if(what == 11){
					video_view.seekTo(currentPro);
				}else if(what == 100){
					currentPro =video_view.getPosition();

					video_view.release();
					video_view.setUp(getVerticalVideoPath(index-1));
					video_view.clickPlay();

				}else if(what == 101){
					currentPro =video_view.getPosition();

					video_view.release();
					video_view.setUp(getHorizontalVideoPath(index-1));
					video_view.clickPlay();

				}

			}
		});

		video_view.setDecodeMedia(IjkExoMedia.class);
		// Playback always begins on the vertical file; later orientation changes swap files
		// through onEvent.
		video_view.setUp(getVerticalVideoPath(index-1));
		video_view.setVideo_group_number(videoData.get(index-1).getMeter()+"");
		video_view.setVideo_name(videoData.get(index-1).getVideo_name());
		video_view.setVideo_list_number(index+"",videoData.size()+"");
		video_view.setPauseDialogImp(() -> {
			showPauseDialog();
		});
		// Runs only after every file is local, so the first toggle starts playback of video 1.
		video_view.startOrPause();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Still true here only while the file chain is running. When downloadVerticalIndex equals
		// the list size the vertical pass is done, so the running file is the horizontal one at
		// downloadHorizontalIndex. The partial file is deleted because the download methods treat
		// any existing file as complete and would skip it on the next visit.
		if(isDownload) {
			try {
				if (downloadVerticalIndex == videoData.size()) {
					DownloadImpl.getInstance().cancel(videoData.get(downloadHorizontalIndex).getAcross_video());
					FileUtils.deleteFile(getHorizontalVideoPath(downloadHorizontalIndex));
				} else {
					DownloadImpl.getInstance().cancel(videoData.get(downloadVerticalIndex).getVertical_video());
					FileUtils.deleteFile(getVerticalVideoPath(downloadVerticalIndex));
				}
				DownloadImpl.getInstance().cancelAll();
			}catch (Exception e){
				e.printStackTrace();
			}
		}else{
			// All files were fetched, so only the player and its music need releasing.
			if(null!=video_view){
				video_view.release();
				video_view.releaseMussic();
			}

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Countdown value used by startCount; it starts at 3 and is not reset here.
	 */
	int count = 3;
	private Disposable countSubscribe;
	private boolean isCounting;
	private void startCount(){
		count_number.setVisibility(View.VISIBLE);
		// Counts down on a Timer thread with one tick a second, emitting 2, 1, then 0.
		// RxScheduler.Obs_io_main delivers the values on the main thread where the views are
		// touched.
		countSubscribe = Observable.create( (ObservableOnSubscribe<String>) emitter -> {
			Timer timer = new Timer();
			// 每1s 发送1条事件
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					count--;
					emitter.onNext(count+"");
				}
			},1000,1000);
			// Disposing the subscription cancels the timer through this hook, so ticking stops at
			// 0.
			emitter.setCancellable(timer::cancel);
		}).compose(RxScheduler.Obs_io_main())
				.subscribe(s -> {
					// While ticking, isCounting makes every button in onClick return early. At 0
					// the number hides and playback toggles.
					if(count != 0 ) {
						isCounting = true;
						count_number.setText(s);

					}else{
						countSubscribe.dispose();
						isCounting = false;
						count_number.setVisibility(View.GONE);
						video_view.startOrPause();

					}

				});
	}


	/**
	 * 1-based position of the playing video in videoData.
	 */
	private int index = 1;
	private void next(){
		// Advances only while a later video exists. For example, with 5 videos and index 5,
		// control falls to the finish branch.
		if(index <videoData.size() ) {
			video_view.release();
			video_view.releaseMussic();
			currentPro = 0;
			video_view.setSeekTo(0);
			index++;
			// Mode 101 is full screen, per onMode, and uses the horizontal file; any other mode
			// uses the vertical one.
			if(video_view.getCurrentMode()==101){
				video_view.setUp(getHorizontalVideoPath(index-1));
			}else{
				video_view.setUp(getVerticalVideoPath(index-1));
			}

			video_view.setVideo_group_number(videoData.get(index-1).getMeter()+"");
			video_view.setVideo_list_number(index+"",videoData.size()+"");
			video_view.setVideo_name(videoData.get(index-1).getVideo_name());
			video_view.startRefresh();

		}else{
			video_view.release();
			video_view.releaseMussic();
			FinishCourseBean finishCourseBean = new FinishCourseBean();
			// The calorie total is carried in the bean's id field.
			finishCourseBean.setId(total_kcal+"");
			StringBuilder builder = new StringBuilder();
			// Each id is followed by a comma, so ids 7 and 9 give "7,9,", and an empty list gives
			// an empty string.
			for (String s: watchId) {
				builder.append(s+",");
			}
			finishCourseBean.setVid(builder.toString());
			finishCourseBean.setCid(cid+"");
			finishCourseBean.setTime(total_time+"");
			finishCourseBean.setTitle(courseDetailBean.getCourses_title());
			FinishCourseActivity.startActivity(this,finishCourseBean);
			// The player screen closes, so back from the finish screen does not return here.
			finish();
		}
	}

	private void last(){
		// Mirrors next for the previous video, but has no end branch; at index 1 nothing happens.
		if(index >1) {
			video_view.release();
			video_view.releaseMussic();
			currentPro = 0;
			video_view.setSeekTo(0);
			index--;
			if(video_view.getCurrentMode()==101){
				video_view.setUp(getHorizontalVideoPath(index-1));
			}else{
				video_view.setUp(getVerticalVideoPath(index-1));
			}

			video_view.setVideo_group_number(videoData.get(index-1).getMeter()+"");
			video_view.setVideo_list_number(index+"",videoData.size()+"");
			video_view.setVideo_name(videoData.get(index-1).getVideo_name());
			video_view.startRefresh();

		}
	}
	/**
	 * Sums over completed videos only: fat values and durations in seconds.
	 */
	private int total_kcal;
	private int total_time;

	@Override
	@OnClick({R.id.last,R.id.pause, R.id.next})
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.next:
				// The boundary checks here duplicate next's own check so the user gets a toast
				// instead of the course ending early.
				if(isCounting){
					return;
				}
				if(index >=videoData.size() ) {
					ToastUtils.show("已经是最后一个视频了");
					return;
				}
				next();
				break;

			case R.id.pause:
				if(isCounting){
					return;
				}
				// The dialog appears only when playing; startOrPause then toggles. A playing video
				// pauses under the dialog, and a paused one resumes without a dialog.
				if(video_view.isPlaying()){
					showPauseDialog();
				}
				video_view.startOrPause();
				break;
			case R.id.last:
				if(isCounting){
					return;
				}
				if(index <=1) {
					ToastUtils.show("已经是第一个视频了");
					return;
				}
				last();
				break;
			default:
				break;
		}

	}


	private void showPauseDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(CursePlayActivity.this);

		View root = LayoutInflater.from(this).inflate(R.layout.pause_window,null);

		// Resume closes the dialog and toggles the paused player back on.
		root.findViewById(R.id.video_start).setOnClickListener(v -> {
			pauseDialog.dismiss();
			video_view.startOrPause();


		});

		// End releases the player and music before closing, without reaching the finish screen.
		root.findViewById(R.id.video_end).setOnClickListener(v -> {
			pauseDialog.dismiss();
			video_view.release();
			video_view.releaseMussic();
			finish();
		});
		pauseDialog = builder.create();
		pauseDialog.show();
		pauseDialog.setContentView(root);
		Window dialogWindow = pauseDialog.getWindow();

		if (dialogWindow != null) {
			dialogWindow.setBackgroundDrawable(StringUtils.getDrawable(R.drawable.pause_dialog_bg));
			dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		// Re-hides the navigation bar once the dialog closes.
		pauseDialog.setOnDismissListener(dialog -> ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init());
	}

	@Override
	public void getData(List<CoursePlayBean> data) {
		// Replaces the list; both download indexes are still 0 here, so the chain starts at the
		// first video.
		videoData = data;
		video_view.setCourseDetailBean(courseDetailBean);
		downloadVertical();

	}

	@Override
	public void getMusic(List<MusicBean> data) {
		video_view.setMusicData(data);
	}

	/**
	 * downloadProgress is the bar value committed for finished files. The two indexes walk the
	 * list, first in the vertical pass and then in the horizontal pass.
	 */
	private int downloadProgress, downloadVerticalIndex,downloadHorizontalIndex;
	//竖屏视频下载，进度占前半部
	private void downloadVertical(){
		String videoUrl = videoData.get(downloadVerticalIndex).getVertical_video();
		String videoPath = getVerticalVideoPath(downloadVerticalIndex);
		if(FileUtils.isFileExists(videoPath )){
			// A cached file adds its full share at once. With 4 videos, 1/4*1000 formats as "250",
			// and halved it gives 125 per file, so one pass totals 500. With 3 videos, 333.33
			// formats as "333" and halves to 166, so the passes end a little short of 1000.
			double progress1 = (1.0/videoData.size());
			int currentProgress =downloadProgress+Integer.parseInt( new DecimalFormat("#").format(progress1*1000))/2;
			download_progress.setProgress(currentProgress);
			downloadProgress = currentProgress;
			double persent =  (double) download_progress.getProgress()/(double)download_progress.getMax();
			// The percentage is taken from the bar's own value and max, e.g. 125 of 1000 shows
			// "12.5%".
			runOnUiThread(() -> progress_sign.setText(new DecimalFormat("#.#%").format(persent)));
			downloadVerticalNext();
		}else {
			File videoFile = FileUtils.getFile(videoPath);
			DownloadImpl.getInstance().with(getApplicationContext())
					.target(videoFile)
					.setUniquePath(false)
					.setForceDownload(true)
					.url(videoUrl)
					.enqueue(new DownloadListenerAdapter() {
						@Override
						public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
							super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
						}

						@Override
						public void onProgress(String url, long downloaded, long length, long usedTime) {
							super.onProgress(url, downloaded, length, usedTime);
							// The current file's fraction is scaled by its share on top of
							// downloadProgress. That base is only committed when downloaded equals
							// length, so repeated calls recompute from the same base instead of
							// stacking. With 4 videos and half a file done, 0.5*250 formats as
							// 125, which halves to 62 above the base.
							double progress = (double) downloaded / (double) length;
							try {
								double progress2 = (progress * (1.0 / videoData.size()));
								int currentProgress = downloadProgress + Integer.parseInt(new DecimalFormat("#").format(progress2 * 1000)) / 2;
								isDownload = true;
								download_progress.setProgress(currentProgress);
								double persent = (double) download_progress.getProgress() / (double) download_progress.getMax();
								runOnUiThread(() -> progress_sign.setText(new DecimalFormat("#.#%").format(persent)));
								if (downloaded == length) {
									downloadProgress = currentProgress;
								}
							}catch (Exception e){
								e.printStackTrace();
							}

						}

						@Override
						public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
							// path is used without a null check, including on failure.
							File f = new File(path.getPath());
							Log.i(getClass().getName(), " path:" + path + " url:" + url + " length:" + f.length());
							// The chain advances only on success. After an error (not one from
							// leaving the screen) the user is told and the screen closes.
							if (throwable == null) {
								downloadVerticalNext();
							} else if (!isFinishing()) {
								ToastUtils.show("视频下载失败");
								finish();
							}
							return super.onResult(throwable, path, url, extra);
						}
					});
		}
	}

	/**
	 * The file name is the MD5 of the URL, stored under the cid folder with the URL's extension.
	 * The same URL always maps to the same path, which the exists checks rely on to reuse earlier
	 * downloads.
	 */
	private String getVerticalVideoPath(int index){
		String fileName = MD5Util.md5(videoData.get(index).getVertical_video());
		return FileUtils.getVideoPath(cid+"",fileName, FileUtils.getExtensionName(videoData.get(index).getVertical_video()));
	}
	@SuppressLint("HandlerLeak")
	private Handler downloadHandler = new Handler(){
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case 1:
					downloadVertical();
					break;
				case 2:
					downloadHorizontal();
					break;
			}
		}
	};
	private void downloadVerticalNext(){
		try {
			Log.i(getClass().getName(), "downloadVerticalIndex:" + downloadVerticalIndex);
			// Increments first, then decides. Reaching the list size ends the vertical pass and
			// starts the horizontal pass at downloadHorizontalIndex 0.
			downloadVerticalIndex++;
			if (downloadVerticalIndex < videoData.size()) {
				// Posting through the handler instead of a direct call runs the next step on the
				// main thread and unwinds the stack when many cached files are skipped in a row.
				downloadHandler.sendEmptyMessage(1);
			} else {
				Log.i("CursePlay", "downloadHorizontal开始");
				downloadHandler.sendEmptyMessage(2);

			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	private String getHorizontalVideoPath(int index){
		String fileName = MD5Util.md5(videoData.get(index).getAcross_video());
		return FileUtils.getVideoPath(cid+"" ,fileName, FileUtils.getExtensionName(videoData.get(index).getAcross_video()));
	}
	/**
	 * Same steps as downloadVertical for the horizontal file at downloadHorizontalIndex, filling
	 * the second half of the bar.
	 */
	private void downloadHorizontal(){
		String videoUrl = videoData.get(downloadHorizontalIndex).getAcross_video();
		String videoPath = getHorizontalVideoPath(downloadHorizontalIndex);
		if(FileUtils.isFileExists(videoPath )){
			double progress = (1.0/videoData.size());
			int currentProgress =downloadProgress+Integer.parseInt( new DecimalFormat("#").format(progress*1000))/2;
			download_progress.setProgress(currentProgress);
			downloadProgress = currentProgress;
			double persent =  (double) download_progress.getProgress()/(double)download_progress.getMax();
			runOnUiThread(() -> progress_sign.setText(new DecimalFormat("#.#%").format(persent)));
			downloadHorizontalNext();
		}else {
			File videoFile = FileUtils.getFile(videoPath);
			DownloadImpl.getInstance().with(getApplicationContext())
					.target(videoFile)
					.setUniquePath(false)
					.setForceDownload(true)
					.url(videoUrl)
					.enqueue(new DownloadListenerAdapter() {
						@Override
						public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
							super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
						}

						@Override
						public void onProgress(String url, long downloaded, long length, long usedTime) {
							super.onProgress(url, downloaded, length, usedTime);
							double progress = (double) downloaded / (double) length;
							try {
								double progress2 = (progress * (1.0 / videoData.size()));
								int currentProgress = downloadProgress + Integer.parseInt(new DecimalFormat("#").format(progress2 * 1000)) / 2;
								isDownload = true;
								download_progress.setProgress(currentProgress);
								double persent = (double) download_progress.getProgress() / (double) download_progress.getMax();
								runOnUiThread(() -> progress_sign.setText(new DecimalFormat("#.#%").format(persent)));
								if (downloaded == length) {
									downloadProgress = currentProgress;
								}
							}catch (Exception e){
								e.printStackTrace();
							}

						}

						@Override
						public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
							File f = new File(path.getPath());
							Log.i(getClass().getName(), " path:" + path + " url:" + url + " length:" + f.length());
							// Success advances the horizontal chain; an error closes the screen,
							// as in the vertical pass.
							if (throwable == null) {
								downloadHorizontalNext();
							} else if (!isFinishing()) {
								ToastUtils.show("视频下载失败");
								finish();
							}
							return super.onResult(throwable, path, url, extra);
						}
					});
		}
	}
	/**
	 * Starts true, so back and destroy treat the screen as downloading until every file is
	 * present.
	 */
	private boolean isDownload = true;
	private void downloadHorizontalNext(){
		try {
			Log.i(getClass().getName(), "downloadHorizontal:" + downloadHorizontalIndex);
			downloadHorizontalIndex++;
			// After the last horizontal file, the download views give way to the player controls.
			if (downloadHorizontalIndex < videoData.size()) {
				downloadHandler.sendEmptyMessage(2);

			}else{
				load_layout.setVisibility(View.GONE);
				download_layout.setVisibility(View.GONE);
				download_progress.setVisibility(View.GONE);
				bottom.setVisibility(View.VISIBLE);
				isDownload = false;
				// The player is set up only now because setUp is always given local file paths.
				initVideo();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Empty until getData fills it from the presenter.
	 */
	private List<CoursePlayBean> videoData = new ArrayList<>();
	//监听返回键
	@Override
	public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 按返回键触发的逻辑

			if(null!=video_view &&!isDownload){
				video_view.startOrPause();
				video_view.initCloseDialog();
				return false;
			}
			// During downloads, back asks for confirmation. Confirming cancels the running file,
			// deletes its partial copy for the same reason as in onDestroy, and closes the screen.
			if(isDownload) {
				MyAlertDialog.create(CursePlayActivity.this, "提示", "正在下载视频，是否退出？", "确认", view -> {
					try {
						if (downloadVerticalIndex == videoData.size()) {
							DownloadImpl.getInstance().cancel(videoData.get(downloadHorizontalIndex).getAcross_video());
							FileUtils.deleteFile(getHorizontalVideoPath(downloadHorizontalIndex));
						} else {
							DownloadImpl.getInstance().cancel(videoData.get(downloadVerticalIndex).getVertical_video());
							FileUtils.deleteFile(getVerticalVideoPath(downloadVerticalIndex));
						}
						DownloadImpl.getInstance().cancelAll();
					}catch (Exception e){
						e.printStackTrace();
					}
					finish();
				}, "取消", null, true, false, false).show();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);

	}


}
