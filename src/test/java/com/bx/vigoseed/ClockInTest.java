/*
 * Drives the clock-in screens under Robolectric against the test server: the target list, the
 * create form, the detail screen with clock-in and delete, and the records screen. Most tests seed
 * a user and a target straight through api() via addTarget, then build a screen and wait until its
 * asynchronous load has filled the views. Results are checked on the views and again by asking the
 * API for the saved data. Every click goes through click or clickItem, which idle the main looper
 * first, and the @Before hook runs before each test. TODAY is the shared reference date for target
 * ranges and for the create form's expected start date.
 */
package com.bx.vigoseed;

import static com.bx.vigoseed.TestServer.api;
import static com.bx.vigoseed.TestServer.call;
import static com.bx.vigoseed.TestServer.loginNewUser;
import static com.bx.vigoseed.TestServer.next;
import static com.bx.vigoseed.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.vigoseed.mvp.bean.ClockDetailBean;
import com.bx.vigoseed.mvp.ui.activity.ClockInActivity;
import com.bx.vigoseed.mvp.ui.activity.ClockInDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.CreateTargetActivity;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Clock-in targets: list, create, clock in with a remark and delete, records. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {
    /**
     * Read once when the class loads; addTarget and the create test's expected start and end dates
     * all derive from this value.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /** Lets the last click's frame end, so that the next test's first click counts. */
    @Before
    public void newFrame() {
        TestServer.enableClicks();
    }

    @Test
    public void listShowsTheEmptyViewThenTheTargets() {
        // Each test logs in with its own number, so the user has no targets yet; the empty-view
        // check relies on that.
        int uid = loginNewUser("13909000001");
        ActivityController<ClockInActivity> controller = Robolectric.buildActivity(ClockInActivity.class).setup();
        ClockInActivity list = controller.get();
        waitFor(() -> list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        click(list, R.id.new_clock_in);
        // Only the intent is checked; the create screen itself is not built here.
        assertEquals(CreateTargetActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        int cid = addTarget(uid, "跑步");
        // The target was added through the API after setup, so the list shows it only because
        // pausing and resuming makes it load again.
        controller.pause().resume();
        RecyclerView rv = list.findViewById(R.id.list);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());
        clickItem(list, R.id.list, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ClockInDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the target id under "id", the same extra openDetail passes.
        assertEquals(cid, detail.getIntExtra("id", -1));
    }

    @Test
    public void createChecksTheNameThenSavesTheTarget() {
        int uid = loginNewUser("13909000002");
        CreateTargetActivity create = Robolectric.buildActivity(CreateTargetActivity.class).setup().get();
        click(create, R.id.save);
        assertEquals("目标名称不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) create.findViewById(R.id.target_name)).setText("早起");
        clickItem(create, R.id.icon_list, 1);
        ((TextView) create.findViewById(R.id.signature)).setText("一日之计在于晨");
        click(create, R.id.start_date_layout);
        // The start date is confirmed without touching the picker, so its preset date is kept; the
        // final assertion expects it to be TODAY.
        confirm();
        click(create, R.id.end_date_layout);
        Dialog dates = ShadowDialog.getLatestDialog();
        LocalDate end = TODAY.plusDays(7);
        ((DatePicker) dates.findViewById(R.id.date_picker)).updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        confirm();
        click(create, R.id.clock_in_layout);
        Dialog times = ShadowDialog.getLatestDialog();
        setTime(times.findViewById(R.id.start_date_picker), 0, 0);
        setTime(times.findViewById(R.id.end_date_picker), 23, 59);
        confirm();
        // Each of the seven week rows is clicked once, so every day is chosen.
        for (int day = 0; day < 7; day++) {
            clickItem(create, R.id.week_list, day);
        }
        click(create, R.id.save);
        waitFor(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // The user is new, so the first entry in the list is the target just saved.
        int cid = call(api().getClockInList(uid)).getData().get(0).getId();
        ClockDetailBean saved = call(api().getClockInDetail(cid)).getData();
        // All saved fields are joined with "|" and compared as one string, so a single failure
        // shows every field at once.
        assertEquals("早起|2|一日之计在于晨|" + TODAY + "|" + end + "|00:00-23:59|8", String.join("|", saved.getTitle(),
                "" + saved.getImg(), saved.getSignature(), saved.getStarttime(), saved.getEndtime(),
                saved.getClock_sn_time(), "" + saved.getDays()));
    }

    @Test
    public void rejectedClockInRangeIsNotKept() {
        // No login here: only the dialog's own range check is exercised.
        CreateTargetActivity create = Robolectric.buildActivity(CreateTargetActivity.class).setup().get();
        click(create, R.id.clock_in_layout);
        Dialog times = ShadowDialog.getLatestDialog();
        // End 08:00 lies before start 20:00, which is what triggers the toast below.
        setTime(times.findViewById(R.id.start_date_picker), 20, 0);
        setTime(times.findViewById(R.id.end_date_picker), 8, 0);
        confirm();
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        // Cancel closes the dialog; the field must then still be empty, showing the rejected range
        // was never written.
        times.findViewById(R.id.cancel).performClick();
        // save only checks that the field is filled
        assertEquals("", ((TextView) create.findViewById(R.id.clock_in)).getText().toString());
    }

    @Test
    public void clockInWithARemarkThenDelete() {
        int uid = loginNewUser("13909000003");
        int cid = addTarget(uid, "读书");
        // openDetail returns only after the target's name is shown, so the screen has loaded
        // before the remark is typed.
        ClockInDetailActivity detail = openDetail(cid);
        ((TextView) detail.findViewById(R.id.remark)).setText("读了二十页");
        click(detail, R.id.clock_in);
        RecyclerView records = detail.findViewById(R.id.record_list);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        // The API is checked as well as the toast, to prove the remark reached the server with the
        // record.
        assertEquals("读了二十页", call(api().getClockInDetail(cid)).getData().getRecord().get(0).getRemark());

        click(detail, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertTrue(call(api().getClockInList(uid)).getData().isEmpty());
    }

    @Test
    public void recordsListTheTargetsClockIns() {
        int uid = loginNewUser("13909000004");
        int cid = addTarget(uid, "拉伸");
        // The record is made through the API, so the records screen has something to list without
        // any clicks.
        assertEquals(200, call(api().clockIn(uid, cid, "十分钟")).getCode());
        ClockInDetailActivity detail = openDetail(cid);
        click(detail, R.id.record_more);
        Activity records = next(detail);
        // No waitFor here: idling runs the records screen's pending work before its rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = records.findViewById(R.id.record_list);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("十分钟", ((TextView) rv.getChildAt(0).findViewById(R.id.content)).getText().toString());
    }

    /** A target for this week, all day, every day, made through the app's API. */
    private static int addTarget(int uid, String title) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + uid);
        map.put("title", title);
        map.put("img", "1");
        map.put("signature", "坚持");
        map.put("starttime", TODAY.toString());
        map.put("endtime", TODAY.plusDays(7).toString());
        map.put("clock_sn_time", "00:00-23:59");
        map.put("reminder", "08:00");
        // All seven weekday names, comma-separated with a trailing comma.
        map.put("day", "周一,周二,周三,周四,周五,周六,周日,");
        assertEquals(200, call(api().createClock(map)).getCode());
        // The user is new, so index 0 is the target just created.
        return call(api().getClockInList(uid)).getData().get(0).getId();
    }

    private static ClockInDetailActivity openDetail(int cid) {
        // The component is set explicitly on the app package; the target id goes in as the "id"
        // extra.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.bx.vigoseed", ClockInDetailActivity.class.getName());
        ClockInDetailActivity detail = Robolectric.buildActivity(ClockInDetailActivity.class, intent.putExtra("id", cid)).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.target_name)).length() > 0);
        return detail;
    }

    /**
     * The deprecated setters are used, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    private static void setTime(TimePicker picker, int hour, int minute) {
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
    }

    private static void confirm() {
        // Acts on whichever dialog opened last, so it must follow the click that opened the
        // intended dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
    }

    /** Clicks as a user would: one click a frame (ButterKnife ignores a second click within the same frame). */
    private static void click(Activity a, int id) {
        // Idling runs pending main-looper work before the click.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static void clickItem(Activity a, int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(list);
        // findViewHolderForAdapterPosition gives null for a row that has no bound holder, which
        // would throw here.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
