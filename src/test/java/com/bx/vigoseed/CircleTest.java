/*
 * Robolectric tests that drive the circle screens against the stub server, checking what each
 * screen shows and what it sends back. Static helpers create users, circles and posts through the
 * API, build activities, lay views out at a fixed size, click or touch them, and wait for
 * asynchronous answers. Most tests first create server data as other users, then call me() so the
 * app acts as a fresh logged-in user, and only then open screens. The phone counter is static, so
 * users stay unique across every test in the run. beforeTheAnswers holds the stub server's store
 * lock so that the app's requests stay unanswered until its steps return.
 */
package com.bx.vigoseed;

import static com.bx.vigoseed.TestServer.api;
import static com.bx.vigoseed.TestServer.call;
import static com.bx.vigoseed.TestServer.loginNewUser;
import static com.bx.vigoseed.TestServer.next;
import static com.bx.vigoseed.TestServer.timers;
import static com.bx.vigoseed.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.mvp.adapter.PartnerAdapter;
import com.bx.vigoseed.mvp.bean.AttentionBean;
import com.bx.vigoseed.mvp.bean.ChatMemberBean;
import com.bx.vigoseed.mvp.ui.activity.ChatDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.CircleDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.CircleMemberActivity;
import com.bx.vigoseed.mvp.ui.activity.CircleMemberDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.CircleSearchActivity;
import com.bx.vigoseed.mvp.ui.activity.CreateCircleActivity;
import com.bx.vigoseed.mvp.ui.activity.CreateCircleDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.GroupChatActivity;
import com.bx.vigoseed.mvp.ui.activity.HotDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.MainActivity;
import com.bx.vigoseed.mvp.ui.activity.MyCircleActivity;
import com.bx.vigoseed.mvp.ui.activity.PublishActivity;
import com.bx.vigoseed.mvp.ui.fragment.CircleFragment;
import com.bx.vigoseed.mvp.ui.fragment.PartnerFragment;
import com.bx.vigoseed.rongyun.ConversationActivity;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.LoginUtil;
import com.google.android.material.tabs.TabLayout;

import io.rong.imkit.RongIM;
import io.rong.imkit.stub.ImStore;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 11: circles tab, circle home, search, my circles, create a circle, circle detail, group chat, members, partners. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    /**
     * Incremented before each use, so the first number is "13911" plus "000101"; %06d pads to at
     * least six digits, so past 999999 the numbers grow longer.
     */
    private static int phone = 100;

    /**
     * Registers a user without logging in and returns the id TestServer.register gives back, so
     * tests can own data as someone other than the app's user.
     */
    private static int user() {
        return TestServer.register("13911" + String.format("%06d", ++phone), "secret1");
    }

    /**
     * Registers and logs in a new user, so the app acts as this user from here on; any later call
     * switches the session again.
     */
    private static int me() {
        return loginNewUser("13911" + String.format("%06d", ++phone));
    }

    /** A circle made by uid through the API; returns its id. */
    private static int circle(int uid, String name) {
        Map<String, String> m = new HashMap<>();
        m.put("uid", uid + "");
        m.put("circlename", name);
        m.put("content", "介绍" + name);
        m.put("cover", "/media/banner1.png");
        // The new circle's id is read through Number so it works whether the decoded data holds an
        // Integer, a Long or a Double.
        return ((Number) ((Map<?, ?>) call(api().createCircle(m)).getData()).get("id")).intValue();
    }

    private static void post(int uid, int circle, String text) {
        Map<String, String> m = new HashMap<>();
        m.put("uid", uid + "");
        m.put("circle_id", circle + "");
        m.put("content", text);
        call(api().publishCircle(m));
    }

    /**
     * Measures and lays out the whole window at exactly 480 by 800, so RecyclerViews bind rows and
     * views get real sizes and positions for scrolling and touches.
     */
    private static void layout(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        v.getRootView().measure(w, View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.getRootView().layout(0, 0, 480, 800);
    }

    /** The laid-out row at pos of a list, once the list has it. */
    private static View row(View list, int pos) {
        // Waits for the data first, then scrolls and lays out repeatedly until the holder exists;
        // pos 10, for example, needs at least 11 items in the adapter.
        RecyclerView l = (RecyclerView) list;
        waitFor(() -> count(l) > pos);
        l.scrollToPosition(pos);
        waitFor(() -> {
            layout(l);
            return l.findViewHolderForAdapterPosition(pos) != null;
        });
        return l.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static int count(View list) {
        // Counts the adapter's items, not the rows currently laid out.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    private static List<Integer> ids(View list) {
        // Only for lists backed by a PartnerAdapter; the ids come in adapter order.
        return ((PartnerAdapter) ((RecyclerView) list).getAdapter()).getItems().stream()
                .map(ChatMemberBean::getId).collect(Collectors.toList());
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void click(Activity a, int id) {
        // Searches from the decor view, so ids inside fragments and included layouts are found as
        // well.
        click(root(a), id);
    }

    /** Clicks, then lets the main looper run (ButterKnife takes one click per looper turn). */
    private static void click(View v, int id) {
        v.findViewById(id).performClick();
        idle();
    }

    @Before
    public void newFrame() throws ReflectiveOperationException {
        // Runs before every test together with the cache reset below.
        TestServer.enableClicks();
        // FileProvider keeps the folders of the first test that used it, and each test has its own
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map; clearing it makes FileProvider rebuild its paths from
        // this test's application folders.
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including work posted by clicks and
        // delivered answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(String text) {
        // Matches as soon as the latest toast has this text, which includes a toast with the same
        // text shown before the current step.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <A extends Activity> A open(Class<A> screen, int id) {
        // The screen reads its subject from the "id" extra; setup() takes it through create, start
        // and resume, so its first requests are already on their way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs steps while the server answers nothing yet (its handlers wait for its data), as on a slow network. */
    private static void beforeTheAnswers(Runnable steps) {
        try {
            // Synchronizing on the server's private store blocks the handlers that lock the same
            // object until steps return; the field is found by name, so if it is renamed the
            // reflection fails and the helper throws IllegalStateException.
            java.lang.reflect.Field store = server.StubServer.class.getDeclaredField("store");
            store.setAccessible(true);
            synchronized (store.get(TestServer.get())) {
                steps.run();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pulls a refresh layout up from the end of its content (load more). */
    private static void pullUp(View refresh) {
        // Layout comes first so the child has a size; scrolling it by far more than its content
        // leaves it at the very end, where an upward drag means load more.
        layout(refresh);
        ((ViewGroup) refresh).getChildAt(0).scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        // One finger at x 100 goes down at y 700 and moves up to 100, a drag of 600 pixels; the
        // times t to t + 3 keep the events in order.
        int[] ys = {700, 600, 300, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The four steps match the four entries in ys and actions.
        for (int i = 0; i < 4; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], 100, ys[i], 0));
        }
    }

    /** A finger's tap on the middle of v, through the window's touch dispatch. */
    private static void tap(View v) {
        // Window coordinates are used because the events go to the root view, so every parent sees
        // the touch and may intercept it as a real finger would.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // Down and up share one timestamp and one point, so the gesture is a plain tap rather than
        // a long press or a drag.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
        }
        idle();
    }

    /** The view of the circles tab's page of the given class. */
    private static View page(MainActivity main, Class<?> type) {
        // Searches two levels deep: each fragment of the main screen, then that fragment's child
        // fragments, where the circles tab keeps its pager pages; the first match wins.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return f.getView();
                }
            }
        }
        // No fragment of that class was found; the message names the class.
        throw new AssertionError(type.getName());
    }

    private static MainActivity circlesTab() {
        // A new main screen for each call, with tab_4 clicked, so its fragments load for whichever
        // user is logged in at that moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_4);
        return main;
    }

    @Test
    public void circlesTabHoldsCircleHomeAndPartnersWithTheRedPoint() {
        // The owner only sends the group message below; the circle itself belongs to the logged-in
        // user, who is therefore in its group.
        int owner = user();
        int me = me();
        int id = circle(me, "t11r");
        MainActivity main = circlesTab();
        assertTrue(main.findViewById(R.id.tab_4).isSelected());
        ViewPager pager = main.findViewById(R.id.tab_circle_pager);
        assertEquals("圈子", pager.getAdapter().getPageTitle(0));
        assertEquals("找伙伴", pager.getAdapter().getPageTitle(1));
        View home = page(main, CircleFragment.class);
        // The banner's adapter reports two pages once the home page has loaded.
        waitFor(() -> ((ViewPager) home.findViewById(R.id.banner)).getAdapter().getCount() == 2);
        // an unread message in the circle's group chat marks "我的圈子" and the tab
        ImStore.sendAs(owner + "", Conversation.ConversationType.GROUP, id + "", TextMessage.obtain("你好"));
        waitFor(() -> main.findViewById(R.id.red_point_4).getVisibility() == View.VISIBLE);
        RecyclerView recommend = home.findViewById(R.id.recommend_list);
        // Row 0 of the recommend list is the "我的圈子" entry, which carries the unread mark.
        View mine = row(recommend, 0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.red_point).getVisibility());
        // the list reuses that row for a circle: no point on it
        recommend.getAdapter().bindViewHolder(recommend.getChildViewHolder(mine), 1);
        assertEquals(View.GONE, mine.findViewById(R.id.red_point).getVisibility());
        // and a circle's row reused for "我的圈子" keeps no circle's cover
        ImageView cover = mine.findViewById(R.id.cover);
        // Waits until a circle's cover has loaded into the reused row before binding it back to
        // position 0.
        waitFor(() -> cover.getDrawable() != null);
        recommend.getAdapter().bindViewHolder(recommend.getChildViewHolder(mine), 0);
        assertNull(cover.getDrawable());
    }

    @Test
    public void circleHomeJoinsQuitsPagesAndLeadsOn() {
        int owner = user();
        // Eleven circles by one owner, one more than the home list's first page holds, as the
        // load-more check below shows.
        for (int i = 0; i < 11; i++) {
            circle(owner, "t11h" + i);
        }
        me();
        MainActivity main = circlesTab();
        View home = page(main, CircleFragment.class);
        View list = home.findViewById(R.id.list);
        View first = row(list, 0);
        // Newest first, so the last circle created heads the list.
        assertEquals("t11h10", text(first, R.id.name));
        click(first, R.id.add_circle);
        toast("已加入圈子");
        // Joining turns the same button into the quit button, and quitting turns it back.
        assertEquals("退出圈子", text(first, R.id.add_circle));
        click(first, R.id.add_circle);
        toast("已退出圈子");
        assertEquals("加入圈子", text(first, R.id.add_circle));
        pullUp(home.findViewById(R.id.refresh_layout));
        // After loading more, the oldest circle appears at position 10, the eleventh row.
        assertEquals("t11h0", text(row(list, 10), R.id.name));

        // Row 0 of the recommend list is the entry that leads to the user's own circles.
        View mine = row(home.findViewById(R.id.recommend_list), 0);
        assertEquals("我的圈子", text(mine, R.id.name));
        mine.performClick();
        // next gives the screen started from main; its title shows that the entry opened the
        // user's circles.
        assertEquals("我的圈子", text(root(next(main)), R.id.title));
        click(home, R.id.search);
        assertTrue(next(main) instanceof CircleSearchActivity);
    }

    @Test
    public void searchRecommendsFindsAfterTypingShowsEmptyAndOpens() {
        int id = circle(user(), "搜索t11圈");
        me();
        CircleSearchActivity search = Robolectric.buildActivity(CircleSearchActivity.class).setup().get();
        View list = search.findViewById(R.id.list);
        // The recommendations load on their own when the screen opens.
        waitFor(() -> count(list) > 0);
        ((BaseListAdapter<?>) ((RecyclerView) list).getAdapter()).clear();
        click(search, R.id.refresh); // 换一批
        waitFor(() -> count(list) > 0);

        EditText box = search.findViewById(R.id.search);
        // A query that matches nothing must show the empty view and hide the recommendations.
        box.setText("无此t11圈");
        waitFor(() -> search.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.recommend_layout).getVisibility());
        // Two quick edits; only the last query's answer may decide the list, which must hold
        // exactly the one matching circle.
        box.setText("搜");
        box.setText("搜索t11");
        waitFor(() -> search.findViewById(R.id.empty_view).getVisibility() == View.GONE && count(list) == 1);
        row(list, 0).performClick();
        // The detail screen opened from the result carries that circle's id.
        assertEquals(id, ((CircleDetailActivity) next(search)).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void eachSearchEditEndsTheLastDelayAndLeavingEndsItsOwn() {
        me();
        // Timer threads that already exist, so the checks below only count this screen's.
        Set<Thread> before = timers();
        ActivityController<CircleSearchActivity> screen = Robolectric.buildActivity(CircleSearchActivity.class).setup();
        EditText box = screen.get().findViewById(R.id.search);
        // Every timer thread seen so far; a thread not in this set must belong to the latest edit.
        Set<Thread> seen = new HashSet<>(before);
        for (String text : new String[]{"t", "t2", "t26"}) {
            box.setText(text);
            waitFor(() -> !seen.containsAll(timers())); // this edit's delay has started
            seen.addAll(timers());
        }
        // After three edits exactly one new timer remains, so each edit ended the delay of the one
        // before it.
        waitFor(() -> timers().stream().filter(t -> !before.contains(t)).count() == 1);
        screen.pause().stop().destroy();
        // Destroying the screen must end the last delay too, leaving only the threads that were
        // there before.
        waitFor(() -> before.containsAll(timers()));
    }

    @Test
    public void myCirclesTabsPageAndOfferCreation() {
        // A circle owned by another user, joined through the API after logging in.
        int joined = circle(user(), "t11j");
        int me = me();
        for (int i = 0; i < 7; i++) {
            circle(me, "t11m" + i);
        }
        // Joined through the API, so the first tab lists this circle without any taps.
        call(api().joinCircle(me, joined));
        MainActivity main = circlesTab();
        View home = page(main, CircleFragment.class);
        row(home.findViewById(R.id.recommend_list), 0).performClick();
        MyCircleActivity mine = next(main);
        View list = mine.findViewById(R.id.list);
        assertEquals("t11j", text(row(list, 0), R.id.name));
        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Seven rows: the six newest own circles and the creation entry, which comes last.
        waitFor(() -> count(list) == 7);
        assertEquals("t11m6", text(row(list, 0), R.id.name));
        assertEquals("新建圈子", text(row(list, 6), R.id.name));
        pullUp(mine.findViewById(R.id.refresh_layout));
        // Loading more adds the seventh own circle, the oldest, after the creation entry.
        waitFor(() -> count(list) == 8);
        assertEquals("t11m0", text(row(list, 7), R.id.name));
        row(list, 6).performClick();
        assertTrue(next(mine) instanceof CreateCircleActivity);

        // The "more" button on the home page opens the same screen showing recommended circles.
        click(home, R.id.more);
        MyCircleActivity more = next(main);
        assertEquals("推荐圈子", text(root(more), R.id.title));
        waitFor(() -> count(more.findViewById(R.id.list)) > 0);
    }

    @Test
    public void createCircleChecksEachFieldThenShowsInMyCircles() throws Exception {
        int me = me();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so choosing the camera starts it without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreateCircleActivity start = Robolectric.buildActivity(CreateCircleActivity.class).setup().get();
        click(start, R.id.go_on);
        // The first screen starts the form for a result, so the form is built from that intent.
        ShadowActivity.IntentForResult form = shadowOf(start).getNextStartedActivityForResult();
        CreateCircleDetailActivity create = Robolectric.buildActivity(CreateCircleDetailActivity.class, form.intent).setup().get();
        click(create, R.id.cover_layout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 相机, then cancelled
        Intent shot = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The capture request must name an output Uri for the photo.
        assertTrue(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT) instanceof Uri);
        shadowOf(create).receiveResult(shot, Activity.RESULT_CANCELED, null);
        click(create, R.id.go_on);
        // The checks run in order: cover, name, introduction, address; each toast names the first
        // empty field.
        assertEquals("封面不能为空", ShadowToast.getTextOfLatestToast());
        // An image copied into the cache folder stands as the gallery pick.
        File png = new File(app.getCacheDir(), "cover.png");
        Files.copy(new File("stubs/server/data/media/head.png").toPath(), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        click(create, R.id.cover_layout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // 相册
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        click(create, R.id.go_on);
        assertEquals("圈子名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.name_edit)).setText("t11新圈");
        // "t11新圈" has five characters against a limit of eight.
        assertEquals("5/8", text(root(create), R.id.name_count));
        click(create, R.id.go_on);
        assertEquals("圈子介绍不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.introduce_edit)).setText("一起跑步");
        click(create, R.id.go_on);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        click(create, R.id.select_address);
        // Confirming the picker without choosing anything takes its first entries.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("北京北京市东城区", text(root(create), R.id.address));
        click(create, R.id.go_on);
        toast("圈子创建成功");
        // On success the form returns result code 200 and finishes.
        assertEquals(200, shadowOf(create).getResultCode());
        assertTrue(create.isFinishing());
        // Handing that 200 back to the first screen makes it finish as well.
        shadowOf(start).receiveResult(form.intent, 200, null);
        assertTrue(start.isFinishing());
        // The new circle heads the user's own circles.
        assertEquals("t11新圈", call(api().myCircle(me, 1, 1)).getData().get(0).getCirclename()); // 我创建的
    }

    @Test
    public void cameraCoverArrivesWhenTheFormWasRebuiltMeanwhile() throws Exception {
        int me = me();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<CreateCircleDetailActivity> form = Robolectric.buildActivity(CreateCircleDetailActivity.class).setup();
        click(form.get(), R.id.cover_layout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 相机
        Intent shot = shadowOf(form.get()).getNextStartedActivityForResult().intent;
        Uri photo = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written where the camera would save it, named by the last segment of the
        // output Uri, before the form is rebuilt.
        File taken = new File(FileUtils.getCameraPath(), photo.getLastPathSegment());
        Files.copy(new File("stubs/server/data/media/head.png").toPath(), taken.toPath());
        form.recreate(); // the system rebuilt the form while the camera was in front
        CreateCircleDetailActivity create = form.get();
        // The result reaches the new instance, which must still know where the photo lies.
        shadowOf(create).receiveResult(shot, Activity.RESULT_OK, null);
        ((EditText) create.findViewById(R.id.name_edit)).setText("t26拍照");
        ((EditText) create.findViewById(R.id.introduce_edit)).setText("封面是拍的");
        click(create, R.id.select_address);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        click(create, R.id.go_on);
        toast("圈子创建成功");
        String cover = call(api().myCircle(me, 1, 1)).getData().get(0).getCover();
        // Downloads the cover from the URL the server stored and compares it byte for byte.
        try (InputStream in = new URL(cover).openStream()) {
            assertArrayEquals(Files.readAllBytes(taken.toPath()), in.readAllBytes()); // the cover is the photo taken
        }
    }

    @Test
    public void circleDetailJoinsPublishesLikesCommentsAndOpensAPost() throws Exception {
        circle(user(), "t11d");
        me();
        MainActivity main = circlesTab();
        // The first circle row on the home list is this circle.
        row(page(main, CircleFragment.class).findViewById(R.id.list), 0).performClick();
        CircleDetailActivity detail = next(main);
        View d = root(detail);
        waitFor(() -> "t11d".equals(text(d, R.id.circle_name)));
        click(d, R.id.add_circle);
        waitFor(() -> "退出圈子".equals(text(d, R.id.add_circle)));
        click(d, R.id.publish);
        PublishActivity publish = next(detail);
        ((EditText) publish.findViewById(R.id.content)).setText("圈子动态t11");
        // Adds an image so the post has an image row to tap below.
        CommunityTest.pickImage(publish, publish.findViewById(R.id.publish_list));
        click(publish, R.id.publish);
        waitFor(publish::isFinishing);

        // Sorting by newest puts the new post in row 0.
        click(d, R.id.most_new);
        View list = detail.findViewById(R.id.list);
        click(row(list, 0), R.id.like);
        toast("点赞成功");
        assertEquals("1", text(row(list, 0), R.id.like_number));
        click(row(list, 0), R.id.comment_number);
        // The comment dialog's content holds a box whose first child is the text field and whose
        // second is the send button.
        ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) box.getChildAt(0)).setText("好圈子");
        box.getChildAt(1).performClick(); // 发送
        toast("评论成功");
        waitFor(() -> "1".equals(text(row(list, 0), R.id.comment_number)));
        // A real touch on the first image, so the image list's own touch handling opens the post.
        tap(((RecyclerView) row(list, 0).findViewById(R.id.image_list)).getChildAt(0));
        assertTrue(next(detail) instanceof HotDetailActivity);
        // Clicking the row itself also opens the post.
        click(row(list, 0), R.id.item);
        assertTrue(next(detail) instanceof HotDetailActivity);
    }

    /** Another user's circle with nine posts (first + 0 to first + 8), one more than a page; then logs in as a new user. */
    private static int circleOfNinePosts(String name, String first) {
        // Posts are made by the owner as the current user; me() runs last so the app acts as a
        // fresh user who owns nothing.
        int owner = user();
        int id = circle(owner, name);
        for (int i = 0; i < 9; i++) {
            post(owner, id, first + i);
        }
        me();
        return id;
    }

    @Test
    public void likeAfterLoadMoreMarksTheTappedPostAndKeepsTheList() {
        int id = circleOfNinePosts("t11p", "p");
        CircleDetailActivity detail = open(CircleDetailActivity.class, id);
        View list = detail.findViewById(R.id.list);
        // The first page shows eight posts; loading more brings the ninth.
        waitFor(() -> count(list) == 8);
        pullUp(detail.findViewById(R.id.refresh_layout));
        waitFor(() -> count(list) == 9);
        // Newest first, so row 1 holds the second newest post, p7.
        click(row(list, 1), R.id.like);
        toast("点赞成功");
        // The like must update the post in place, not reload the list back to its first page.
        assertEquals(9, count(list));
        AttentionBean liked = (AttentionBean) ((BaseListAdapter<?>) ((RecyclerView) list).getAdapter()).getItem(1);
        assertEquals("p7", liked.getContent());
        assertEquals(1, liked.getLike());
        assertEquals(1, liked.getCollect());
    }

    @Test
    public void circleDetailShownAgainAfterLoadMorePagesOnFromItsFirstPage() {
        int id = circleOfNinePosts("t26p", "r");
        ActivityController<CircleDetailActivity> screen = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("id", id)).setup();
        View list = screen.get().findViewById(R.id.list);
        // The first page, then load more, leaves the screen's paging one page ahead.
        waitFor(() -> count(list) == 8);
        pullUp(screen.get().findViewById(R.id.refresh_layout));
        waitFor(() -> count(list) == 9);
        screen.pause().stop(); // another screen in front
        ((BaseListAdapter<?>) ((RecyclerView) list).getAdapter()).clear();
        screen.restart().resume();
        waitFor(() -> count(list) > 0);
        // Coming back shows the first page alone, eight posts.
        assertEquals(8, count(list));
        pullUp(screen.get().findViewById(R.id.refresh_layout));
        waitFor(() -> count(list) == 9);
        // Loading more after that gives the second page again, ending with the oldest post, r0,
        // rather than an empty third page.
        assertEquals("r0", ((AttentionBean) ((BaseListAdapter<?>) ((RecyclerView) list).getAdapter()).getItem(8)).getContent());
    }

    @Test
    public void tapsBeforeTheServerAnswersWaitForItsData() {
        int other = user();
        int id = circle(other, "t26w");
        int me = me();
        Activity[] screens = new Activity[3];
        // All opens and taps happen while the server cannot answer, so each screen has none of its
        // data yet.
        beforeTheAnswers(() -> {
            screens[0] = open(CircleDetailActivity.class, id);
            click(screens[0], R.id.add_circle);
            screens[1] = open(GroupChatActivity.class, id);
            click(screens[1], R.id.chat);
            screens[2] = open(CircleMemberDetailActivity.class, other);
            click(screens[2], R.id.chat);
            click(screens[2], R.id.attention);
        });
        // The chat buttons started nothing while the data was missing.
        assertNull(shadowOf(screens[1]).getNextStartedActivity());
        assertNull(shadowOf(screens[2]).getNextStartedActivity());
        View d = root(screens[0]);
        // Once answers arrive, joining works as usual.
        waitFor(() -> "t26w".equals(text(d, R.id.circle_name)));
        click(d, R.id.add_circle);
        waitFor(() -> "退出圈子".equals(text(d, R.id.add_circle)));
        View m = root(screens[2]);
        waitFor(() -> text(m, R.id.name).length() > 0);
        assertEquals("关注", text(m, R.id.attention));
        // The early tap on follow sent nothing: the button still offers to follow and the user's
        // contacts are empty.
        assertTrue(call(api().getContact(me, 1)).getData().isEmpty());
        click(m, R.id.attention);
        waitFor(() -> "已关注".equals(text(m, R.id.attention)));
    }

    @Test
    public void groupChatEntryLeadsToTheMembersWhoCanBeFollowed() {
        int owner = user();
        int id = circle(owner, "t11n");
        // Joined through the API, so the group chat entry is open to this user.
        call(api().joinCircle(me(), id));
        CircleDetailActivity detail = open(CircleDetailActivity.class, id);
        click(detail, R.id.group_chat);
        GroupChatActivity group = next(detail);
        waitFor(() -> "t11n".equals(text(root(group), R.id.name)));
        click(group, R.id.chat);
        ConversationActivity chat = next(group);
        // The conversation targets the circle's group by its id.
        assertEquals(id + "", chat.getIntent().getData().getQueryParameter("targetId"));
        click(chat, R.id.detail);
        ChatDetailActivity chatDetail = next(chat);
        click(chatDetail, R.id.member);
        CircleMemberActivity members = next(chatDetail);
        View m = root(members);
        // The first member row shows the logged-in user's nickname.
        assertEquals(LoginUtil.getNickName(), text(row(members.findViewById(R.id.list), 0), R.id.name));
        // The admin block offers to follow the circle's owner.
        assertEquals("关注", text(m, R.id.admin_attention));
        click(m, R.id.admin_attention);
        waitFor(() -> "已关注".equals(text(m, R.id.admin_attention)));
        click(m, R.id.admin_layout);
        // Opening the admin block passes the owner's id to the member page.
        assertEquals(owner, next(members).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void ownMemberRowReusedForAnotherMemberOffersTheFollow() {
        int id = circle(user(), "t26m");
        // A second member besides the logged-in user, so the list holds exactly two.
        call(api().joinCircle(user(), id));
        int me = me();
        call(api().joinCircle(me, id));
        RecyclerView list = open(CircleMemberActivity.class, id).findViewById(R.id.list);
        waitFor(() -> count(list) == 2);
        // The server's order is not assumed: the position of the logged-in user's own row is
        // looked up.
        int mine = ((ChatMemberBean) ((BaseListAdapter<?>) list.getAdapter()).getItem(0)).getId() == me ? 0 : 1;
        View own = row(list, mine);
        // The follow button is hidden on one's own row.
        assertEquals(View.INVISIBLE, own.findViewById(R.id.attention).getVisibility());
        // Rebinding the same holder to the other member's position must show the button again.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(own), 1 - mine); // the list reuses the row
        assertEquals(View.VISIBLE, own.findViewById(R.id.attention).getVisibility());
    }

    @Test
    public void memberPageShowsPostsLikesFollowsFansAndChat() {
        int other = user();
        // The post is made inside the member's own circle so the member page lists it.
        post(other, circle(other, "t11q"), "成员动态t11");
        me();
        CircleMemberDetailActivity page = open(CircleMemberDetailActivity.class, other);
        View v = root(page);
        View list = page.findViewById(R.id.list);
        assertEquals("成员动态t11", text(row(list, 0), R.id.content));
        click(row(list, 0), R.id.like);
        toast("点赞成功");
        assertEquals("1", text(row(list, 0), R.id.like_number));
        click(v, R.id.attention);
        waitFor(() -> "已关注".equals(text(v, R.id.attention)));
        // The fans tab then lists exactly one fan, the logged-in user who just followed.
        click(v, R.id.fans_layout);
        waitFor(() -> count(list) == 1 && LoginUtil.getNickName().equals(text(row(list, 0), R.id.name)));
        click(v, R.id.chat);
        // The chat button starts a private conversation with the member.
        Uri uri = shadowOf(page).getNextStartedActivity().getData();
        assertEquals("/conversation/private", uri.getPath());
        assertEquals(other + "", uri.getQueryParameter("targetId"));
    }

    @Test
    public void partnersFollowLoadMoreRefreshAndOpenAMember() {
        // Ten extra users, so the partner list fills its first page of eight.
        for (int i = 0; i < 10; i++) {
            user();
        }
        me();
        MainActivity main = circlesTab();
        ((ViewPager) main.findViewById(R.id.tab_circle_pager)).setCurrentItem(1);
        View partners = page(main, PartnerFragment.class);
        View list = partners.findViewById(R.id.list);
        waitFor(() -> count(list) == 8);
        click(row(list, 0), R.id.attention);
        toast("关注成功");
        // Following removes that partner from the list.
        waitFor(() -> count(list) == 7);
        // The seven still shown; they must remain after the refresh below.
        List<Integer> shown = ids(list);
        pullUp(partners.findViewById(R.id.refresh_layout));
        waitFor(() -> count(list) > 7);
        // no page repeats a user: the ones shown keep their places after the follow
        assertEquals(count(list), new HashSet<>(ids(list)).size());
        ((BaseListAdapter<?>) ((RecyclerView) list).getAdapter()).clear();
        // The refresh reloads the first page, which must still hold the seven unfollowed partners.
        click(partners, R.id.refresh_button);
        waitFor(() -> count(list) == 8);
        assertTrue(ids(list).containsAll(shown));
        row(list, 0).performClick();
        assertTrue(next(main) instanceof CircleMemberDetailActivity);
    }

    @Test
    public void partnersLoadMoreThatFailsAsksForTheSamePageAgain() {
        // Sixteen users, so at least two full pages of partners exist.
        for (int i = 0; i < 16; i++) {
            user();
        }
        int me = me();
        MainActivity main = circlesTab();
        ((ViewPager) main.findViewById(R.id.tab_circle_pager)).setCurrentItem(1);
        View partners = page(main, PartnerFragment.class);
        View list = partners.findViewById(R.id.list);
        waitFor(() -> count(list) == 8);
        // Load more is started while the server holds back its answer, so the request times out
        // and the app shows its timeout toast.
        beforeTheAnswers(() -> {
            pullUp(partners.findViewById(R.id.refresh_layout));
            try {
                // Sleeps close to the app's timeout, so the wait for the toast below is short.
                Thread.sleep(9_000); // the app waits 10 s for an answer
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            toast("网络连接超时，请稍后重试");
        });
        // With the server answering again, a second pull must ask for page 2 once more.
        pullUp(partners.findViewById(R.id.refresh_layout));
        waitFor(() -> count(list) == 16);
        // Positions 8 to 15 must hold exactly page 2 as the API returns it, in order.
        assertEquals(call(api().getPartner(me, 2)).getData().stream().map(ChatMemberBean::getId).collect(Collectors.toList()),
                ids(list).subList(8, 16));
    }
}
