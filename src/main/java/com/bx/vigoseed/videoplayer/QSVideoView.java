/*
 * Plays one url at a time in a FrameLayout that owns a TextureView-based RenderView and at most
 * one BaseMedia decoder, created by reflection from decodeMedia whenever preparation starts.
 * clickPlay, play, pause and seekTo drive currentState, while the decoder reports back through
 * mediaCallback, which ignores any decoder that is no longer current. Every state or mode change
 * goes through setStateAndMode, which updates the fields, calls the subclass UI hook and notifies
 * the PlayListener. Fullscreen moves the view itself into the activity's content view, then later
 * reinserts it at its saved index with its saved layout params and orientation.
 */
package com.bx.vigoseed.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bx.vigoseed.videoplayer.media.BaseMedia;
import com.bx.vigoseed.videoplayer.media.IMediaCallback;
import com.bx.vigoseed.videoplayer.media.IjkMedia;

/**
 * 视频播放控件：setUp 设置地址，clickPlay 准备、播放、暂停切换，窗口全屏进入与退出。
 * 状态：0 普通(未播放)，1 准备中，2 播放中，4 暂停，5 播放完成，6 出错。
 * 模式：100 普通窗口，101 窗口全屏。
 * 事件：11 准备完成(已开始播放)，101 进入全屏，100 退出全屏。
 */
public class QSVideoView extends FrameLayout {

    protected static final int STATE_NORMAL = 0;
    protected static final int STATE_PREPARING = 1;
    protected static final int STATE_PLAYING = 2;
    protected static final int STATE_PAUSE = 4;
    protected static final int STATE_AUTO_COMPLETE = 5;
    protected static final int STATE_ERROR = 6;

    protected static final int MODE_WINDOW_NORMAL = 100;
    protected static final int MODE_WINDOW_FULLSCREEN = 101;

    /**
     * Event code sent through onEvent. Fullscreen changes also send the mode values 100 and 101 as
     * events, so a new event code must avoid those values.
     */
    protected static final int EVENT_PREPARE_END = 11;

    /**
     * 全屏时的方向：0 横屏，1 竖屏，其他值不改变方向
     */
    public int enterFullMode = 0;

    protected int currentState = STATE_NORMAL;
    protected int currentMode = MODE_WINDOW_NORMAL;
    /**
     * 准备完成后先跳到的位置(毫秒)，用过后清零
     */
    protected int seekToInAdvance;

    private String url;
    /**
     * The class must have a public constructor taking IMediaCallback, since prepareMedia builds it
     * through getConstructor.
     */
    private Class<? extends BaseMedia> decodeMedia = IjkMedia.class;
    private BaseMedia media;
    private PlayListener playListener;
    /**
     * Decides whether onPrepared starts playback or stops in pause. It is set by prepareMedia,
     * toggled while preparing and cleared by releaseMedia.
     */
    private boolean playWhenPrepared;
    /**
     * Remembered across decoders and applied to each new one at prepare time.
     */
    private boolean muteState;

    private final RenderView renderView;
    /**
     * Null until the texture is available; a decoder created earlier receives it from the texture
     * listener.
     */
    private Surface surface;

    /**
     * Parent, index and layout params are saved on entering fullscreen so quitting can restore the
     * same slot.
     */
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    private final IMediaCallback mediaCallback = new IMediaCallback() {
        @Override
        public void onPrepared(BaseMedia m) {
            // The identity check drops callbacks from a released decoder, such as a late
            // onPrepared after setUp switched the url, because releaseMedia clears media before
            // releasing it.
            if (m != media) {
                return;
            }
            // The pending seek runs before playback starts and is then cleared, so a later
            // preparation does not repeat it.
            if (seekToInAdvance > 0) {
                m.seekTo(seekToInAdvance);
                seekToInAdvance = 0;
            }
            m.setVolume(muteState ? 0f : 1f);
            if (playWhenPrepared) {
                m.doPlay();
                setStateAndMode(STATE_PLAYING, currentMode);
            } else {
                // With auto-start cancelled, the video waits in pause, ready for play().
                setStateAndMode(STATE_PAUSE, currentMode);
            }
            if (playListener != null) {
                // EVENT_PREPARE_END fires in both branches, after the state change.
                playListener.onEvent(EVENT_PREPARE_END);
            }
        }

        @Override
        public void onCompletion(BaseMedia m) {
            if (m != media) {
                return;
            }
            setStateAndMode(STATE_AUTO_COMPLETE, currentMode);
        }

        @Override
        public void onError(BaseMedia m, int what, int extra) {
            if (m != media) {
                return;
            }
            // Releasing first leaves media null by the time listeners see STATE_ERROR; clickPlay
            // from the error state prepares a fresh decoder.
            releaseMedia();
            setStateAndMode(STATE_ERROR, currentMode);
        }

        @Override
        public void onInfo(BaseMedia m, int what, int extra) {
            if (m != media) {
                return;
            }
            // Buffering is detected with the framework MediaPlayer info codes; all other codes are
            // ignored.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                onBuffering(true);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                onBuffering(false);
            }
        }

        @Override
        public void onVideoSizeChanged(BaseMedia m, int width, int height) {
            if (m != media) {
                return;
            }
            renderView.setVideoSize(width, height);
        }
    };

    public QSVideoView(Context context) {
        this(context, null);
    }

    public QSVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QSVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        renderView = new RenderView(context);
        renderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // The Surface is handed to the current decoder if there is one; otherwise
                // prepareMedia passes it to the next decoder.
                surface = new Surface(surfaceTexture);
                if (media != null) {
                    media.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // The decoder is detached before the Surface is released, so it no longer holds a
                // released Surface.
                if (media != null) {
                    media.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        // The render view is the only child added here; it is centred and sized by its own
        // onMeasure.
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUp(String url) {
        // Any running decoder is dropped. The new url is used only at the next clickPlay, and a
        // stored seekToInAdvance is kept.
        releaseMedia();
        this.url = url;
        // The current mode is kept, so setting up a new url while in fullscreen stays in
        // fullscreen.
        setStateAndMode(STATE_NORMAL, currentMode);
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public void setDecodeMedia(Class<? extends BaseMedia> decodeMedia) {
        this.decodeMedia = decodeMedia;
    }

    /**
     * 0 按比例完整显示，1 按比例铺满(超出部分裁掉)，其他值拉伸铺满
     */
    public void setAspectRatio(int aspectRatio) {
        renderView.setAspectRatio(aspectRatio);
    }

    /**
     * 未准备时准备并播放，播放中暂停，暂停时继续播放
     */
    public void clickPlay() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        switch (currentState) {
            case STATE_NORMAL:
            // Normal, completed and error states all build a new decoder and prepare from the
            // start.
            case STATE_AUTO_COMPLETE:
            case STATE_ERROR:
                prepareMedia();
                break;
            case STATE_PREPARING:
                // A click while preparing flips the auto-start, so a second click makes onPrepared
                // stop in pause.
                playWhenPrepared = !playWhenPrepared;
                break;
            case STATE_PLAYING:
                pause();
                break;
            case STATE_PAUSE:
                play();
                break;
        }
    }

    /**
     * 暂停后继续播放；准备中则准备好后播放
     */
    public void play() {
        // In any other state, such as completed or normal, play does nothing; clickPlay restarts
        // those.
        if (currentState == STATE_PAUSE && media != null) {
            media.doPlay();
            setStateAndMode(STATE_PLAYING, currentMode);
        } else if (currentState == STATE_PREPARING) {
            playWhenPrepared = true;
        }
    }

    public void pause() {
        if (currentState == STATE_PLAYING && media != null) {
            media.doPause();
            setStateAndMode(STATE_PAUSE, currentMode);
        } else if (currentState == STATE_PREPARING) {
            playWhenPrepared = false;
        }
    }

    /**
     * 已准备好时立即跳转，否则准备完成后跳转
     */
    public void seekTo(int ms) {
        // In the preparing, normal or error states the position is only stored. For example,
        // seekTo(5000) followed by clickPlay prepares the decoder, and onPrepared seeks to 5000
        // before playing.
        if (media != null && (currentState == STATE_PLAYING || currentState == STATE_PAUSE
                || currentState == STATE_AUTO_COMPLETE)) {
            media.seekTo(ms);
        } else {
            seekToInAdvance = ms;
        }
    }

    public int getPosition() {
        // Returns 0 when no decoder exists, for example after release or an error.
        return media == null ? 0 : media.getCurrentPosition();
    }

    public int getDuration() {
        return media == null ? 0 : media.getDuration();
    }

    public boolean isPlaying() {
        return currentState == STATE_PLAYING;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    /**
     * 释放解码器，回到状态 0；地址与窗口模式保留
     */
    public void release() {
        releaseMedia();
        setStateAndMode(STATE_NORMAL, currentMode);
    }

    /**
     * 记住静音状态并作用于当前解码器，返回是否有解码器
     */
    public boolean setMute(boolean mute) {
        setMuteState(mute);
        mute(mute);
        // true means the volume changed now; false means it is only remembered for the next
        // decoder.
        return media != null;
    }

    /**
     * 只作用于当前解码器
     */
    protected void mute(boolean mute) {
        if (media != null) {
            media.setVolume(mute ? 0f : 1f);
        }
    }

    /**
     * 只记住静音状态，之后准备的解码器按它设置音量
     */
    protected void setMuteState(boolean mute) {
        muteState = mute;
    }

    /**
     * 移到 Activity 内容区的最上层铺满，按 enterFullMode 转屏
     */
    public void enterWindowFullscreen() {
        if (currentMode == MODE_WINDOW_FULLSCREEN) {
            return;
        }
        Activity activity = Util.scanForActivity(getContext());
        // Without a host activity or its content view nothing changes, and the mode stays normal.
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        if (normalParent != null) {
            // The index must be read before removal, while the view is still a child of the
            // parent.
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalParent.removeView(this);
        }
        // Added as the last child, so it draws above the rest of the content.
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The current orientation is saved before it is changed, so quitWindowFullscreen can
        // restore it.
        normalOrientation = activity.getRequestedOrientation();
        if (enterFullMode == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (enterFullMode == 1) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Util.hideBottomUIMenu(activity);
        // The state stays the same, so only onMode fires, not onStatus.
        setStateAndMode(currentState, MODE_WINDOW_FULLSCREEN);
        if (playListener != null) {
            // onEvent receives the mode value 101 in addition to onMode.
            playListener.onEvent(MODE_WINDOW_FULLSCREEN);
        }
    }

    /**
     * 放回原来的位置，恢复原来的方向
     */
    public void quitWindowFullscreen() {
        if (currentMode != MODE_WINDOW_FULLSCREEN) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (normalParent != null) {
            // Math.min keeps the index valid if the parent lost children in the meantime: a saved
            // index of 3 with only 2 children now appends at position 2.
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
            normalParent = null;
            normalParams = null;
        }
        Activity activity = Util.scanForActivity(getContext());
        if (activity != null) {
            // Restores the orientation saved on entry, which defaults to
            // SCREEN_ORIENTATION_UNSPECIFIED.
            activity.setRequestedOrientation(normalOrientation);
        }
        setStateAndMode(currentState, MODE_WINDOW_NORMAL);
        if (playListener != null) {
            playListener.onEvent(MODE_WINDOW_NORMAL);
        }
    }

    /**
     * 界面随状态和模式变化，子类实现
     */
    protected void setUIWithStateAndMode(int status, int mode) {
    }

    /**
     * 缓冲开始(true)与结束(false)，子类实现
     */
    protected void onBuffering(boolean buffering) {
    }

    private void prepareMedia() {
        releaseMedia();
        try {
            // Any reflection failure, such as a missing public (IMediaCallback) constructor,
            // becomes an unchecked IllegalStateException that propagates out of clickPlay.
            media = decodeMedia.getConstructor(IMediaCallback.class).newInstance(mediaCallback);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + decodeMedia.getName(), e);
        }
        // A fresh preparation always aims to play once ready; pause() or a click while preparing
        // can cancel that.
        playWhenPrepared = true;
        media.setVolume(muteState ? 0f : 1f);
        // The surface may still be null here; the texture listener supplies it once it becomes
        // available.
        media.setSurface(surface);
        setStateAndMode(STATE_PREPARING, currentMode);
        // A false return from doPrepare releases the decoder at once and ends in STATE_ERROR.
        if (!media.doPrepare(url)) {
            releaseMedia();
            setStateAndMode(STATE_ERROR, currentMode);
        }
    }

    private void releaseMedia() {
        if (media != null) {
            BaseMedia old = media;
            // media is cleared before release, so any callback fired during release fails the
            // identity check in mediaCallback.
            media = null;
            old.release();
        }
        playWhenPrepared = false;
    }

    private void setStateAndMode(int state, int mode) {
        // Changes are computed before the fields are overwritten. The UI hook runs on every call,
        // the listener only on changes, and mode is notified before status.
        boolean stateChanged = state != currentState;
        boolean modeChanged = mode != currentMode;
        currentState = state;
        currentMode = mode;
        setUIWithStateAndMode(state, mode);
        if (playListener != null) {
            if (modeChanged) {
                playListener.onMode(mode);
            }
            if (stateChanged) {
                playListener.onStatus(state);
            }
        }
    }

    /**
     * 画面，按视频尺寸与比例模式测量
     */
    private static class RenderView extends TextureView {
        /**
         * These stay 0 until the decoder reports a size; until then, measurement simply fills the
         * spec.
         */
        private int videoWidth;
        private int videoHeight;
        private int aspectRatio;

        RenderView(Context context) {
            super(context);
        }

        void setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }

        void setAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // getDefaultSize with 0 takes the spec size for EXACTLY and AT_MOST and 0 for
            // UNSPECIFIED; a zero side skips ratio fitting.
            int width = getDefaultSize(0, widthMeasureSpec);
            int height = getDefaultSize(0, heightMeasureSpec);
            if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0
                    && (aspectRatio == 0 || aspectRatio == 1)) {
                // Cross-multiplying in long compares aspect ratios without division or int
                // overflow. For a 1080x1920 view and a 1920x1080 video, 1166400 < 3686400, so the
                // view is not wider. Mode 0 then gives height 1080*1080/1920 = 607, and mode 1
                // gives width 1920*1920/1080 = 3413.
                boolean viewWider = (long) width * videoHeight > (long) height * videoWidth;
                // 0 fits inside the view, 1 covers it; the parent clips what lies outside.
                if (viewWider == (aspectRatio == 0)) {
                    width = (int) ((long) height * videoWidth / videoHeight);
                } else {
                    height = (int) ((long) width * videoHeight / videoWidth);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
