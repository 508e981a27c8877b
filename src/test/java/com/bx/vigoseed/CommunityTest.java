/*
 * Runs the community features end to end under Robolectric: the hot, following and article feeds,
 * post and article detail, publishing with images and reminded friends, feedback, and following
 * and fans. Each test seeds data through api() with the post, comment and form helpers, switches
 * the acting user with loginNewUser or LoginUtil, then opens screens from MainActivity's tabs or
 * builds them directly and waits for their asynchronous loads. row forces a layout at a fixed size
 * so RecyclerView rows exist to click and read. pullUp fakes a drag gesture, and pickImage feeds a
 * PNG back through the image chooser's result path. Which user logged in last decides who acts on
 * the screens.
 */
package com.bx.vigoseed;

import static com.bx.vigoseed.TestServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.mvp.adapter.holder.HotListHolder;
import com.bx.vigoseed.mvp.bean.CommentBean;
import com.bx.vigoseed.mvp.bean.HotBean;
import com.bx.vigoseed.mvp.ui.activity.*;
import com.bx.vigoseed.photo_browse.ImageBrowseIntent;
import com.bx.vigoseed.photo_browse.ui.ImageBrowseActivity;
import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.LoginUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: the community jobs, through the app's screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Before
    public void newFrame() {
        TestServer.enableClicks();
    }

    /**
     * Pairs the arguments into a map, turning keys and values into strings with + "": form("uid",
     * 5, "type", 2) gives {uid=5, type=2}. An odd count throws ArrayIndexOutOfBoundsException at
     * kv[i + 1].
     */
    static Map<String, String> form(Object... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i] + "", kv[i + 1] + "");
        return map;
    }

    /** Publishes a post as uid; returns its id. */
    static int post(int uid, String content, String cover) {
        // The publish reply is not checked; the new post's id is read back instead.
        call(api().publish(form("uid", uid, "content", content, "cover", cover)));
        // Takes the first entry as the new post, relying on the list putting the newest post
        // first.
        return call(api().getDynamic(uid, 3)).getData().get(0).getId();
    }

    static void comment(int uid, int postId, int author) {
        // Comments "好" as uid on postId, passing the post's author as pid.
        call(api().comment(form("uid", uid, "aid", postId, "pid", author, "content", "好", "type", 2)));
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Accepts an Activity or a View; any other object fails the cast to View.
     */
    static void click(Object in, int id) {
        (in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id)).performClick();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    static int count(RecyclerView list) {
        // Gives -1 while no adapter is set, so a wait for 0 cannot pass before the list is filled.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Lays the screen out at 1080x1920 and returns the list's row at position. */
    static View row(RecyclerView list, int position) {
        // Measuring and laying out the whole root at exact sizes makes the layout manager place
        // its children; findViewByPosition still gives null for a position outside the laid-out
        // area.
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types into the open CommentDialog and sends. */
    static void typeComment(String text) {
        // Depends on the dialog's layout order: the content's first child is a box holding the
        // edit text at index 0 and the send view at index 1.
        ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) box.getChildAt(0)).setText(text);
        box.getChildAt(1).performClick();
    }

    /** Community tab page: 0 hot, 1 following, 2 articles. */
    static View communityPage(int page) {
        // A new MainActivity is built on each call, so pages from separate calls do not share
        // state.
        MainActivity main = main();
        click(main, R.id.tab_2);
        idle();
        ViewPager pager = main.findViewById(R.id.tab_community_pager);
        // false switches the page at once, without smooth scrolling, so one idle settles it.
        pager.setCurrentItem(page, false);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    /** The "我的" tab page. */
    static View myPage(MainActivity main) {
        click(main, R.id.tab_5);
        idle();
        // Index 3 of the main pager's adapter is the page this tab shows.
        return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.tab_vp)).getAdapter()).getItem(3).getView();
    }

    static void search(View page, String keywords) {
        EditText search = page.findViewById(R.id.search);
        search.setText(keywords);
        // Sending the search editor action runs the page's search listener, the same path as the
        // keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Pulls the list's refresh layout up at its end (load more). */
    static void pullUp(RecyclerView list) {
        // Scrolls to the last item; the following row call lays the list out so the scroll takes
        // effect before the drag.
        list.scrollToPosition(count(list) - 1);
        row(list, 0);
        long t = SystemClock.uptimeMillis();
        // The y values go 1500, 1400, 900, 900 at x 500, 50 ms apart: DOWN, two MOVEs and UP, an
        // upward drag of 600 px sent to the list's parent.
        int[] ys = {1500, 1400, 900, 900};
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            ((View) list.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, 500, ys[i], 0));
        }
    }

    /** Adds a PNG through the add tile and "相册". */
    static void pickImage(Activity screen, RecyclerView images) throws Exception {
        // Both permissions are granted up front so the chooser does not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File png = new File(screen.getCacheDir(), "pick.png");
        // Files.copy throws FileAlreadyExistsException if the target exists, so any file left by
        // an earlier run is removed first.
        png.delete();
        Files.copy(new File("stubs/server/data/media/head.png").toPath(), png.toPath());
        // The last row of the image list is the add tile.
        row(images, count(images) - 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Hands the started activity's request back with RESULT_OK and the PNG's file URI, as a
        // gallery would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The picked file must still match the source byte for byte after the screen has read it.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/media/head.png").toPath()), Files.readAllBytes(png.toPath()));
    }

    @Test
    public void hotPostsPageSearchOpenAndUpdateCommentCount() {
        int a = loginNewUser("13910000001");
        String key = "热帖" + a + "号";
        int newest = 0;
        // Eleven posts: the first page shows ten, leaving one for load-more to fetch.
        for (int i = 0; i < 11; i++) newest = post(a, key + i, "");
        View page = communityPage(0);
        RecyclerView list = page.findViewById(R.id.list);
        waitFor(() -> count(list) == 10);
        pullUp(list);
        waitFor(() -> count(list) > 10);

        ((BaseListAdapter<?>) list.getAdapter()).clear();
        search(page, key);
        waitFor(() -> count(list) == 11);
        // The comment is added after the list has loaded, so the row's count can only change once
        // the detail screen shows it.
        comment(a, newest, a);
        row(list, 0).performClick();
        HotDetailActivity detail = next((Activity) page.getContext());
        // Row 0 is the newest post, key + 10, since results come newest first.
        waitFor(() -> text(detail.findViewById(R.id.content)).equals(key + 10));
        assertEquals("1", text(detail.findViewById(R.id.comment_number)));
        detail.finish();
        idle();
        // After the detail screen finishes, the row shows the new count without a new search.
        assertEquals("1", text(row(list, 0), R.id.number));
    }

    @Test
    public void followingFeedLikeCommentOpenSearch() {
        int a = loginNewUser("13910000002");
        int postId = post(a, "关注的动态", "");
        int b = loginNewUser("13910000003");
        // b follows a, so b's following feed holds exactly a's post.
        call(api().attention(b, a));
        View page = communityPage(1);
        RecyclerView list = page.findViewById(R.id.list);
        waitFor(() -> count(list) == 1);

        click(row(list, 0), R.id.like);
        waitFor(() -> text(row(list, 0), R.id.like_number).equals("1"));
        click(row(list, 0), R.id.comment_number);
        typeComment("加油");
        waitToast("评论成功");
        assertEquals("1", text(row(list, 0), R.id.comment_number));

        click(row(list, 0), R.id.item);
        HotDetailActivity open = next((Activity) page.getContext());
        assertEquals(postId, open.getIntent().getIntExtra("id", -1));

        search(page, "无此动态");
        // An unmatched keyword must empty the feed.
        waitFor(() -> count(list) == 0);
    }

    @Test
    public void postDetailFollowLikeCommentAuthorOnlyReplyImages() {
        int a = loginNewUser("13910000004");
        int postId = post(a, "带图", "/media/head.png");
        // A second user views a's post, so follow and like act on someone else's post.
        loginNewUser("13910000005");
        HotDetailActivity detail = Robolectric.buildActivity(HotDetailActivity.class,
                new Intent().putExtra("id", postId)).setup().get();
        TextView attention = detail.findViewById(R.id.attention);
        waitFor(() -> text(detail.findViewById(R.id.content)).equals("带图"));
        assertEquals("关注", text(attention));

        attention.performClick();
        waitFor(() -> text(attention).equals("已关注"));
        click(detail, R.id.like);
        waitFor(() -> text(detail.findViewById(R.id.like_number)).equals("1"));
        click(detail, R.id.comment_number);
        typeComment("沙发");
        RecyclerView comments = detail.findViewById(R.id.comment_list);
        waitFor(() -> count(comments) == 1);

        click(row(comments, 0), R.id.like_icon);
        waitFor(() -> text(row(comments, 0), R.id.like_number).equals("1"));
        click(row(comments, 0), R.id.comment_number);
        // A commenter who is not the post's author is refused a reply with this toast.
        assertEquals("文章的发布人才能回复评论！", ShadowToast.getTextOfLatestToast());
        // Switches the acting user to the author, so the same click now opens the reply box.
        LoginUtil.setUserID(a);
        click(row(comments, 0), R.id.comment_number);
        typeComment("谢谢");
        waitFor(() -> text(row(comments, 0), R.id.comment_number).equals("1"));

        View cell = row(detail.findViewById(R.id.image_list), 0);
        ImageView picture = cell.findViewById(R.id.cover);
        assertTrue(picture.getHeight() > 0);
        // The image cell is expected to be square once laid out.
        assertEquals(picture.getWidth(), picture.getHeight());
        cell.performClick();
        ImageBrowseActivity browse = next(detail);
        assertEquals(1, ((ViewPager) browse.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(Constant.BASE_URL + "/media/head.png", browse.getIntent().getStringArrayListExtra(ImageBrowseIntent.PARAM_URL_GROUP).get(0));
        click(detail, R.id.head);
        assertEquals(a, ((CircleMemberDetailActivity) next(detail)).getIntent().getIntExtra("id", -1));
    }

    @Test
    public void postThatFailedToLoadIgnoresFollowHeadAndComment() {
        loginNewUser("13910000013");
        HotDetailActivity detail = Robolectric.buildActivity(HotDetailActivity.class,
                new Intent().putExtra("id", 999999)).setup().get();
        waitToast("动态不存在或已删除");
        for (int id : new int[]{R.id.attention, R.id.head, R.id.comment_number}) {
            click(detail, id);
            idle();
        }
        // The post never loaded, so none of these clicks may start an activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void postDetailRefreshWithFewerCommentGroups() {
        int b = register("13910000014", "secret1");
        int a = loginNewUser("13910000015");
        int postId = post(a, "评论少了", "");
        comment(b, postId, a);
        comment(b, postId, a);
        List<CommentBean> two = call(api().getMoreComment(a, postId)).getData();
        // The author replies to each comment, giving two comment groups.
        for (CommentBean c : two) call(api().commentReply(a, c.getId(), "谢谢"));
        HotDetailActivity detail = Robolectric.buildActivity(HotDetailActivity.class,
                new Intent().putExtra("id", postId)).setup().get();
        RecyclerView comments = detail.findViewById(R.id.comment_list);
        waitFor(() -> count(comments) == 2);
        // Both rows are laid out before the comments are deleted, so the refresh must handle fewer
        // groups than rows.
        assertNotNull(row(comments, 1));
        for (CommentBean c : two) call(api().deleteComment(b, c.getId()));
        click(detail, R.id.comment_number);
        typeComment("还在吗");
        // After the refresh only the new comment remains, at row 0.
        waitFor(() -> count(comments) == 1 && text(row(comments, 0), R.id.comment).equals("还在吗"));
    }

    @Test
    public void hotRowReboundBeforeItsCoverLoadedKeepsItsOwnCover() {
        // Called for its side effect before any cover is loaded.
        TestServer.get();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        HotListHolder holder = new HotListHolder();
        View view = holder.createItemView(new FrameLayout(screen));
        holder.initView();
        ImageView cover = view.findViewById(R.id.cover);
        HotBean square = new HotBean(), wide = new HotBean();
        square.setCover("/media/head.png");
        wide.setCover("/media/course1.png");
        holder.onBind(square, 0);
        // The square cover sizes the view square; that height is the value the last bind must
        // keep.
        waitFor(() -> cover.getLayoutParams().height == cover.getLayoutParams().width);
        int height = cover.getLayoutParams().height;
        holder.onBind(wide, 0);
        // The row is rebound to wide and then back to square before the wide cover has loaded.
        holder.onBind(square, 0);
        // the same load joins the wide cover's request while it runs, so its answer comes with the row's
        boolean[] wideLoaded = {false};
        Glide.with(screen).load(wide.getCover()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                wideLoaded[0] = true;
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        waitFor(() -> wideLoaded[0]);
        // The wide cover's answer has arrived, yet the row keeps the square cover's height.
        assertEquals(height, cover.getLayoutParams().height);
    }

    @Test
    public void articlesSearchOpenLikeCommentAndShare() {
        loginNewUser("13910000006");
        View page = communityPage(2);
        RecyclerView list = page.findViewById(R.id.list);
        waitFor(() -> count(list) > 0);
        search(page, "深蹲");
        waitFor(() -> count(list) == 1 && text(row(list, 0), R.id.title).startsWith("深蹲的五个常见错误"));
        row(list, 0).performClick();
        HadDetailActivity detail = next((Activity) page.getContext());
        waitFor(() -> text(detail.findViewById(R.id.title)).equals("深蹲的五个常见错误"));
        WebView body = detail.findViewById(R.id.webView);
        assertEquals(Constant.BASE_URL, shadowOf(body).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("膝盖内扣"));

        TextView likes = detail.findViewById(R.id.like_number);
        // Counts are read from the screen first, so the test holds whatever the article already
        // had.
        int liked = Integer.parseInt(text(likes)) + 1;
        click(detail, R.id.like_icon);
        waitFor(() -> text(likes).equals(liked + ""));
        TextView comments = detail.findViewById(R.id.comment_number);
        int commented = Integer.parseInt(text(comments)) + 1;
        EditText box = detail.findViewById(R.id.comment_box);
        box.setText("学到了");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> text(comments).equals(commented + ""));
        // The new comment is last in the list, at index commented - 1.
        View row = row(detail.findViewById(R.id.comment_list), commented - 1);
        click(row, R.id.like_status);
        waitFor(() -> text(row, R.id.like_number).equals("1"));

        click(detail, R.id.share);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.qq);
        waitToast("分享成功");
    }

    @Test
    public void articleThatFailedToLoadSendsAndSharesNothing() {
        loginNewUser("13910000016");
        HadDetailActivity detail = Robolectric.buildActivity(HadDetailActivity.class,
                new Intent().putExtra("aid", 999999)).setup().get();
        // Waits for the loading dialog to close, meaning the failed load has finished.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        EditText box = detail.findViewById(R.id.comment_box);
        box.setText("学到了");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Nothing was sent, so the text stays in the box.
        assertEquals("学到了", text(box));
        click(detail, R.id.share);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share == null || !share.isShowing());
    }

    @Test
    public void publishWithImageAndAtMostTenFriends() throws Exception {
        int[] friends = new int[11];
        // Eleven friends, one more than the reminder limit allows.
        for (int i = 0; i < 11; i++) friends[i] = register("139100001" + (10 + i), "secret1");
        int a = loginNewUser("13910000007");
        for (int friend : friends) call(api().attention(a, friend));
        MainActivity main = main();
        click(main, R.id.tab_3);
        PublishActivity publish = next(main);

        click(publish, R.id.remind_layout);
        RemindSelectActivity remind = next(publish);
        RecyclerView people = remind.findViewById(R.id.list);
        waitFor(() -> count(people) == 11);
        // Choosing the eleventh person brings up the limit toast.
        for (int i = 0; i < 11; i++) row(people, i).performClick();
        assertEquals("你最多可以提醒10位好友", ShadowToast.getTextOfLatestToast());
        click(remind, R.id.finish);
        // The remind screen's result is handed to the publish screen by hand, as the system would
        // on finishing.
        shadowOf(publish).receiveResult(remind.getIntent(), shadowOf(remind).getResultCode(), shadowOf(remind).getResultIntent());
        // Only ten reminded friends reach the publish screen.
        assertEquals(10, count(publish.findViewById(R.id.list)));

        pickImage(publish, publish.findViewById(R.id.publish_list));
        ((EditText) publish.findViewById(R.id.content)).setText("练完了");
        click(publish, R.id.publish);
        waitFor(publish::isFinishing);
        assertEquals(1, call(api().getDynamic(a, 3)).getData().get(0).getCover().size());
        // The first reminded friend gets one message about the post.
        assertEquals(1, call(api().messageWithMe(friends[0])).getData().getList().size());
    }

    @Test
    public void myPostsCommentThreadReply() {
        int b = register("13910000008", "secret1");
        int a = loginNewUser("13910000009");
        // b comments on a's new post, so a's thread has one comment to reply to.
        comment(b, post(a, "我的动态", ""), a);
        MainActivity main = main();
        click(myPage(main), R.id.dynamic);
        MyDynamicActivity mine = next(main);
        RecyclerView posts = mine.findViewById(R.id.list);
        waitFor(() -> count(posts) == 1);
        click(row(posts, 0), R.id.bottom);
        CommentListActivity thread = next(mine);
        RecyclerView comments = thread.findViewById(R.id.list);
        waitFor(() -> count(comments) == 1);
        click(row(comments, 0), R.id.comment_number);
        typeComment("谢谢");
        waitFor(() -> text(row(comments, 0), R.id.comment_number).equals("1"));
    }

    @Test
    public void feedbackWithAnImage() throws Exception {
        loginNewUser("13910000010");
        MainActivity main = main();
        click(myPage(main), R.id.proposal);
        ProposalActivity proposal = next(main);
        pickImage(proposal, proposal.findViewById(R.id.image_list));
        ((EditText) proposal.findViewById(R.id.content)).setText("加个夜间模式");
        click(proposal, R.id.submit);
        waitFor(proposal::isFinishing);
    }

    @Test
    public void addFriendFollowingAndFans() {
        int b = loginNewUser("13910000011");
        // The nickname contains b's id, so searching for it matches only b.
        call(api().updateInfo(form("uid", b, "nickname", "跑友" + b)));
        int a = loginNewUser("13910000012");
        View feed = communityPage(1);
        click(feed, R.id.add_friend);
        AddFriendActivity add = next((Activity) feed.getContext());
        RecyclerView people = add.findViewById(R.id.list);
        waitFor(() -> count(people) > 0);
        ((EditText) add.findViewById(R.id.search)).setText("跑友" + b);
        waitFor(() -> count(people) == 1);
        click(row(people, 0), R.id.attention);
        waitToast("关注成功");
        // The follow is checked through the API as well as the toast.
        assertEquals(b, call(api().getContact(a, 1)).getData().get(0).getPid());

        MainActivity main = main();
        View me = myPage(main);
        click(me, R.id.attention);
        AddFriendActivity following = next(main);
        RecyclerView followed = following.findViewById(R.id.list);
        waitFor(() -> count(followed) == 1);
        row(followed, 0).performClick();
        assertEquals(b, shadowOf(following).getNextStartedActivity().getIntExtra("id", -1));
        click(row(followed, 0), R.id.attention);
        // Unfollowing from the following list removes the row at once.
        waitFor(() -> count(followed) == 0);

        // b follows a, so a's fans list holds exactly one person.
        call(api().attention(b, a));
        click(me, R.id.fans);
        RecyclerView fans = ((Activity) next(main)).findViewById(R.id.list);
        waitFor(() -> count(fans) == 1);
    }
}
