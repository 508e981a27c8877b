/*
 * Adds a bottom row with a seek bar and a total-time label to a QSVideoView, and passes taps,
 * state changes and seek-bar drags to abstract hooks that a subclass supplies. initHelpView
 * inflates the subclass layout from getLayoutId and then builds the row. setUIWithStateAndMode
 * starts or stops progressTask, which reposts itself every 500 ms while the state is STATE_PLAYING
 * and maps position onto a 0–1000 scale. A single tap calls changeUiWithStateAndMode and schedules
 * dismissControlView 3 s later; a double tap calls doubleClick. While the bar is dragged,
 * trackingTouch stops updateProgress from moving it, and releasing the bar seeks to the chosen
 * fraction of the duration.
 */
package com.bx.vigoseed.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

/**
 * 带控制层的播放控件：子类给出控制层布局(getLayoutId)并实现各个界面回调。
 * 底部的进度条(0-1000)和总时长文字由这里加上。单击显示控制层，双击交给 doubleClick。
 */
public abstract class QSVideoViewHelp extends QSVideoView implements SeekBar.OnSeekBarChangeListener {

    /**
     * Seek-bar scale: progress p stands for p*duration/1000 ms, so on a 200000 ms video each step
     * is 200 ms.
     */
    private static final int PROGRESS_MAX = 1000;
    private static final int PROGRESS_INTERVAL = 500;
    /**
     * Delay before dismissControlTask runs; each single tap removes the pending run first, so the
     * 3 s count starts again.
     */
    private static final int DISMISS_CONTROL_DELAY = 3000;

    protected TextView totalTimeTextView;
    protected AudioManager audioManager;

    private LinearLayout progressLayout;
    private SeekBar progressBar;
    private GestureDetector gestureDetector;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while it is set, updateProgress
     * still refreshes the time label but leaves the bar where the finger put it.
     */
    private boolean trackingTouch;

    /**
     * Refreshes once and reposts itself only while currentState is STATE_PLAYING, so the loop ends
     * on its own at the first run after playback leaves that state.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (currentState == STATE_PLAYING) {
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    /**
     * Kept as a single instance so that removeCallbacks can cancel a dismissal that is still
     * pending.
     */
    private final Runnable dismissControlTask = new Runnable() {
        @Override
        public void run() {
            dismissControlView(currentState, currentMode);
        }
    };

    public QSVideoViewHelp(Context context) {
        this(context, null);
    }

    public QSVideoViewHelp(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QSVideoViewHelp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpView(context);
    }

    /**
     * This runs from the constructor, before any subclass field initializers, so getLayoutId must
     * not depend on subclass fields.
     */
    protected void initHelpView(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        progressLayout = new LinearLayout(context);
        progressLayout.setOrientation(LinearLayout.HORIZONTAL);
        progressLayout.setGravity(Gravity.CENTER_VERTICAL);
        progressBar = new SeekBar(context);
        progressBar.setMax(PROGRESS_MAX);
        progressBar.setOnSeekBarChangeListener(this);
        // Zero width with weight 1 gives the bar all the width the time label leaves free.
        progressLayout.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        totalTimeTextView = new TextView(context);
        totalTimeTextView.setTextColor(Color.WHITE);
        totalTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        totalTimeTextView.setText(Util.stringForTime(0));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        totalTimeTextView.setPadding(0, 0, padding, 0);
        progressLayout.addView(totalTimeTextView, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Stays hidden until setUIWithStateAndMode receives a state other than STATE_NORMAL.
        progressLayout.setVisibility(GONE);
        // Just above the picture and below the control layout, so the controls keep their touches.
        addView(progressLayout, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                changeUiWithStateAndMode(currentState, currentMode);
                removeCallbacks(dismissControlTask);
                postDelayed(dismissControlTask, DISMISS_CONTROL_DELAY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                doubleClick();
                return true;
            }
        });
    }

    @Override
    protected void setUIWithStateAndMode(int status, int mode) {
        // Removing first means at most one progressTask loop runs, however often STATE_PLAYING
        // arrives.
        removeCallbacks(progressTask);
        if (status == STATE_PLAYING) {
            post(progressTask);
        } else if (status == STATE_NORMAL) {
            progressBar.setProgress(0);
            totalTimeTextView.setText(Util.stringForTime(0));
        } else if (status == STATE_AUTO_COMPLETE) {
            progressBar.setProgress(PROGRESS_MAX);
        } else if (status == STATE_PAUSE) {
            updateProgress();
        }
        progressLayout.setVisibility(status == STATE_NORMAL ? GONE : VISIBLE);
        changeUiWithStateAndMode(status, mode);
    }

    /**
     * Does nothing while duration is 0 or less, as before the decoder knows it. Position 30000 of
     * 120000 ms gives 30000*1000/120000 = 250. The long cast keeps position*1000 from overflowing
     * an int past about 2147483 ms, and min caps a position read beyond the duration.
     */
    private void updateProgress() {
        int duration = getDuration();
        if (duration <= 0) {
            return;
        }
        totalTimeTextView.setText(Util.stringForTime(duration));
        if (!trackingTouch) {
            int progress = (int) ((long) getPosition() * PROGRESS_MAX / duration);
            progressBar.setProgress(Math.min(progress, PROGRESS_MAX));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every touch first; super gets the event only when the detector does
        // not consume it.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags open the dialog, because setProgress calls from updateProgress arrive
        // with fromUser false. For example, progress 500 on a 90000 ms video gives seekToTime
        // 45000.
        if (fromUser) {
            int duration = getDuration();
            if (duration > 0) {
                showProgressDialog(progress, duration, (int) ((long) progress * duration / PROGRESS_MAX));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the refresh loop so that it cannot move the bar during the drag.
        trackingTouch = true;
        removeCallbacks(progressTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        trackingTouch = false;
        dismissProgressDialog();
        // With duration 0 no seek happens, but the flag and the dialog have already been reset.
        int duration = getDuration();
        if (duration > 0) {
            seekTo((int) ((long) seekBar.getProgress() * duration / PROGRESS_MAX));
        }
        // Restarts the loop that onStartTrackingTouch removed; when playback is paused nothing is
        // posted.
        if (currentState == STATE_PLAYING) {
            post(progressTask);
        }
    }

    protected abstract int getLayoutId();

    /**
     * 状态或模式变化时更新控制层
     */
    protected abstract void changeUiWithStateAndMode(int status, int mode);

    /**
     * 单击显示控制层后一段时间调用
     */
    protected abstract void dismissControlView(int status, int mode);

    /**
     * Redeclared abstract, so each subclass must handle buffering itself.
     */
    @Override
    protected abstract void onBuffering(boolean buffering);

    protected abstract boolean showWifiDialog();

    protected abstract void doubleClick();

    protected abstract void popDefinition(View popView, List<QSVideo> videos, int clickPosition);

    /**
     * 拖动进度条时调用：x 为进度(0-1000)，fullTime 为总时长，seekToTime 为目标位置(毫秒)
     */
    protected abstract boolean showProgressDialog(int x, int fullTime, int seekToTime);

    protected abstract boolean dismissProgressDialog();

    protected abstract boolean showVolumeDialog(int y, int startX);

    protected abstract boolean dismissVolumeDialog();

    protected abstract boolean showBrightnessDialog(int x, int startX);

    protected abstract boolean dismissBrightnessDialog();
}
