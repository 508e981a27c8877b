/*
 * Checks the main screen's bottom tabs, the Me page and the course pages against the test server.
 * Each test logs in a new user, seeds server state through api() calls where needed, and then
 * drives the UI with clicks followed by looper idling. page() finds fragments by type, searching
 * nested fragment managers. row() waits for a list's adapter to fill and then lays the list out,
 * so the row exists as a view. started() idles the looper and returns the next intent the activity
 * started, or null when it started none.
 */
package com.bx.vigoseed;

import static com.bx.vigoseed.TestServer.api;
import static com.bx.vigoseed.TestServer.call;
import static com.bx.vigoseed.TestServer.loginNewUser;
import static com.bx.vigoseed.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bx.vigoseed.mvp.ui.activity.CurseDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.MainActivity;
import com.bx.vigoseed.mvp.ui.activity.MyCurseActivity;
import com.bx.vigoseed.mvp.ui.activity.SearchActivity;
import com.bx.vigoseed.mvp.ui.fragment.MyPageFragment;
import com.bx.vigoseed.mvp.ui.fragment.PlanFragment;
import com.bx.vigoseed.mvp.ui.fragment.RecommendFragment;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.MD5Util;
import com.bx.vigoseed.utils.SharedPreUtils;
import com.bx.vigoseed.widget.FlowLayout;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: the main tabs, the Me page and the course tab (recommended, search, detail, plan, my courses). */
@RunWith(RobolectricTestRunner.class)
public class CourseTabTest {

    @Before
    public void newFrame() {
        // An earlier test may have ended before ButterKnife's post turned clicks back on. They are
        // enabled here first so no test starts with clicks ignored.
        TestServer.enableClicks();
    }

    private static MainActivity main(String phone) {
        // Logging in before MainActivity is built means its pages load with this user's data.
        loginNewUser(phone);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View page(FragmentManager fm, Class<? extends Fragment> type) {
        // Depth-first: a fragment of the wanted type returns its view at once. Otherwise only
        // added fragments are searched through their child managers, since asking an unattached
        // fragment for its child manager throws. The method returns null when nothing matches.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
            View v = f.isAdded() ? page(f.getChildFragmentManager(), type) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View page(MainActivity main, Class<? extends Fragment> type) {
        return page(main.getSupportFragmentManager(), type);
    }

    /** Row i of a list once the server's answer has filled it. */
    private static View row(RecyclerView list, int i) {
        waitFor(() -> list.getAdapter().getItemCount() > i);
        // measure(0, 0) uses UNSPECIFIED specs. The 1000×5000 layout then gives a view holder to
        // each position these tests read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity a) {
        // Idling first runs any posted click work, so the start it makes is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Clicks as a user would: ButterKnife takes one click per main-looper turn. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tabsShowTheirPagesAndTheCentreOpensPublish() {
        MainActivity main = main("13906000001");
        ViewPager pager = main.findViewById(R.id.tab_vp);
        // tab_3 is left out because it opens a screen rather than a page. That leaves four tabs
        // for pager positions 0 to 3.
        int[] tabs = {R.id.tab_1, R.id.tab_2, R.id.tab_4, R.id.tab_5};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < tabs.length; j++) {
                // Only the tab just clicked may be selected.
                assertEquals(i == j, main.findViewById(tabs[j]).isSelected());
            }
        }
        // No idling here, since started() idles before reading the intent.
        main.findViewById(R.id.tab_3).performClick();
        Intent publish = started(main);
        assertTrue(publish.getComponent().getClassName().endsWith(".PublishActivity"));
        // Publish opens with type 1, and the pager keeps the page last shown, position 3.
        assertEquals(1, publish.getIntExtra("type", 0));
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void mePageShowsProfileRedPointAndLeadsToItsScreens() {
        MainActivity main = main("13906000002");
        int uid = LoginUtil.getUserID();
        // Height 180 and weight 81 give a BMI of 81 / 1.8² = 81 / 3.24 = 25.0. The Me page shows
        // that figure once it has the server's profile.
        Map<String, String> body = new HashMap<>();
        body.put("uid", "" + uid);
        body.put("height", "180");
        body.put("weight", "81");
        call(api().updateInfo(body));
        // The user follows one newly registered user, so the attention count reads 1.
        call(api().attention(uid, TestServer.register("13906000012", "secret1")));
        click(main.findViewById(R.id.tab_5));
        View me = page(main, MyPageFragment.class);
        waitFor(() -> text(me, R.id.bmi_number).equals("25.0"));
        assertEquals(call(api().my(uid)).getData().getNickname(), text(me, R.id.name));
        assertEquals("180", text(me, R.id.height_number));
        assertEquals("Lv1", text(me, R.id.my_level));
        assertEquals("1", text(me, R.id.attention_number));
        // a new user has an unread system message; once read, the points go when the page shows again
        waitFor(() -> shows(me, R.id.red_point) && shows(main.getWindow().getDecorView(), R.id.red_point_5));
        // Marking system message 1 as read on the server does not clear the points alone. They are
        // checked again after leaving the tab and coming back.
        call(api().notifyDetail(uid, 1));
        click(main.findViewById(R.id.tab_1));
        click(main.findViewById(R.id.tab_5));
        waitFor(() -> !shows(me, R.id.red_point) && !shows(main.getWindow().getDecorView(), R.id.red_point_5));

        // Each button id is paired with the screen class name at the same index.
        int[] ids = {R.id.set, R.id.my_level, R.id.fans, R.id.my_course, R.id.history, R.id.message_layout};
        String[] screens = {"SetActivity", "MyLevelActivity", "AddFriendActivity", "MyCurseActivity",
                "TrainHistoryActivity", "MyMessageActivity"};
        for (int i = 0; i < ids.length; i++) {
            me.findViewById(ids[i]).performClick();
            Intent next = started(main);
            assertTrue(next.getComponent().getClassName().endsWith("." + screens[i]));
        }
        // plan goes to the first bottom tab and the second page of the course pager.
        click(me.findViewById(R.id.plan));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.tab_vp)).getCurrentItem());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.tab_curse_pager)).getCurrentItem());
    }

    @Test
    public void recommendedCoursesFilterByCategoryAndAdd() {
        MainActivity main = main("13906000003");
        View rec = page(main, RecommendFragment.class);
        RecyclerView list = rec.findViewById(R.id.list);
        // Waits until at least three recommended courses are shown before filtering.
        row(list, 2);
        click(rec.findViewById(R.id.type_part));
        // The second category narrows the list to two rows: a tag row followed by one course.
        click(row(rec.findViewById(R.id.type_list), 1));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("腹部", text(row(list, 0), R.id.tag_name));
        View course = row(list, 1);
        assertEquals("核心腹肌强化", text(course, R.id.title));
        click(course.findViewById(R.id.add));
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        int uid = LoginUtil.getUserID();
        // Adding makes course 2 the first of the user's courses and puts it in today's plan, whose
        // count becomes 1.
        assertEquals(2, call(api().myCourse(uid)).getData().get(0).getCid());
        waitFor(() -> call(api().getPlan(uid, LocalDate.now().toString())).getData().getPlan_sum() == 1);
        click(course);
        Intent detail = started(main);
        assertEquals(2, detail.getIntExtra("id", 0));
        // Opened from the recommended list, the detail gets id 2 and addPlan false.
        assertEquals(false, detail.getBooleanExtra("addPlan", true));
    }

    @Test
    public void searchKeepsHistoryAndAddsTheCourseFound() {
        loginNewUser("13906000004");
        // Clearing search_history means the history holds only this test's queries.
        SharedPreUtils.getInstance().putString("search_history", "");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.search);
        // The search runs on text change alone, with no submit. A query without a match shows
        // empty_view.
        box.setText("无此课程");
        waitFor(() -> shows(search.getWindow().getDecorView(), R.id.empty_view));
        box.setText("腹肌");
        View course = row(search.findViewById(R.id.list), 0);
        click(course.findViewById(R.id.add));
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, call(api().myCourse(LoginUtil.getUserID())).getData().get(0).getCid());
        click(course);
        assertEquals(2, started(search).getIntExtra("id", 0));

        // Emptying the box shows the history of two entries. The entry at index 1 is the query
        // that matched, and tapping it refills the box.
        box.setText("");
        FlowLayout history = search.findViewById(R.id.search_history);
        waitFor(() -> history.getChildCount() == 2 && history.isShown());
        click(history.getChildAt(1));
        assertEquals("腹肌", box.getText().toString());
        // delete clears every history entry.
        click(search.findViewById(R.id.delete));
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void courseDetailShowsLessonsAndShares() {
        loginNewUser("13906000005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurseDetailActivity.class).putExtra("id", 1);
        CurseDetailActivity detail = Robolectric.buildActivity(CurseDetailActivity.class, intent).setup().get();
        // Course 1 shows its title, the study label on go_on and its difficulty. The second tab
        // shows the lesson list and hides attention_layout.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.title).equals("全身燃脂入门"));
        assertEquals("学习课程", text(detail.getWindow().getDecorView(), R.id.go_on));
        assertEquals("初级", text(detail.getWindow().getDecorView(), R.id.difficulty_text));
        TabLayout tabs = detail.findViewById(R.id.detail_tab);
        tabs.getTabAt(1).select();
        assertTrue(detail.findViewById(R.id.list).isShown());
        assertTrue(!detail.findViewById(R.id.attention_layout).isShown());
        // Row 0 opens lesson vid 1, and go_on opens the play screen with cid 1. share then opens a
        // popup whose qq entry ends in the success toast.
        click(row(detail.findViewById(R.id.list), 0));
        assertEquals(1, started(detail).getIntExtra("vid", 0));
        click(detail.findViewById(R.id.go_on));
        assertEquals(1, started(detail).getIntExtra("cid", 0));
        click(detail.findViewById(R.id.share));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.qq));
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void courseDetailNeitherPlaysNorSharesWithoutItsCourse() {
        loginNewUser("13906027001");
        // Course 99 does not exist. After the not-found toast, share and go_on must start nothing
        // and open no popup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurseDetailActivity.class).putExtra("id", 99);
        CurseDetailActivity detail = Robolectric.buildActivity(CurseDetailActivity.class, intent).setup().get();
        waitFor(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(detail.findViewById(R.id.share));
        click(detail.findViewById(R.id.go_on));
        assertEquals(null, started(detail));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void planShowsTheDaysProgressAndAddsFromRecommended() {
        MainActivity main = main("13906000006");
        int uid = LoginUtil.getUserID();
        // Courses 1 and 2 are planned and video 1 of course 1 is finished in 60 s. With that,
        // today's progress reads 50%.
        call(api().addPlan(uid, 1));
        call(api().addPlan(uid, 2));
        Map<String, String> done = new HashMap<>();
        done.put("uid", "" + uid);
        done.put("cid", "1");
        done.put("vid", "1");
        done.put("time", "60");
        call(api().finishVideo(done));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View plan = page(main, PlanFragment.class);
        waitFor(() -> text(plan, R.id.finish_progress).equals("已完成50%"));
        assertEquals("全身燃脂入门", text(row(plan.findViewById(R.id.plan_list), 0), R.id.title));
        RecyclerView recommended = plan.findViewById(R.id.plan_recommend_list);
        assertEquals("下肢力量训练", text(row(recommended, 0), R.id.title));
        // calendar_last moves to the previous month. Its title is that month formatted as
        // yyyy年MM月, and its progress is 0%.
        click(plan.findViewById(R.id.calendar_last));
        assertEquals(LocalDate.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy年MM月")),
                text(plan, R.id.select_date));
        waitFor(() -> text(plan, R.id.finish_progress).equals("已完成0%"));

        // A recommended course opened from the plan page offers adding to the plan. Adding it
        // makes today's plan count 3.
        click(row(recommended, 0));
        CurseDetailActivity detail = TestServer.next(main);
        assertEquals("添加计划", text(detail.getWindow().getDecorView(), R.id.go_on));
        click(detail.findViewById(R.id.go_on));
        waitFor(() -> "已加入计划".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, call(api().getPlan(uid, LocalDate.now().toString())).getData().getPlan_sum());

        // add on the plan page selects the first bottom tab and shows the recommended page. A
        // course opened from there carries addPlan true.
        click(plan.findViewById(R.id.add));
        assertTrue(main.findViewById(R.id.tab_1).isSelected());
        View rec = page(main, RecommendFragment.class);
        assertTrue(rec.isShown());
        click(row(rec.findViewById(R.id.list), 0));
        assertTrue(started(main).getBooleanExtra("addPlan", false));
        // the mode ends with that visit: away by the bottom bar and back
        click(main.findViewById(R.id.tab_5));
        click(main.findViewById(R.id.tab_1));
        click(row(rec.findViewById(R.id.list), 0));
        assertEquals(false, started(main).getBooleanExtra("addPlan", true));
        // or back to the plan page, then 推荐 by its tab
        click(plan.findViewById(R.id.add));
        click(row(rec.findViewById(R.id.list), 0));
        assertTrue(started(main).getBooleanExtra("addPlan", false));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        click(row(rec.findViewById(R.id.list), 0));
        assertEquals(false, started(main).getBooleanExtra("addPlan", true));
    }

    @Test
    public void myCoursesMarkDownloadedOnesAndOpenThem() throws Exception {
        loginNewUser("13906000007");
        int uid = LoginUtil.getUserID();
        call(api().addCourse(uid, 1));
        call(api().addCourse(uid, 2));
        // the file the course player saves for course 2's first video
        String url = call(api().getCourseVideo(uid, 2)).getData().get(0).getVertical_video();
        // An empty file at the saved video path is enough for course 2 to be marked downloaded.
        // Course 1 has no such file and stays marked not downloaded.
        new File(FileUtils.getVideoPath("2", MD5Util.md5(url), FileUtils.getExtensionName(url))).createNewFile();
        MyCurseActivity mine = Robolectric.buildActivity(MyCurseActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.list);
        assertEquals("未下载", text(row(list, 0), R.id.download_status));
        assertEquals("已下载", text(row(list, 1), R.id.download_status));
        click(row(list, 1));
        assertEquals(2, started(mine).getIntExtra("id", 0));
        // add_course leads back to MainActivity.
        click(mine.findViewById(R.id.add_course));
        assertTrue(started(mine).getComponent().getClassName().endsWith(".MainActivity"));
    }
}
