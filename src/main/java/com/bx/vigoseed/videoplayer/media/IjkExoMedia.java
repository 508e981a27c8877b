package com.bx.vigoseed.videoplayer.media;

/**
 * The decoder the app names IjkExoMedia (ijkplayer's exo engine cannot be had here); it decodes
 * through BaseMedia's android.media.MediaPlayer.
 */
public class IjkExoMedia extends BaseMedia {

    public IjkExoMedia(IMediaCallback callback) {
        super(callback);
    }
}
