package com.bx.vigoseed.videoplayer.media;

/**
 * How a decoder reports back to the view that owns it. Each call names the decoder, so the view
 * can ignore reports from one it has already released.
 */
public interface IMediaCallback {

    void onPrepared(BaseMedia media);

    void onCompletion(BaseMedia media);

    void onError(BaseMedia media, int what, int extra);

    void onInfo(BaseMedia media, int what, int extra);

    void onVideoSizeChanged(BaseMedia media, int width, int height);
}
