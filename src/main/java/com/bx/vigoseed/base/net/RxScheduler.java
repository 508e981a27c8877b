/*
 * Apply with compose: subscribeOn moves the request onto the io pool, and observeOn delivers the
 * results on the Android main thread.
 */
package com.bx.vigoseed.base.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换: 在 io 线程请求, 在主线程回调
 */
public class RxScheduler {

    public static <T> ObservableTransformer<T, T> Obs_io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
