/*
 * Callback interface for reporting integer mode, status and event codes.
 */
package com.bx.vigoseed.videoplayer;

public interface PlayListener {

    void onMode(int mode);

    void onStatus(int status);

    void onEvent(int eventCode, Integer... object);
}
