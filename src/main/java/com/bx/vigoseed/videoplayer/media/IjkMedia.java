package com.bx.vigoseed.videoplayer.media;

/**
 * The decoder the app names IjkMedia (the ijkplayer engine cannot be had here); it decodes
 * through BaseMedia's android.media.MediaPlayer.
 */
public class IjkMedia extends BaseMedia {

    public IjkMedia(IMediaCallback callback) {
        super(callback);
    }
}
