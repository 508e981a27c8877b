/*
 * Drives the account screens under Robolectric against the test server the way a user would, by
 * typing into fields, clicking one frame at a time, waiting for toasts and for the screens a
 * screen starts. Each test then checks both the interface and what the server stored, read back
 * through api() and call(). The static helpers at the top are shared by all tests and by other
 * test classes in the package. Before each test, newFrame calls TestServer.enableClicks. Every
 * test uses its own phone number, so an account created by one test never collides with another's.
 */
package com.bx.vigoseed;

import static com.bx.vigoseed.TestServer.api;
import static com.bx.vigoseed.TestServer.call;
import static com.bx.vigoseed.TestServer.get;
import static com.bx.vigoseed.TestServer.next;
import static com.bx.vigoseed.TestServer.timers;
import static com.bx.vigoseed.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bx.vigoseed.mvp.ui.activity.ForgetPasswordActivity;
import com.bx.vigoseed.mvp.ui.activity.LanguageSetActivity;
import com.bx.vigoseed.mvp.ui.activity.LoginActivity;
import com.bx.vigoseed.mvp.ui.activity.MainActivity;
import com.bx.vigoseed.mvp.ui.activity.PersonalSetActivity;
import com.bx.vigoseed.mvp.ui.activity.RegisterActivity;
import com.bx.vigoseed.mvp.ui.activity.SetActivity;
import com.bx.vigoseed.mvp.ui.activity.UpdatePasswordActivity;
import com.bx.vigoseed.mvp.ui.activity.UpdatePhoneActivity;
import com.bx.vigoseed.mvp.ui.activity.guide.SetHeadActivity;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.SharedPreUtils;


import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import io.rong.imkit.RongIM;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: login, register, password reset, settings, profile, phone, language, about, privacy. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** The app's start for a logged-out user who has seen the guide: MainActivity opens the login screen. */
    static LoginActivity openLogin() {
        get();
        // The preference is written before MainActivity is built, so it is already in place when
        // the activity starts and takes the logged-out, guide-seen path.
        SharedPreUtils.getInstance().putBoolean("first", false);
        // setup() runs the whole create-to-resume lifecycle; next() receives that MainActivity,
        // and its result is returned as the LoginActivity MainActivity opened.
        return next(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /**
     * Opens a screen directly, without the screens a user would pass through first; get() is
     * called first, as in openLogin.
     */
    static <A extends Activity> A open(Class<A> screen) {
        get();
        return Robolectric.buildActivity(screen).setup().get();
    }

    static TextView view(Activity a, int id) {
        return a.findViewById(id);
    }

    static void type(Activity a, int id, String text) {
        // The text is set straight on the view, so no key events are produced, though text-change
        // listeners still run.
        view(a, id).setText(text);
    }

    /** Clicks as a user would: one click a frame (ButterKnife ignores a second click within the same frame). */
    static void click(Activity a, int id) {
        // Idling the main looper first runs every pending task, so two clicks in a row on one
        // screen fall into different frames.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static void toast(String text) {
        // The check polls because the toast follows a server answer; only the newest toast is
        // compared.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the screen that the given one starts and returns its class. */
    static Class<?> started(Activity a) throws Exception {
        // peekNextStartedActivity only looks at the started intent, so the poll leaves it in place
        // for the next line.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so a second call to started on the same
        // activity reports the screen started after this one.
        return Class.forName(shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted, so the callers' assertions see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The item index serves as both position and id; no row view is passed.
     */
    static void chooseInDialog(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    /** Asks for an SMS code on the given screen and returns the code the server sent. */
    static String smsCode(Activity a, int button, String phone) {
        type(a, R.id.phone, phone);
        // The code must be requested before the code field is filled; the helper returns it, and
        // callers type it in themselves.
        click(a, button);
        toast("验证码已发送");
        // The code is read only after the toast appears, which shows the server has answered the
        // request.
        return get().lastSmsCode(phone);
    }

    /** Asks for a code on the screen, then closes it while it counts down: its countdown thread must end. */
    static void countdownEndsWithTheScreen(Class<? extends Activity> screen, int button, String phone) throws Exception {
        get();
        // Countdown threads that already exist, from earlier tests or setup, are recorded so they
        // are not mistaken for this screen's countdown thread.
        Set<Thread> before = timers();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        smsCode(controller.get(), button, phone);
        Set<Thread> started = new HashSet<>();
        // New threads are collected across polls, minus the earlier ones, until at least one
        // countdown thread has appeared.
        waitFor(() -> {
            started.addAll(timers());
            started.removeAll(before);
            return !started.isEmpty();
        });
        // Pause, stop and destroy take the screen through the same teardown as a user closing it
        // mid-countdown.
        controller.pause().stop().destroy();
        for (Thread t : started) {
            // Each join waits at most 5 s, so a thread that keeps running fails the assertion
            // instead of hanging the test.
            t.join(5000);
            assertFalse(screen.getSimpleName(), t.isAlive());
        }
    }

    @Before
    public void newFrame() {
        TestServer.enableClicks();
    }

    @Test
    public void passwordLoginOpensTheTabs() throws Exception {
        // register returns the new account's uid, which the last assertion compares with the
        // logged-in id.
        int uid = TestServer.register("13904000001", "secret1");
        LoginActivity login = openLogin();
        type(login, R.id.phone, "13904000001");
        type(login, R.id.password, "secret1");
        click(login, R.id.login_button);
        assertEquals(MainActivity.class, started(login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Success needs both a stored login and the login screen finishing itself.
        assertTrue(LoginUtil.isLogin() && login.isFinishing());
        assertEquals(uid, LoginUtil.getUserID());
    }

    @Test
    public void smsCodeLoginCountsDownAndFirstLoginOpensSetUp() throws Exception {
        LoginActivity login = openLogin();
        // login_type switches the screen to code login, which shows the code field.
        click(login, R.id.login_type);
        assertEquals(View.VISIBLE, login.findViewById(R.id.code_layout).getVisibility());
        type(login, R.id.message_code, smsCode(login, R.id.getVerifyCode, "13904000002"));
        // Reaching 59s shows that the countdown has ticked once after the code was sent.
        waitFor(() -> "59s".contentEquals(view(login, R.id.getVerifyCode).getText()));
        click(login, R.id.login_button);
        waitFor(login::isFinishing);
        // A first login goes through the screen the login screen started, and that screen then
        // opens SetHeadActivity.
        assertEquals(SetHeadActivity.class, started(next(login)));
        assertTrue(LoginUtil.isLogin() && LoginUtil.isFirstLogin());
    }

    @Test
    public void thirdPartyLoginBindsAPhoneThenSignsInDirectly() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.qq);
        // The wait is explicit because the binding screen starts only after the third-party answer
        // arrives.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        UpdatePhoneActivity bind = next(login);
        // Binding reuses UpdatePhoneActivity, which is told apart from the change-phone case by
        // its sign text.
        assertEquals("绑定手机号", view(bind, R.id.sign).getText().toString());
        type(bind, R.id.code, smsCode(bind, R.id.right, "13904000003"));
        click(bind, R.id.finish);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SetHeadActivity.class, started(next(bind)));
        int uid = LoginUtil.getUserID();
        waitFor(() -> String.valueOf(uid).equals(RongIM.getInstance().getCurrentUserId()));
        // The stored head image URL must really serve an image; the request gets a 200 status.
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(LoginUtil.getHeadImage()).build())
                .execute().code());
        assertEquals("13904000003", call(api().my(uid)).getData().getPhone());

        // Logging out and signing in again with the same third-party account skips binding, goes
        // straight to MainActivity and is no longer a first login.
        LoginUtil.logout();
        LoginActivity again = openLogin();
        click(again, R.id.qq);
        assertEquals(MainActivity.class, started(again));
        assertTrue(LoginUtil.isLogin() && !LoginUtil.isFirstLogin());
        assertEquals(uid, LoginUtil.getUserID());
    }

    @Test
    public void registerNeedsSixCharactersThenReturnsToLogin() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.register);
        RegisterActivity reg = next(login);
        type(reg, R.id.message_code, smsCode(reg, R.id.getVerifyCode, "13904000004"));
        // A five-character password is refused with a toast, and the screen stays; six characters
        // are accepted at 201.
        type(reg, R.id.password, "12345");
        click(reg, R.id.login_button);
        assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.password, "secret1");
        click(reg, R.id.login_button);
        assertEquals(LoginActivity.class, started(reg));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The new password is confirmed by logging in through the API, not through the screen.
        assertEquals(200, call(api().login("13904000004", "secret1")).getCode());
    }

    @Test
    public void forgottenPasswordNeedsPictureAndSmsCodes() throws Exception {
        TestServer.register("13904000005", "secret1");
        LoginActivity login = openLogin();
        click(login, R.id.forget_password);
        ForgetPasswordActivity reset = next(login);
        // The picture code is loaded asynchronously; four digits in the field mean it has arrived,
        // and the test reads the expected code from that field.
        waitFor(() -> view(reset, R.id.pic_code).getText().toString().matches("\\d{4}"));
        String picture = view(reset, R.id.pic_code).getText().toString();
        type(reset, R.id.message_code, smsCode(reset, R.id.getVerifyCode, "13904000005"));
        // Adding a 0 makes a five-digit entry that cannot match, so the first attempt must be
        // rejected.
        type(reset, R.id.check_code, picture + "0");
        click(reset, R.id.next_step);
        assertEquals("校验码输入错误", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.check_code, picture);
        click(reset, R.id.next_step);
        // The matching code reveals the layout for the new password.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.confirm_layout).getVisibility());
        type(reset, R.id.update_password, "newpass1");
        type(reset, R.id.confirm_password, "newpass1");
        click(reset, R.id.confirm);
        assertEquals(LoginActivity.class, started(reset));
        assertEquals(200, call(api().login("13904000005", "newpass1")).getCode());
    }

    @Test
    public void codeCountdownsEndWhenTheScreenCloses() throws Exception {
        // All three screens that send codes are checked, and each uses its own number;
        // UpdatePhoneActivity's send button is R.id.right.
        countdownEndsWithTheScreen(RegisterActivity.class, R.id.getVerifyCode, "13904000012");
        countdownEndsWithTheScreen(ForgetPasswordActivity.class, R.id.getVerifyCode, "13904000013");
        countdownEndsWithTheScreen(UpdatePhoneActivity.class, R.id.right, "13904000014");
    }

    @Test
    public void settingsHubShowsVersionClearsCacheAndLogsOut() throws Exception {
        TestServer.loginNewUser("13904000006");
        // A 2048-byte file in the cache directory is shown as (2.0k), since 2048 / 1024 = 2.0;
        // after clearing, the label reads 0.0k, without brackets.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_5);
        click(main, R.id.set);
        SetActivity set = next(main);
        assertTrue(view(set, R.id.version_name).getText().toString().matches("V\\d.*"));
        assertEquals("(2.0k)", view(set, R.id.cache_size).getText().toString());
        click(set, R.id.clear_cache);
        // Clearing the cache, like logging out, needs a positive answer in the confirmation
        // dialog.
        confirmDialog();
        assertEquals("0.0k", view(set, R.id.cache_size).getText().toString());
        assertFalse(cached.exists());
        click(set, R.id.score);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        click(set, R.id.person_info);
        assertEquals(PersonalSetActivity.class, started(set));
        click(set, R.id.logout);
        confirmDialog();
        // Logging out also clears the chat connection's current user id.
        assertFalse(LoginUtil.isLogin());
        assertNull(RongIM.getInstance().getCurrentUserId());
        // Logout leads through the screen SetActivity started, which then opens the login screen.
        assertEquals(LoginActivity.class, started(next(set)));
    }

    @Test
    public void aboutShowsTheServersText() throws Exception {
        SetActivity set = open(SetActivity.class);
        click(set, R.id.about);
        Activity about = next(set);
        // The about text comes from the server, so the test polls until it is shown.
        waitFor(() -> view(about, R.id.email).getText().toString().equals("support@vigoseed.example"));
    }

    @Test
    public void privacyProtocolShowsItsText() throws Exception {
        SetActivity set = open(SetActivity.class);
        click(set, R.id.privacy_protocol);
        Activity privacy = next(set);
        // innerText gathers the text of every view in the window, so the test only needs the
        // protocol string to appear somewhere in it.
        assertTrue(shadowOf(privacy.getWindow().getDecorView()).innerText()
                .contains(privacy.getString(R.string.privacy_protocol_text)));
    }

    @Test
    public void languageMustBeChosenThenIsSaved() throws Exception {
        int uid = TestServer.loginNewUser("13904000007");
        SetActivity set = open(SetActivity.class);
        click(set, R.id.language_set);
        LanguageSetActivity lang = next(set);
        // At first neither language is marked, and saving without a choice is refused with a
        // toast.
        assertEquals(View.INVISIBLE, lang.findViewById(R.id.china_image).getVisibility());
        click(lang, R.id.save);
        assertEquals("请选择语言", ShadowToast.getTextOfLatestToast());
        click(lang, R.id.english);
        click(lang, R.id.save);
        waitFor(lang::isFinishing);
        // Choosing English is stored on the server as lang 2.
        assertEquals(2, call(api().showLanguageDialog(uid)).getData().get("lang").getAsInt());
    }

    @Test
    public void personalInfoSavesSexAndAvatar() throws Exception {
        int uid = TestServer.loginNewUser("13904000008");
        PersonalSetActivity info = open(PersonalSetActivity.class);
        // Waiting for the phone number shows that the profile has loaded before it is edited.
        waitFor(() -> "13904000008".contentEquals(view(info, R.id.phone).getText()));
        String[] sexes = info.getResources().getStringArray(R.array.guide_sex_list);
        click(info, R.id.sex_layout);
        // Item 1 is the second entry of guide_sex_list, and the test expects that entry's text in
        // the sex field.
        chooseInDialog(1);
        waitFor(() -> sexes[1].contentEquals(view(info, R.id.sex).getText()));

        File picture = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 8x8 PNG is needed because the picked file is decoded and uploaded as the
            // avatar.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The current head URL is read first; the upload is detected when the server's URL differs
        // from it.
        String before = call(api().my(uid)).getData().getHeadimgurl();
        click(info, R.id.head_layout);
        // The permissions the click asked for are granted on the shadow application and then
        // answered by hand, with request code 1 and all results 0, which is PERMISSION_GRANTED.
        String[] asked = shadowOf(info).getLastRequestedPermission().requestedPermissions;
        shadowOf(info.getApplication()).grantPermissions(asked);
        info.onRequestPermissionsResult(1, asked, new int[asked.length]);
        // Item 0 of the chooser starts an activity for a result, which is answered with the PNG's
        // file URI.
        chooseInDialog(0);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> !before.equals(call(api().my(uid)).getData().getHeadimgurl()));
    }

    @Test
    public void passwordChangeChecksTheOldPassword() throws Exception {
        TestServer.loginNewUser("13904000009");
        UpdatePasswordActivity pwd = open(UpdatePasswordActivity.class);
        // A wrong old password is rejected with a toast from the server's answer. The retry relies
        // on the new account having the password secret1.
        type(pwd, R.id.old_pass, "wrong12");
        type(pwd, R.id.new_pass, "newpass1");
        type(pwd, R.id.confirm_pass, "newpass1");
        click(pwd, R.id.finish);
        toast("原密码错误");
        type(pwd, R.id.old_pass, "secret1");
        click(pwd, R.id.finish);
        waitFor(pwd::isFinishing);
        assertEquals(200, call(api().login("13904000009", "newpass1")).getCode());
    }

    @Test
    public void phoneChangeShowsMaskedNumberAndSavesTheNewOne() throws Exception {
        int uid = TestServer.loginNewUser("13904000010");
        PersonalSetActivity info = open(PersonalSetActivity.class);
        waitFor(() -> "13904000010".contentEquals(view(info, R.id.phone).getText()));
        click(info, R.id.phone_layout);
        UpdatePhoneActivity change = next(info);
        assertEquals("更换手机号", view(change, R.id.sign).getText().toString());
        // An 11-digit number keeps its first three and last three digits, with the five in between
        // masked.
        assertEquals("139*****010", view(change, R.id.phone_text).getText().toString());
        type(change, R.id.code, smsCode(change, R.id.right, "13904000011"));
        click(change, R.id.finish);
        waitFor(change::isFinishing);
        assertEquals("13904000011", call(api().my(uid)).getData().getPhone());
    }
}
