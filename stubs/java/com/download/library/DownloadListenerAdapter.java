// Stand-in for the downloader's DownloadListenerAdapter (com.download.library): the callbacks of one
// download, all on the main thread, in this order: onStart (response headers arrived), onProgress (bytes so
// far; the last call has downloaded == length), onResult (throwable null on success; path is the target
// file's uri in every case). onResult returns whether the listener handled the result (false here).
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {

    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
    }

    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
