/*
 * Tests the chat and message screens against TestServer and the stubbed IM store ImStore. Users
 * are registered or logged in through TestServer, screens are built with Robolectric, and
 * TestServer.next follows each navigation. Because messages arrive asynchronously, the tests wait
 * with waitFor until text shows up somewhere in a window, which texts collects from the whole view
 * tree, and send types into the conversation input and presses its send button. Every test uses
 * its own phone numbers, so accounts from one test never meet those from another.
 */
package com.bx.vigoseed;

import static com.bx.vigoseed.TestServer.api;
import static com.bx.vigoseed.TestServer.call;
import static com.bx.vigoseed.TestServer.next;
import static com.bx.vigoseed.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bx.vigoseed.mvp.ui.activity.ChatDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.CircleMemberActivity;
import com.bx.vigoseed.mvp.ui.activity.CircleMemberDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.GroupChatActivity;
import com.bx.vigoseed.mvp.ui.activity.HotDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.LoginActivity;
import com.bx.vigoseed.mvp.ui.activity.MainActivity;
import com.bx.vigoseed.mvp.ui.activity.MyMessageActivity;
import com.bx.vigoseed.mvp.ui.activity.NotifyMessageActivity;
import com.bx.vigoseed.rongyun.ConversationActivity;
import com.bx.vigoseed.utils.LoginUtil;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.stub.ImStore;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Chat and messages: the IM connection, private and group conversations, message lists, push, kicked offline. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void newFrame() {
        TestServer.enableClicks();
    }

    /**
     * Depth-first walk that gathers the text of every TextView under view, one per line; for
     * example, a TextView "a" next to a group holding "b" gives "a\nb\n". A view that is not a
     * ViewGroup stops the loop on its first check.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Finds the IM input panel by the id that RongExtension resolves for this activity, fills its
     * text field, then clicks every TextView among its first child's children whose text is "发送";
     * if none matches, nothing is sent and no error is raised.
     */
    static void send(Activity conversation, String text) {
        RongExtension input = conversation.findViewById(RongExtension.resolveId(conversation));
        input.getInputEditText().setText(text);
        for (int i = 0; i < ((ViewGroup) input.getChildAt(0)).getChildCount(); i++) {
            View button = ((ViewGroup) input.getChildAt(0)).getChildAt(i);
            if (button instanceof TextView && "发送".contentEquals(((TextView) button).getText())) {
                button.performClick();
            }
        }
    }

    @Test
    public void loginConnectsAndPrivateChatReachesTheList() {
        // The friend is only a chat partner; the second number is the one that logs in through the
        // screen.
        int friend = TestServer.register("13912000001", "secret1");
        TestServer.register("13912000002", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.phone)).setText("13912000002");
        ((TextView) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.login_button).performClick();
        // Login counts as done only when the app has a token and the IM connection reports a user;
        // that IM user id must equal the app's user id as a string.
        waitFor(() -> LoginUtil.getToken() != null && RongIM.getInstance().getCurrentUserId() != null);
        assertEquals(LoginUtil.getUserIDString(), RongIM.getInstance().getCurrentUserId());

        Intent member = new Intent().putExtra("id", friend);
        CircleMemberDetailActivity page = Robolectric.buildActivity(CircleMemberDetailActivity.class,
                member.setClass(login, CircleMemberDetailActivity.class)).setup().get();
        // Waits for the member's name to load before the chat button is tapped.
        waitFor(() -> ((TextView) page.findViewById(R.id.name)).getText().length() > 0);
        page.findViewById(R.id.chat).performClick();
        ConversationActivity chat = next(page);
        send(chat, "周末一起跑步吗");
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("周末一起跑步吗"));

        // Tab 0 of the message screen lists conversations, and the sent text must appear there as
        // the last message.
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class,
                new Intent(login, MyMessageActivity.class).putExtra("tab", 0)).setup().get();
        waitFor(() -> texts(messages.getWindow().getDecorView()).contains("周末一起跑步吗"));
    }

    @Test
    public void incomingMessageRaisesUnreadAndRedPoint() {
        int friend = TestServer.register("13912000009", "secret1");
        // The friend's nickname is what the conversation row and the chat title show later.
        String name = call(api().my(friend)).getData().getNickname();
        int me = TestServer.loginNewUser("13912000003");
        call(api().notifyDetail(me, 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Injects a private text message from the friend to this user, as if it had arrived from
        // the IM server.
        ImStore.sendAs("" + friend, Conversation.ConversationType.PRIVATE, String.valueOf(me), TextMessage.obtain("你好"));
        waitFor(LoginUtil::hadUnReadPrivate);
        waitFor(() -> main.findViewById(R.id.red_point_5).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tab_5).performClick();
        // Page 3 of the tab pager is the one that tab_5 selects (see StartTest); its view holds
        // the second red point.
        View mine = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.tab_vp)).getAdapter()).getItem(3).getView();
        waitFor(() -> mine.findViewById(R.id.red_point).getVisibility() == View.VISIBLE);

        // the conversation opens from its row under the row's name; once read, both points go
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class,
                new Intent(main, MyMessageActivity.class).putExtra("tab", 0)).setup().get();
        waitFor(() -> texts(messages.getWindow().getDecorView()).contains(name));
        ((ListView) ((ViewGroup) messages.getSupportFragmentManager().findFragmentById(R.id.subconversationlist)
                .getView()).getChildAt(0)).performItemClick(null, 0, 0);
        ConversationActivity chat = next(messages);
        assertEquals(name, ((TextView) chat.findViewById(R.id.title)).getText().toString());
        // Opening the conversation marks it read, and both red points must then be hidden.
        waitFor(() -> main.findViewById(R.id.red_point_5).getVisibility() == View.GONE
                && mine.findViewById(R.id.red_point).getVisibility() == View.GONE);
    }

    @Test
    public void groupChatNeedsMembershipAndLeadsToMembers() {
        int owner = TestServer.register("13912000004", "secret1");
        Map<String, String> circle = new HashMap<>();
        circle.put("uid", "" + owner);
        circle.put("circlename", "晨跑团");
        circle.put("content", "每天早上一起跑");
        circle.put("cover", "/media/cover_1.png");
        call(api().createCircle(circle));
        // The owner's first circle, on page 1 with page size 1, is the one just created.
        int circleId = call(api().myCircle(owner, 1, 1)).getData().get(0).getId();

        // Logs in a different user who has not joined the circle.
        TestServer.loginNewUser("13912000005");
        GroupChatActivity group = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class).putExtra("id", circleId))
                .setup().get();
        waitFor(() -> texts(group.getWindow().getDecorView()).contains("晨跑团"));
        group.findViewById(R.id.chat).performClick();
        ConversationActivity chat = next(group);
        send(chat, "可以加入吗");
        // A non-member's message to the group is answered in the conversation with a notice that
        // the circle must be joined first.
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("参与讨论需先加入圈子"));

        chat.findViewById(R.id.detail).performClick();
        ChatDetailActivity detail = next(chat);
        detail.findViewById(R.id.member).performClick();
        assertTrue(next(detail) instanceof CircleMemberActivity);
    }

    @Test
    public void messageTabsOpenThePostAndTheNotice() {
        // This user posts and another user comments, so the comment tab has a row that leads to
        // the post.
        int me = TestServer.loginNewUser("13912000006");
        int other = TestServer.register("13912000007", "secret1");
        Map<String, String> post = new HashMap<>();
        post.put("uid", "" + me);
        post.put("content", "第一次发帖");
        call(api().publish(post));
        // getDynamic with 3 lists this user's posts, and the only post is at index 0.
        int postId = call(api().getDynamic(me, 3)).getData().get(0).getId();
        Map<String, String> comment = new HashMap<>();
        comment.put("uid", "" + other);
        comment.put("aid", "" + postId);
        comment.put("content", "加油");
        call(api().comment(comment));

        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class).putExtra("tab", 1))
                .setup().get();
        RecyclerView comments = messages.findViewById(R.id.list2);
        // Row 0 of a RecyclerView exists only after the async load and layout, hence the wait
        // before clicking it.
        waitFor(() -> comments.getLayoutManager().findViewByPosition(0) != null);
        comments.getLayoutManager().findViewByPosition(0).performClick();
        assertTrue(next(messages) instanceof HotDetailActivity);

        // Switches to the notices list, which fills in the same way.
        messages.findViewById(R.id.notify).performClick();
        RecyclerView notices = messages.findViewById(R.id.list);
        waitFor(() -> notices.getLayoutManager().findViewByPosition(0) != null);
        notices.getLayoutManager().findViewByPosition(0).performClick();
        assertTrue(next(messages) instanceof NotifyMessageActivity);
    }

    @Test
    public void pushOpensMessagesAndKickedOfflineLogsOut() {
        TestServer.loginNewUser("13912000008");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Broadcasts the notification-opened action that the app's push receiver listens for,
        // limited to this package, carrying a notification id.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1));
        waitFor(() -> true);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MyMessageActivity.class.getName(), opened.getComponent().getClassName());
        // The opened message screen must start on tab 0, the conversation tab.
        assertEquals(0, opened.getIntExtra("tab", -1));

        // Simulates the IM server dropping this session; the app must log out, show the
        // other-device toast and start MainActivity.
        ImStore.kickOffline();
        waitFor(() -> !LoginUtil.isLogin());
        assertEquals("该账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(LoginUtil.isLogin());
    }
}
