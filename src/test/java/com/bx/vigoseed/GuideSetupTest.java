/*
 * Drives the first-login wizard through Robolectric, from the login form to the main screen, then
 * reads the account back from the server to check what the steps saved. Each step is its own
 * activity: the helpers tap its controls and TestServer.next hands over the activity that the
 * previous one started, so steps must be walked in order. Clicks idle the main looper first
 * because a second click within one frame is dropped, and the @Before hook re-enables clicks for
 * each test. A second test opens single steps directly with an empty GuideSetBean to check that
 * each one refuses to go on until a choice is made.
 */
package com.bx.vigoseed;

import static com.bx.vigoseed.TestServer.api;
import static com.bx.vigoseed.TestServer.call;
import static com.bx.vigoseed.TestServer.next;
import static com.bx.vigoseed.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bx.vigoseed.mvp.bean.GuideSetBean;
import com.bx.vigoseed.mvp.ui.activity.LoginActivity;
import com.bx.vigoseed.mvp.ui.activity.MainActivity;
import com.bx.vigoseed.mvp.ui.activity.guide.SetExercise2Activity;
import com.bx.vigoseed.mvp.ui.activity.guide.SetGoalActivity;
import com.bx.vigoseed.mvp.ui.activity.guide.SetHeadActivity;
import com.bx.vigoseed.mvp.ui.activity.guide.SetPartActivity;
import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.SharedPreUtils;
import com.bx.vigoseed.widget.datepicker.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The first-login set-up wizard, from the login screen to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideSetupTest {
    /**
     * Base64 text of the image that is written to a temp file and handed back as the album pick;
     * it is decoded with android.util.Base64 where it is used.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /** Lets the last click's frame end, so that the next test's first click counts. */
    @Before
    public void newFrame() {
        TestServer.enableClicks();
    }

    @Test
    public void newUserWalksTheWizardToTheMainScreen() throws Exception {
        // registered only: the login below is the account's first, so the server answers states "1"
        String phone = "13905000001";
        // The code must be requested first so that lastSmsCode has one to return for this phone;
        // registering without it fails, as ServerRulesTest checks.
        call(api().getMesCode(phone));
        Map<String, String> form = new HashMap<>();
        form.put("phone", phone);
        form.put("password", "secret1");
        form.put("smsCode", TestServer.get().lastSmsCode(phone));
        assertEquals(200, call(api().register(form)).getCode());
        // With "first" false, MainActivity does not route to the guide pages (see StartTest), so
        // only the wizard stands between login and the main screen.
        SharedPreUtils.getInstance().putBoolean("first", false);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        click(login, R.id.login_button);
        // Waits until login has finished itself before asking what it started; reading earlier
        // could find nothing started yet.
        waitFor(login::isFinishing);
        // Two hops: the activity that login starts is followed by the one that it starts in turn,
        // which is the avatar step.
        SetHeadActivity head = next(next(login));
        // Going on without an avatar must show the avatar toast and start nothing.
        assertStops(head, "请上传头像");

        // avatar from the album, uploaded; the grant opens the chooser
        click(head, R.id.head);
        // The first tap on the avatar asks for runtime permissions, which Robolectric records as a
        // started permission-request intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(head).getNextStartedActivity().getAction());
        String[] asked = shadowOf(head).getLastRequestedPermission().requestedPermissions;
        shadowOf(head.getApplication()).grantPermissions(asked);
        // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every asked
        // permission is reported as granted under request code 1.
        head.onRequestPermissionsResult(1, asked, new int[asked.length]);
        // Item 0 of the chooser dialog is the album entry, as the ACTION_PICK check below shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(head).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = File.createTempFile("album", ".png");
        Files.write(png.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        // Returning the file's Uri as the pick result makes the step upload it, and the wait below
        // holds the test until the success toast, so go_on is not pressed before the avatar
        // exists.
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(head, R.id.go_on);

        Activity city = next(head);
        ((WheelView) city.findViewById(R.id.sheng)).setCurrentItem(2);
        click(city, R.id.go_on);
        Activity weight = next(city);
        // Moves the height ruler 100 px to the left; see drag for why it does not fling.
        drag(weight.findViewById(R.id.heightView), -100);
        click(weight, R.id.go_on);

        Activity habit = next(weight);
        assertStops(habit);
        // choose taps a row and goes on, while clickItem only taps, so on multi-choice steps
        // several rows end up picked before the final go_on.
        Activity sick = choose(habit, R.id.habit_list, 1);
        clickItem(sick, R.id.sick_list, 2);
        Activity goal = choose(sick, R.id.sick_list, 0);
        Activity part = choose(goal, R.id.goal_list, 1);
        Activity exercise = choose(part, R.id.part_list, 2);
        clickItem(exercise, R.id.yoga_list, 0);
        Activity exercise2 = choose(exercise, R.id.train_list, 0);
        clickItem(exercise2, R.id.yoga_list, 1);
        clickItem(exercise2, R.id.train_list, 1);
        click(exercise2, R.id.go_on);
        // The last step must finish before MainActivity is taken from it.
        waitFor(exercise2::isFinishing);
        MainActivity main = next(exercise2);
        // MainActivity finishes itself when it routes elsewhere (see StartTest), so staying alive
        // shows that it kept the user on the main screen.
        assertFalse(main.isFinishing());

        // Reads the profile with a bare OkHttp POST of the uid to /api/my, outside the app's own
        // API layer, and keeps the "data" object.
        JsonObject my = new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder()
                .url(Constant.BASE_URL + "/api/my")
                .post(new FormBody.Builder().add("uid", "" + LoginUtil.getUserID()).build()).build())
                .execute().body().string()).getAsJsonObject().getAsJsonObject("data");
        assertTrue(my.get("headimgurl").getAsString().startsWith("/uploads/"));
        // Eleven fields joined with '|' in a fixed order, so a single comparison covers everything
        // the profile holds after the wizard; list fields carry a trailing '#' after each entry.
        assertEquals("用户0001|广东广州市天河区|180|60|偶尔运动|网球肘#颈椎病#|增肌|腹部|瑜伽垫#哑铃#|男|90后",
                String.join("|", new String[]{str(my, "nickname"), str(my, "city"), str(my, "height"), str(my, "weight"),
                        str(my, "habit"), str(my, "joint"), str(my, "target"), str(my, "improve"),
                        str(my, "equipment"), str(my, "sex"), str(my, "birth")}));
    }

    @Test
    public void stepsStopUntilTheirChoiceIsMade() {
        // Each step opened on its own must stop with the default "choose one" toast.
        assertStops(open(SetGoalActivity.class));
        assertStops(open(SetPartActivity.class));
        Activity last = open(SetExercise2Activity.class);
        // On the last step, a row tapped in only one of its lists is still not enough to go on.
        clickItem(last, R.id.yoga_list, 0);
        assertStops(last);
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /**
     * Starts a step directly, with an empty GuideSetBean under the "data" extra.
     */
    private static Activity open(Class<? extends Activity> screen) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.bx.vigoseed", screen.getName());
        return Robolectric.buildActivity(screen, intent.putExtra("data", new GuideSetBean())).setup().get();
    }

    private static void assertStops(Activity step) {
        assertStops(step, "请选择一项");
    }

    /**
     * Passes only if go_on shows exactly this toast and starts no activity.
     */
    private static void assertStops(Activity step, String toast) {
        click(step, R.id.go_on);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step).getNextStartedActivity());
    }

    /** Clicks as a user would: one click a frame (ButterKnife ignores a second click within the same frame). */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Taps a row, then goes on to the next step. */
    private static Activity choose(Activity step, int list, int position) {
        clickItem(step, list, position);
        click(step, R.id.go_on);
        return next(step);
    }

    private static void clickItem(Activity a, int list, int position) {
        // Idling lets the list lay out first; findViewHolderForAdapterPosition returns null for a
        // row that is not laid out, so the position must be on screen.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(list);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A finger drag along a ruler that rests before lifting (no fling). */
    private static void drag(View ruler, float dx) {
        // All four events share downTime t; the second move comes 900 ms after the first at the
        // same spot, so the finger rests and the velocity at lift is zero, leaving the ruler where
        // it was dragged.
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200 + dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 200 + dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 200 + dx, 10, 0));
    }
}
