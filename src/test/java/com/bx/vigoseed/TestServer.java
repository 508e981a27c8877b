package com.bx.vigoseed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RequestApi;
import com.bx.vigoseed.mvp.bean.LoginResultBean;
import com.bx.vigoseed.rongyun.IMManager;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.SharedPreUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import io.rong.imkit.RongIM;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Test helpers: the replacement server for the tests: one per run, on the port the build's settings name (vigoseed.port). */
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

    /**
     * Registers a new account and keeps its session as the app's login does, connecting the chat as that user;
     * the guide counts as seen.
     */
    static int loginNewUser(String phone) {
        int uid = register(phone, "secret1");
        LoginResultBean user = call(api().login(phone, "secret1")).getData();
        SharedPreUtils.getInstance().putBoolean("first", false);
        LoginUtil.logout();
        LoginUtil.setLogin(true);
        LoginUtil.setUserID(uid);
        LoginUtil.setNickName(user.getNickname());
        LoginUtil.setHeadImage(user.getHeadimgurl());
        IMManager.getInstance().init(RuntimeEnvironment.getApplication());
        waitFor(() -> String.valueOf(uid).equals(RongIM.getInstance().getCurrentUserId()));
        return uid;
    }

    /**
     * Call before each test that clicks: ButterKnife takes one click a frame and lets clicks in again from the main
     * looper, whose queue Robolectric drops between tests, so a test that ended on a click would swallow the next one's.
     */
    static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live threads of java.util.Timer, which names them Timer-N. */
    static Set<Thread> timers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on it), 10 s at most. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Opens the screen that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen started by " + from.getClass().getSimpleName());
        }
        try {
            // an implicit intent (the chat's rong:// link) goes to the screen the manifest declares for it
            String screen = intent.resolveActivity(from.getPackageManager()).getClassName();
            return (A) Robolectric.buildActivity(Class.forName(screen)
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
