package com.bx.vigoseed;

import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RequestApi;

import java.util.HashMap;
import java.util.Map;

import server.StubServer;

/** The replacement server for the tests: one per run, on the port the build's settings name (vigoseed.port). */
public final class TestServer {
    private static StubServer server;

    static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("vigoseed.port"));
        }
        return server;
    }

    /** The app's own API, reaching the running server through the server-address setting. */
    static RequestApi api() {
        get();
        return HttpUtil.getInstance().getRequestApi();
    }

    static <T> BaseResponse<T> call(io.reactivex.Observable<BaseResponse<T>> request) {
        return request.blockingFirst();
    }

    /** Registers a new account with the SMS code the server sent, and returns its user id. */
    static int register(String phone, String password) {
        call(api().getMesCode(phone));
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("smsCode", get().lastSmsCode(phone));
        if (call(api().register(map)).getCode() != 200) {
            throw new IllegalStateException("register failed");
        }
        return call(api().login(phone, password)).getData().getId();
    }
}
