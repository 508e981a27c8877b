/*
 * Wraps an android.media.MediaPlayer and forwards its prepare, completion, error, info and
 * video-size events to an IMediaCallback, passing itself so the receiver knows which decoder
 * reported. doPrepare builds a new player and prepares it asynchronously. Play, pause and seek do
 * nothing until onPrepared sets the prepared flag, and position and duration read 0 until then.
 * release clears the flag, detaches the listeners and frees the player.
 */
package com.bx.vigoseed.videoplayer.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

/**
 * A decoder for QSVideoView, backed by android.media.MediaPlayer. QSVideoView creates one per
 * prepare through the (IMediaCallback) constructor of the class given to setDecodeMedia.
 */
public abstract class BaseMedia implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    protected final IMediaCallback callback;
    protected MediaPlayer mediaPlayer;
    /**
     * Set only by onPrepared and cleared by release; it gates play, pause, seek and the position
     * and duration reads.
     */
    private boolean prepared;
    private Surface surface;
    private float volume = 1f;

    public BaseMedia(IMediaCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens a local path or a network url and starts preparing; onPrepared follows. Returns
     * false when the source cannot be opened.
     */
    public boolean doPrepare(String url) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // All listeners are attached before prepareAsync, so onPrepared cannot be missed.
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setDataSource(url);
            // A surface given earlier through setSurface is applied here; without one the player
            // has no picture until setSurface runs.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.prepareAsync();
            return true;
        } catch (Exception e) {
            // Any failure, such as a path or url that setDataSource rejects, becomes a false
            // return.
            e.printStackTrace();
            return false;
        }
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setSurface(surface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void doPlay() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void doPause() {
        if (prepared) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(int ms) {
        if (prepared) {
            mediaPlayer.seekTo(ms);
        }
    }

    /**
     * Reads 0 before preparation, and also when MediaPlayer throws IllegalStateException in its
     * current state.
     */
    public int getCurrentPosition() {
        if (!prepared) {
            return 0;
        }
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getDuration() {
        if (!prepared) {
            return 0;
        }
        try {
            return mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public boolean isPlaying() {
        try {
            // prepared is checked first, so mediaPlayer, which is null after release, is never
            // touched then.
            return prepared && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * 0 mutes and 1 is full volume; kept for a player that is created later.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void release() {
        prepared = false;
        if (mediaPlayer != null) {
            // The field is nulled before the player is freed, so setSurface and setVolume no
            // longer reach it; removing the listeners keeps late events from reaching callback.
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.setOnPreparedListener(null);
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.setOnInfoListener(null);
            player.setOnVideoSizeChangedListener(null);
            player.release();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        callback.onPrepared(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.onCompletion(this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        callback.onError(this, what, extra);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        callback.onInfo(this, what, extra);
        // False tells MediaPlayer this info was not handled here.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        callback.onVideoSizeChanged(this, width, height);
    }
}
