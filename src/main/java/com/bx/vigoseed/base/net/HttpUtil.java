/*
 * Lazily builds a single process-wide Retrofit client with Gson conversion and an RxJava2 call
 * adapter, and exposes the RequestApi proxy created from it.
 */
package com.bx.vigoseed.base.net;

import com.bx.vigoseed.utils.Constant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 网络请求入口, 服务器地址取自 Constant.BASE_URL
 */
public class HttpUtil {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HttpUtil instance;
    private final RequestApi requestApi;

    private HttpUtil() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        requestApi = retrofit.create(RequestApi.class);
    }

    public static HttpUtil getInstance() {
        if (instance == null) {
            synchronized (HttpUtil.class) {
                if (instance == null) {
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    public RequestApi getRequestApi() {
        return requestApi;
    }
}
