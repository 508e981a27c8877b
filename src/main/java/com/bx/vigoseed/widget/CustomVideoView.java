/*
 * Control overlay for the course video player, built on QSVideoViewHelp: it binds its views with
 * ButterKnife, shows or hides the controls as the play state changes, and handles five clickable
 * controls that open the close, settings and exercise-list screens. A second QSVideoView,
 * bg_music, plays background tracks from musicData, which the settings dialog steps through. The
 * mute and background-music choices persist in SharedPreUtils under "guide_switch" and
 * "bg_switch", and startOrPause and startRefresh reapply the mute value on every toggle. hideAll
 * and video_list_show are set through setters and read later by setUIVisible and initCloseDialog,
 * so a change shows only on the next UI refresh or dialog.
 */
package com.bx.vigoseed.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.mvp.bean.CourseDetailBean;
import com.bx.vigoseed.mvp.bean.MusicBean;
import com.bx.vigoseed.mvp.ui.activity.ActionListActivity;
import com.bx.vigoseed.utils.SharedPreUtils;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.videoplayer.QSVideo;
import com.bx.vigoseed.videoplayer.QSVideoView;
import com.bx.vigoseed.videoplayer.QSVideoViewHelp;
import com.bx.vigoseed.videoplayer.Util;
import com.bx.vigoseed.videoplayer.media.IjkMedia;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CustomVideoView extends QSVideoViewHelp implements View.OnClickListener {

    @BindView(R.id.video_close)
    ImageView video_close;

    @BindView(R.id.video_set)
    ImageView video_set;

    @BindView(R.id.fullscreen_pause)
    ImageView fullscreen_pause;
    @BindView(R.id.video_list)
    ImageView video_list;
    @BindView(R.id.fullscreen)
    ImageView fullscreen;
    @BindView(R.id.video_group_number)
    TextView video_group_number;
    @BindView(R.id.video_list_number)
    TextView video_list_number;
    @BindView(R.id.video_name)
    TextView video_name;

    /**
     * Second player instance that plays the background tracks; initBgMusic gives it IjkMedia
     * decoding, and the previous and next buttons reload it.
     */
    @BindView(R.id.bg_music)
    QSVideoView bg_music;

    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    private AlertDialog closeDialog;
    /**
     * Optional callback; each use checks it for null, so leaving it unset only skips the pause
     * dialog.
     */
    private PauseDialogImp pauseDialogImp;
    private CourseDetailBean courseDetailBean;
    /**
     * Starts empty, so the song buttons do nothing until setMusicData supplies tracks.
     */
    private List<MusicBean> musicData = new ArrayList<>();
    /**
     * Position in musicData of the current background track; the previous and next buttons keep it
     * between 0 and size-1.
     */
    private int musicIndex=0;
    private AlertDialog setDialog;
    private boolean setPaused;
    /**
     * Defaults to true; setUIVisible reads it to show the list button, and initCloseDialog reads
     * it to pick the feedback dialog over the simple confirm dialog.
     */
    private boolean video_list_show=true;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initHelpView(Context context) {
        super.initHelpView(context);
        // Must run before any bound field is used; initBgMusic just below reads bg_music.
        ButterKnife.bind(this);
        setUIWithStateAndMode(STATE_NORMAL, currentMode);
        initBgMusic();
    }

    public void setPauseDialogImp(PauseDialogImp pauseDialogImp) {
        this.pauseDialogImp = pauseDialogImp;
    }

    /**
     * Works as a one-way switch: only setHideAll assigns it, and always to true.
     */
    private boolean hideAll=false;
    public void setHideAll(){
        hideAll=true;
        bottom_layout.setVisibility(GONE);
    }
    /**
     * Applies visible to the close, settings and fullscreen buttons, or hides only bottom_layout
     * once hideAll is set.
     */
    private void setUIVisible(int visible){
        if(!hideAll){
            try {
                video_close.setVisibility(visible);
                video_set.setVisibility(visible);
                // The list button ignores the requested visibility and follows video_list_show
                // alone.
                if(!video_list_show){
                    video_list.setVisibility(GONE);
                }else {
                    video_list.setVisibility(VISIBLE);
                }
                fullscreen.setVisibility(visible);
            }catch (Exception e){
                // Any failure while setting visibility is printed and ignored, so the rest of the
                // state change still goes ahead.
                e.printStackTrace();
            }
        }else {
            bottom_layout.setVisibility(GONE);
        }
    }
    private void initBgMusic() {
        if(!hideAll){
            bg_music.setDecodeMedia(IjkMedia.class);
        }
    }

    public void setSeekTo(int seekToInAdvance){
        // Writes the inherited seekToInAdvance field; the player reads it elsewhere, so this call
        // does not seek by itself.
        this.seekToInAdvance=seekToInAdvance;
    }

    public void startMusic() {
        SharedPreUtils.getInstance().getBoolean("bg_switch", false);
    }
    /**
     * Toggles playback through clickPlay, then reapplies the stored mute value, where true in
     * "guide_switch" means muted.
     */
    public void startOrPause() {
        clickPlay();
        setMute(SharedPreUtils.getInstance().getBoolean("guide_switch", false));
        mute(SharedPreUtils.getInstance().getBoolean("guide_switch", false));
        SharedPreUtils.getInstance().getBoolean("bg_switch", false);
    }
    /**
     * Does the same toggle and mute reapplication as startOrPause, without the "bg_switch" read.
     */
    public void startRefresh() {
        clickPlay();
        setMute(SharedPreUtils.getInstance().getBoolean("guide_switch", false));
        mute(SharedPreUtils.getInstance().getBoolean("guide_switch", false));
    }

    public void setMusicData(List<MusicBean> musicData) {
        // Keeps the caller's list itself, so later changes to that list show up in the song
        // buttons.
        this.musicData = musicData;
    }

    public void releaseMussic(){
        bg_music.release();
    }

    public void setVideo_group_number(String group_number) {
        video_group_number.setText(group_number);
        video_group_number.setVisibility(VISIBLE);
    }

    public void setVideo_name(String video_name) {
        this.video_name.setText(video_name);
    }

    /**
     * Builds a text such as "3/10" from ("3", "10").
     */
    public void setVideo_list_number(String completeNumber, String totalNumber) {
        video_list_number.setText(completeNumber);
        video_list_number.append("/");
        video_list_number.append(totalNumber);

    }
    public void setVideo_listVisible(boolean show){
        // Only stores the flag; the list button changes on the next setUIVisible call, and the
        // close dialog variant on the next close.
        video_list_show=show;

    }

    public void setCourseDetailBean(CourseDetailBean courseDetailBean) {
        this.courseDetailBean = courseDetailBean;
    }

    @Override
    protected void changeUiWithStateAndMode(int state, int mode) {
        // NORMAL hides the controls, PREPARING leaves them as they are, and PLAYING, PAUSE and
        // AUTO_COMPLETE show them; any other state changes nothing.
        switch (state) {
            case STATE_NORMAL:
                setUIVisible(GONE);
                break;
            case STATE_PREPARING:
                break;
            case STATE_PLAYING:
            case STATE_PAUSE:
            case STATE_AUTO_COMPLETE:
                setUIVisible(VISIBLE);

                break;
        }
    }

    @Override
    protected void dismissControlView(int state, int mode) {
        // Shows the controls instead of hiding them, so they stay on screen after the helper's
        // hide timeout.
        setUIVisible(VISIBLE);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Writes the time left into totalTimeTextView, taking the duration as 1000 steps of the
        // bar; e.g. duration 60000 and progress 250 give 60000 - 250 * 60 = 45000.
        if (getDuration() > 1) {
            int time = getDuration() - seekBar.getProgress() * (getDuration() / 1000);
            if (totalTimeTextView != null)
                totalTimeTextView.setText(Util.stringForTime(time));
        }
    }

    /**
     * 点击对应控件
     */
    @Override
    @OnClick({R.id.fullscreen_pause, R.id.video_set, R.id.video_list, R.id.video_close, R.id.fullscreen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_close:
                // Pauses first so the video is still while the dialog is open; dismissing the
                // dialog calls play() again.
                if (isPlaying()) {
                    startOrPause();
                }
                initCloseDialog();
                break;
            case R.id.video_set:
                // Pauses only when playing; set_close resumes only what was paused here.
                setPaused = isPlaying();
                if (setPaused) {
                    startOrPause();
                }
                showSetDialog();
                break;
            case R.id.fullscreen_pause:
                // The pause dialog appears only when going from playing to paused, but the toggle
                // runs either way.
                if (isPlaying()) {
                    if (pauseDialogImp != null) {
                        pauseDialogImp.showDialog();
                    }
                }
                startOrPause();
                break;
            case R.id.video_list:
                if(isPlaying()){
                    if (pauseDialogImp != null) {
                        pauseDialogImp.showDialog();
                    }
                    // Pauses through pause() rather than startOrPause, so the mute setting is not
                    // reapplied here.
                    pause();
                }
                // Opens the exercise list whether or not playback was running.
                ActionListActivity.startActivity(getContext(),courseDetailBean);
                break;
            case R.id.fullscreen:
                // Fullscreen here is window fullscreen; fullscreen_pause is shown only while in
                // that mode.
                if (currentMode == MODE_WINDOW_FULLSCREEN) {
                    setInfoColor(false);
                    quitWindowFullscreen();
                    fullscreen_pause.setVisibility(GONE);
                    // Leaving fullscreen hides the navigation bar again; this cast requires the
                    // view's context to be an Activity.
                    ImmersionBar.with((Activity) getContext()).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
                } else {
                    setInfoColor(true);
                    enterWindowFullscreen();
                    fullscreen_pause.setVisibility(VISIBLE);
                }
                break;
        }
    }

    private void setInfoColor(boolean isFullScreen) {
        if (isFullScreen) {
            video_list_number.setTextColor(StringUtils.getColor(R.color.color_3b465a));
            video_name.setTextColor(StringUtils.getColor(R.color.color_3b465a));
            totalTimeTextView.setTextColor(StringUtils.getColor(R.color.color_3b465a));
        } else {
            video_list_number.setTextColor(StringUtils.getColor(R.color.color_3b465a));
            video_name.setTextColor(StringUtils.getColor(R.color.color_3b465a));
            totalTimeTextView.setTextColor(StringUtils.getColor(R.color.color_3b465a));
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    protected void onBuffering(boolean buffering) {


    }

    /**
     * The volume, brightness, wifi and definition hooks below draw nothing of their own, and the
     * boolean ones return false.
     */
    @Override
    protected boolean showVolumeDialog(int y, int startX) {
        return false;
    }

    @Override
    protected boolean dismissVolumeDialog() {
        return false;
    }

    @Override
    protected boolean showBrightnessDialog(int x, int startX) {
        return false;
    }

    @Override
    protected boolean dismissBrightnessDialog() {
        return false;
    }

    @Override
    protected boolean showProgressDialog(int x, int fullTime, int seekToTime) {

        // Unlike the other dialog hooks, it returns true without drawing any progress overlay.
        return true;
    }

    @Override
    protected boolean dismissProgressDialog() {
        return false;
    }

    @Override
    protected void doubleClick() {

    }

    @Override
    protected boolean showWifiDialog() {
        return false;
    }

    @Override
    protected void popDefinition(View popView, List<QSVideo> videos, int clickPosition) {


    }

    @Override
    protected int getLayoutId() {
        // Layout that ButterKnife binds against; it must contain every id bound in the binding
        // class.
        return R.layout.video_control_layout;
    }

    public void initCloseDialog() {
        // Hiding the list button also switches the close prompt to a simple confirm and cancel
        // dialog.
        if(!video_list_show){
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.body_test_close, null);
            builder.setView(inflate);
            inflate.findViewById(R.id.confirm).setOnClickListener(v -> {
                ((Activity) getContext()).finish();
                release();
            });
            closeDialog = builder.create();
            closeDialog.show();
            Window window = closeDialog.getWindow();
            // Cancel only dismisses, and the dismiss listener below resumes playback.
            inflate.findViewById(R.id.cancel).setOnClickListener(v -> closeDialog.dismiss());
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
            // Every way of closing the dialog (cancel, back, or outside touch) hides the system
            // bars and resumes the video.
            closeDialog.setOnDismissListener(dialog -> {
                Util.hideBottomUIMenu(getContext());
                play();
            });

        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.video_close_dialog, null);
            builder.setView(inflate);
            // All four feedback buttons exit the same way; the choice made is not recorded here.
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.easy:
                    case R.id.hard:
                    case R.id.dislike:
                    case R.id.other:
                        ((Activity) getContext()).finish();
                        release();
                        break;
                }
            };
            inflate.findViewById(R.id.easy).setOnClickListener(listener);
            inflate.findViewById(R.id.hard).setOnClickListener(listener);
            inflate.findViewById(R.id.dislike).setOnClickListener(listener);
            inflate.findViewById(R.id.other).setOnClickListener(listener);
              closeDialog = builder.create();
            closeDialog.show();
            Window window = closeDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(StringUtils.getDrawable(R.drawable.round_bg));
            }
            closeDialog.setOnDismissListener(dialog -> {
                Util.hideBottomUIMenu(getContext());
                play();
            });
        }


    }
    /**
     * Builds the full-screen settings dialog for volume, guide mute and the background-music track
     * list.
     */
    private void showSetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.video_set_layout, null);

        setDialog = builder.create();
        // Content is set after show() because AlertDialog installs its own layout when first
        // shown, which would replace a layout set earlier.
        setDialog.show();
        setDialog.setContentView(inflate);
        Window window = setDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(StringUtils.getDrawable(R.drawable.pause_dialog_bg));
            // MATCH_PARENT must be applied after show() for the settings to cover the whole
            // window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        inflate.findViewById(R.id.set_close).setOnClickListener((v) -> {
            setDialog.dismiss();
            if (setPaused) {
                startOrPause();
            }
        });

        SeekBar voice_guide_bar =inflate.findViewById(R.id.voice_guide_bar);
        // Both bars start at the current music-stream volume, and a bar's progress is used
        // directly as the volume index.
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        voice_guide_bar.setProgress(currentVolume);
        voice_guide_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        CheckBox guide_switch =inflate.findViewById(R.id.guide_switch);
        boolean guideSwitchState = SharedPreUtils.getInstance().getBoolean("guide_switch", false);
        // The checkbox shows the opposite of the stored value: checked means the guide audio plays
        // and the preference stays false.
        guide_switch.setChecked(!guideSwitchState);
        guide_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking gives setMute(false) and stores false, so the next startOrPause also plays
            // the guide unmuted.
            setMute(!isChecked);
            setMuteState(!isChecked);
          SharedPreUtils.getInstance().putBoolean("guide_switch",!isChecked);
    });

        SeekBar sound_bar =inflate.findViewById(R.id.sound_bar);
        sound_bar.setProgress(currentVolume);
        sound_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        CheckBox bg_switch =inflate.findViewById(R.id.bg_switch);
        boolean bgSwitchState = SharedPreUtils.getInstance().getBoolean("bg_switch", false);
        bg_switch.setChecked(!bgSwitchState);
        bg_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Either toggle direction stops the background player; turning it back on does not
            // start a track.
            bg_music.release();
            SharedPreUtils.getInstance().putBoolean("bg_switch",!isChecked);
        });

        TextView song_name =inflate.findViewById(R.id.song_name);
        inflate.findViewById(R.id.last_song).setOnClickListener((v) -> {
            if(musicData.size()>0){
               // Stops at the first track; pressing it at index 0 does nothing, with no wrap to
               // the end.
               if(musicIndex!=0)  {
                   musicIndex=musicIndex-1;
                   bg_music.release();
                   bg_music.setUp(musicData.get(musicIndex).getMusic());
                   bg_music.clickPlay();
                   song_name.setText(musicData.get(musicIndex).getName());
               }

            }
        });

        inflate.findViewById(R.id.next_song).setOnClickListener((v) -> {
            if(musicData.size()>0){
               // The index grows only while below the last position, so at the end the same last
               // track is loaded and played again.
               if(musicIndex<musicData.size()-1){
                   musicIndex=musicIndex+1;
               }
                bg_music.release();
                bg_music.setUp(musicData.get(musicIndex).getMusic());
                bg_music.clickPlay();
                song_name.setText(musicData.get(musicIndex).getName());
            }
        });

        // Shows the current track name when the dialog opens, with nothing shown when the list is
        // empty.
        if(musicData.size()>0){
            song_name.setText(musicData.get(musicIndex).getName());
        }

        // Dismissal does not resume the video; only set_close resumes it.
        setDialog.setOnDismissListener(dialog -> Util.hideBottomUIMenu(getContext()));
    }

    /**
     * Callback that the host supplies to show its pause dialog when a control pauses playback.
     */
    public interface PauseDialogImp {
        void showDialog();
    }

}
