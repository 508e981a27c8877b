/*
 * Exercises the entries of the Me tab: the fitness test and its report, body data, training
 * history, level, medals and rank lists. Setup mostly goes through the API, by finishing a course
 * or storing a test result, and the screens are then checked against values taken from the
 * server's answers. Shared helpers open an entry from MyPageFragment, wait for lists and dialogs
 * to be filled, and find pager pages by their "type" argument. Video playback is faked with
 * ShadowMediaPlayer media info, and failed downloads are caused by replacing the video folder with
 * a file.
 */
package com.bx.vigoseed;

import static com.bx.vigoseed.TestServer.api;
import static com.bx.vigoseed.TestServer.call;
import static com.bx.vigoseed.TestServer.next;
import static com.bx.vigoseed.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.bx.vigoseed.mvp.bean.BodyTestDetailBean;
import com.bx.vigoseed.mvp.bean.CoursePlayBean;
import com.bx.vigoseed.mvp.bean.MyMedalBean;
import com.bx.vigoseed.mvp.bean.RankInfoListBean;
import com.bx.vigoseed.mvp.ui.activity.BodyTestActivity;
import com.bx.vigoseed.mvp.ui.activity.BodyTestPlayActivity;
import com.bx.vigoseed.mvp.ui.activity.CurseDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.MainActivity;
import com.bx.vigoseed.mvp.ui.activity.MedalDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.MyMedalActivity;
import com.bx.vigoseed.mvp.ui.activity.TestReportActivity;
import com.bx.vigoseed.mvp.ui.fragment.MyPageFragment;
import com.bx.vigoseed.mvp.ui.fragment.RankListFragment;
import com.bx.vigoseed.mvp.ui.fragment.TrainHistoryFragment;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.MD5Util;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Body test and report, body data, training history, level, medals and rank lists, from the Me page. */
@RunWith(RobolectricTestRunner.class)
public class BodyHistoryTest {

    @Before
    public void clicksEnabled() {
        // Each test starts with clicks enabled on the test server.
        TestServer.enableClicks();
    }

    /** Opens the Me tab as the logged-in user, clicks its entry and returns the screen it opened. */
    static <A extends Activity> A fromMyPage(int entry) {
        // The tab is clicked directly and the looper idled so the Me fragment is attached before
        // its views are searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The entry is clicked in every MyPageFragment found; next(main) then returns the screen
        // that was opened.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyPageFragment) {
                f.getView().findViewById(entry).performClick();
            }
        }
        return next(main);
    }

    /** Row pos of the list, laid out, once the server's answer has filled it. */
    static View row(RecyclerView list, int pos) {
        // Waits until the adapter holds more than pos rows, that is, until the server's answer has
        // arrived.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        // An exact 1080 by 20000 size lays out many rows at once, so the row at pos has a view
        // holder even when a real screen would show it only after scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View root, int id) {
        // Works on any root view, such as a dialog's window or a list row.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches the activity's whole window, including views that fragments add.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Finishes course 1 with all its actions in 300 s through the API, and returns its kcal. */
    static int finishCourse(int uid) {
        // The video ids are joined with commas; only the first id has no comma before it, for
        // example 3,4,5.
        StringBuilder vid = new StringBuilder();
        for (CoursePlayBean video : call(api().getCourseVideo(uid, 1)).getData()) {
            vid.append(vid.length() == 0 ? "" : ",").append(video.getId());
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + uid);
        map.put("cid", "1");
        map.put("vid", vid.toString());
        // 300 s is what the history later shows as 5 minutes of training.
        map.put("time", "300");
        // The fat value of the server's answer is used as the course's kcal.
        return call(api().finishVideo(map)).getData().getFat();
    }

    static Dialog latestDialogWith(int id) {
        // Waits for a showing dialog that contains the given view, so an earlier dialog without
        // that view is not taken.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void fitnessTestPlaysAsksTheCountAndShowsTheResult() {
        TestServer.loginNewUser("13908000001");
        Activity list = fromMyPage(R.id.body_test);
        row(list.findViewById(R.id.list), 0).performClick();
        Activity detail = next(list);
        // The duration text starting with its prefix shows that the detail has loaded.
        waitFor(() -> text(detail, R.id.time).startsWith("约"));
        BodyTestDetailBean bean = call(api().getBodyTestDetail(1)).getData();
        // The local paths are built the same way the app saves the videos (MD5 of the URL plus its
        // extension), so each gets 1 s of media info.
        for (String url : new String[]{bean.getVertical_video(), bean.getAcross_video()}) {
            String path = FileUtils.getVideoPath("bodyTest", MD5Util.md5(url), FileUtils.getExtensionName(url));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        detail.findViewById(R.id.start_test).performClick();
        latestDialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        BodyTestPlayActivity play = next(detail);
        // The loading layout being gone is taken as the downloads being finished.
        waitFor(() -> play.findViewById(R.id.load_layout).getVisibility() == View.GONE);
        // Two seconds of main-looper time let both 1 s videos play out, after which the count
        // dialog is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Dialog count = latestDialogWith(R.id.edit_text);
        // Confirming with the count field empty is refused with a toast.
        count.findViewById(R.id.finish).performClick();
        assertEquals("请输入具体的数量", ShadowToast.getTextOfLatestToast());
        ((EditText) count.findViewById(R.id.edit_text)).setText("20");
        // A count of 20 falls in the middle band, 16 to 30, which the result dialog shows.
        count.findViewById(R.id.finish).performClick();
        Dialog result = latestDialogWith(R.id.rating_bar);
        assertEquals("俯卧撑测试", text(result.getWindow().getDecorView(), R.id.title));
        assertEquals("中级 16-30", text(result.getWindow().getDecorView(), R.id.level));
        assertEquals("上肢力量良好", text(result.getWindow().getDecorView(), R.id.result));
        result.findViewById(R.id.finish).performClick();
        // Closing the result finishes the play screen and returns to the test list.
        assertTrue(play.isFinishing());
        assertEquals(BodyTestActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logs a new user in and agrees to start the first fitness test; returns its detail page. */
    static Activity agreeToFirstTest(String phone) {
        // Stops just before the play screen is built, so a test can change the video folder first.
        TestServer.loginNewUser(phone);
        Activity list = fromMyPage(R.id.body_test);
        row(list.findViewById(R.id.list), 0).performClick();
        Activity detail = next(list);
        waitFor(() -> text(detail, R.id.time).startsWith("约"));
        detail.findViewById(R.id.start_test).performClick();
        latestDialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        return detail;
    }

    /** Puts a plain file where the fitness test's videos are saved, so that no download can be written. */
    static void blockVideoFolder() throws IOException {
        // Any file name gives a path inside the video folder; its parent is the folder itself.
        File folder = new File(FileUtils.getVideoPath("bodyTest", "x", "")).getParentFile();
        for (File f : folder.listFiles()) {
            assertTrue(f.delete());
        }
        // The folder is emptied, deleted and replaced by a plain file of the same name, so no
        // video can be written under it.
        assertTrue(folder.delete() && folder.createNewFile());
    }

    @Test
    public void failedFirstVideoDownloadIsReported() throws IOException {
        Activity detail = agreeToFirstTest("13908000010");
        // The folder is blocked before the play screen is built, so the first download already
        // fails.
        blockVideoFolder();
        BodyTestPlayActivity play = next(detail);
        waitFor(play::isFinishing);
        assertEquals("视频下载失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSecondVideoDownloadIsReported() throws IOException {
        Activity detail = agreeToFirstTest("13908000011");
        // Idling lets the agree click start the play screen, whose intent is used on the next
        // line.
        shadowOf(Looper.getMainLooper()).idle();
        // opened without idling the looper, which then runs one task at a time until the first video is in
        BodyTestPlayActivity play = Robolectric.buildActivity(BodyTestPlayActivity.class,
                shadowOf(detail).getNextStartedActivity()).create().start().resume().get();
        // The download progress runs to 1000 across both videos; 500 is taken as the first video
        // being in.
        ProgressBar bar = play.findViewById(R.id.download_progress);
        long end = System.currentTimeMillis() + 10_000;
        // Runs one main-looper task at a time and parks 5 ms when none is queued, so the loop
        // stops at 500 before the second download starts; the whole loop gives up after 10 s.
        while (bar.getProgress() < 500 && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                LockSupport.parkNanos(5_000_000);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // Exactly 500 shows the loop stopped between the two downloads, so blocking the folder now
        // makes only the second one fail.
        assertEquals(500, bar.getProgress());
        blockVideoFolder();
        waitFor(play::isFinishing);
        assertEquals("视频下载失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testReportShowsTheStoredResult() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + TestServer.loginNewUser("13908000002"));
        map.put("stid", "2");
        map.put("num", "50");
        // Stores a result of 50 for test 2 through the API, which the report later shows.
        call(api().resultFeedBack(map));
        Activity list = fromMyPage(R.id.body_test);
        // Row 1 is test 2; its report button is visible because a result is stored.
        View report = row(list.findViewById(R.id.list), 1).findViewById(R.id.test_report);
        assertEquals(View.VISIBLE, report.getVisibility());
        report.performClick();
        TestReportActivity page = next(list);
        assertEquals("仰卧起坐测试", text(page, R.id.title));
        // Fifty falls in the 41–70 band. The 0.3 tolerance on the rating below allows for the bar
        // rounding the 4.52 to its step size.
        assertEquals("高级 41-70", text(page, R.id.level));
        // third level, 50 of 70: (50 / 70 / 3 + 2 / 3) * 5 stars
        assertEquals(4.52f, ((RatingBar) page.findViewById(R.id.rating_bar)).getRating(), 0.3f);
    }


    /** Row pos of the popup menu shown last. */
    static View menuRow(int pos) {
        // The popup is taken from the application's shadow, so it is the newest popup shown
        // anywhere.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return row(menu.getContentView().findViewById(R.id.list), pos);
    }

    /** Picks row pos of the add menu, fills the dialog with value and saves it. */
    static void edit(Activity page, int pos, String value) {
        page.findViewById(R.id.add).performClick();
        // The add button opens a popup menu; pos selects which value is edited.
        menuRow(pos).performClick();
        Dialog dialog = latestDialogWith(R.id.save);
        ((EditText) dialog.findViewById(R.id.info)).setText(value);
        // Saving validates the text; an empty or out-of-range value is answered with a toast.
        dialog.findViewById(R.id.save).performClick();
    }

    @Test
    public void bodyDataEditsTargetHeightWeightAndBirthday() {
        TestServer.loginNewUser("13908000003");
        Activity page = fromMyPage(R.id.body_info);
        edit(page, 1, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The rejected empty entry leaves its dialog open, so it is dismissed before the next
        // edit.
        ShadowDialog.getLatestDialog().dismiss();
        edit(page, 1, "20");
        // A height of 20 passes the empty check but is refused as a height.
        waitFor(() -> "身高数值不正确".equals(ShadowToast.getTextOfLatestToast()));
        // each save reloads the page behind a loading dialog: the next edit waits for that answer
        edit(page, 0, "减脂");
        waitFor(() -> "减脂".equals(text(page, R.id.target)));
        edit(page, 1, "180");
        waitFor(() -> "180cm".equals(text(page, R.id.height)));
        edit(page, 2, "81");
        waitFor(() -> "81kg".equals(text(page, R.id.weight)));
        // 81 kg at 1.80 m gives 81 / 3.24 = 25.0.
        assertEquals("25.0", text(page, R.id.bmi));
        page.findViewById(R.id.explain).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.explain_text).getVisibility());

        page.findViewById(R.id.add).performClick();
        menuRow(3).performClick();
        // Row 3 opens a date picker instead of a text dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month passed to updateDate is zero-based, so 4 is May, shown as 1990-05-20.
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1990-05-20".equals(text(page, R.id.birth)));
    }

    /** The view of the page of the given class whose "type" argument is type. */
    static View page(Activity activity, Class<?> kind, int type) {
        // Matches both the fragment class and its "type" argument, and fails the test when no
        // attached page matches.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    @Test
    public void trainingHistoryCountsTheFinishedCourseAndOpensIt() {
        // The returned kcal is compared with the history's kcal text and with the chart's highest
        // point.
        int fat = finishCourse(TestServer.loginNewUser("13908000004"));
        Activity history = fromMyPage(R.id.history);
        View day = page(history, TrainHistoryFragment.class, 1);
        waitFor(() -> "1".equals(text(day, R.id.train_count)));
        assertEquals("" + fat, text(day, R.id.train_kcal));
        // The 300 s course shows as 5 minutes.
        assertEquals("5", text(day, R.id.train_time));
        // With a single course, the chart's highest point is that course's kcal.
        assertEquals(fat, ((LineChart) day.findViewById(R.id.chart)).getData().getYMax(), 0.01f);

        ((ViewPager) history.findViewById(R.id.list_pager)).setCurrentItem(3);
        // Pager page 3 holds type 4 (and page 2 type 3). Idling attaches the page before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View year = page(history, TrainHistoryFragment.class, 4);
        waitFor(() -> "1".equals(text(year, R.id.train_count)));
        row(year.findViewById(R.id.list), 0).performClick();
        CurseDetailActivity course = next(history);
        // The opened course is course 1, the one finishCourse finished.
        assertEquals(1, course.getIntent().getIntExtra("id", -1));
    }

    @Test
    public void monthChartHasOnePointForEachDayOfTheMonth() {
        finishCourse(TestServer.loginNewUser("13908000009"));
        Activity history = fromMyPage(R.id.history);
        ((ViewPager) history.findViewById(R.id.list_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View month = page(history, TrainHistoryFragment.class, 3);
        waitFor(() -> "1".equals(text(month, R.id.train_count)));
        // The month chart has one entry per day of the current month: for example, 31 in a 31-day
        // month and 28 in a non-leap February.
        assertEquals(LocalDate.now().lengthOfMonth(),
                ((LineChart) month.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void myLevelShowsTheExperienceStillNeeded() {
        int fat = finishCourse(TestServer.loginNewUser("13908000005"));
        Activity level = fromMyPage(R.id.my_level);
        // a finished course gives 10 + its kcal; levels start at 0, 100, 250, 450 experience
        int exp = 10 + fat;
        // The scan starts at index 1 because index 0 is 0, which every exp reaches. For example,
        // kcal 40 gives exp 50, which stays below 100, so lv is 1 and 50 more experience is
        // needed.
        int[] starts = {0, 100, 250, 450, 700};
        int lv = 1;
        while (exp >= starts[lv]) {
            lv++;
        }
        String need = "升级还需要" + (starts[lv] - exp) + "经验值";
        waitFor(() -> need.equals(text(level, R.id.level_sign)));
        // The bar's left label is the current level and its right label the next level.
        assertEquals("Lv" + lv, text(level, R.id.pre_level_text));
        assertEquals("Lv" + (lv + 1), text(level, R.id.current_level_text));
    }

    @Test
    public void medalDetailLightsTheReachedTier() {
        finishCourse(TestServer.loginNewUser("13908000006"));
        Activity medals = fromMyPage(R.id.medal);
        // row 0 heads the training-days group; row 1 is its first medal (1 day)
        row(medals.findViewById(R.id.list), 1).performClick();
        MedalDetailActivity detail = next(medals);
        waitFor(() -> text(detail, R.id.medal_type).length() > 0);
        // One training day, from the single finished course, reaches the first tier.
        assertEquals("坚持训练1天可获得该勋章", text(detail, R.id.medal_type));
        // The reached tier shows the progress icon; the next tier stays gray.
        assertEquals(R.drawable.medal_progress_icon, icon(detail, R.id.level_1));
        assertEquals(R.drawable.medal_progress_gray, icon(detail, R.id.level_2));
    }

    @Test
    public void medalHeadersSpanTheRowWhateverTheGroupSizes() {
        int uid = TestServer.loginNewUser("13908000008");
        MyMedalActivity medals = fromMyPage(R.id.medal);
        RecyclerView list = medals.findViewById(R.id.list);
        // Waits until the medal list has loaded before it is replaced.
        row(list, 1);
        // a first group of four medals puts the next header at row 5
        MyMedalBean bean = call(api().medalList(uid)).getData();
        // One medal is removed from the first group, so the group sizes differ from the server's
        // answer, and the changed data is passed to the screen through getData.
        bean.getMedal_sort().get(0).getList().remove(0);
        medals.getData(bean);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        // Header row 5 spans all 3 columns, while medal row 6 takes a single column.
        assertEquals(3, spans.getSpanSize(5));
        assertEquals(1, spans.getSpanSize(6));
    }

    static int icon(Activity activity, int id) {
        // getCreatedFromResId gives the drawable resource the image was loaded from, which lets
        // the test tell the lit icon from the gray one.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rankListsByKcalAndTimeForThePickedPeriod() {
        int fat = finishCourse(TestServer.loginNewUser("13908000007"));
        Activity rank = fromMyPage(R.id.rank);
        // The page starts with the month's kcal; after the prefix comes the user's rank.
        waitFor(() -> text(rank, R.id.info).startsWith("本月消耗卡路里 · " + fat + "    排名 · "));
        rank.findViewById(R.id.select_type).performClick();
        // Menu row 0 switches to the day's list.
        menuRow(0).performClick();
        waitFor(() -> text(rank, R.id.info).startsWith("本日消耗卡路里 · " + fat));
        ((TabLayout) rank.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 ranks by training time, where the course counts as 5 minutes.
        waitFor(() -> text(rank, R.id.info).startsWith("本日累计锻炼 · 5    排名 · "));

        // ranks 1-3 stand in the header, the others in the list from rank 4
        String info = text(rank, R.id.info);
        // The rank is the number after the last space in the info text.
        int n = Integer.parseInt(info.substring(info.lastIndexOf(' ') + 1));
        View time = page(rank, RankListFragment.class, 2);
        // Ranks 1 to 3 sit in the header views, so the index is n - 1; from rank 4 on, the list
        // starts at row 0, so rank 4 is row 0.
        View mine = n <= 3 ? time.findViewById(new int[]{R.id.first, R.id.second, R.id.third}[n - 1])
                : row(time.findViewById(R.id.list), n - 4);
        assertEquals("" + n, text(mine, R.id.index));
        assertEquals(LoginUtil.getNickName(), text(mine, R.id.name));
        // The user's score on the time list is the course's 5 minutes.
        assertEquals("5", text(mine, R.id.score));
    }

    @Test
    public void rankAnswerWithTheUserEntryCanBeSerialized() throws IOException {
        int uid = TestServer.loginNewUser("13908000012");
        finishCourse(uid);
        RankInfoListBean bean = call(api().rankList(uid, 1, 3)).getData();
        // The answer carries the requesting user's own entry. Writing it with ObjectOutputStream
        // throws, and fails the test, if any object it contains is not serializable.
        assertEquals(uid, bean.getUser().getInfo().getUid());
        // as a Serializable extra or argument between screens
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(bean);
    }
}
