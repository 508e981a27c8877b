/*
 * Drives a course from its detail screen to the share screen under Robolectric. The videos are
 * downloaded through the app's downloader and played in order with background music. The finish
 * screen then shows figures from the test server, followed by the medal and share screens; lesson
 * detail screens are checked too. Each video or music path is registered with ShadowMediaPlayer
 * before the player opens it, so the shadow decoder knows its length. The main looper is then
 * moved forward with run or drained with click, so posted work and playback timers fire. Each test
 * logs in with its own phone number.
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
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.vigoseed.mvp.bean.CourseListDetailBean;
import com.bx.vigoseed.mvp.bean.CoursePlayBean;
import com.bx.vigoseed.mvp.ui.activity.ActionListActivity;
import com.bx.vigoseed.mvp.ui.activity.CurseDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.CurseListDetailActivity;
import com.bx.vigoseed.mvp.ui.activity.CursePlayActivity;
import com.bx.vigoseed.mvp.ui.activity.FinishCourseActivity;
import com.bx.vigoseed.mvp.ui.activity.MyMedalActivity;
import com.bx.vigoseed.mvp.ui.activity.PublishActivity;
import com.bx.vigoseed.mvp.ui.activity.ShareCurseActivity;
import com.bx.vigoseed.mvp.bean.request.FinishCourseBean;
import com.bx.vigoseed.utils.Constant;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.MD5Util;
import com.bx.vigoseed.utils.SharedPreUtils;
import com.bx.vigoseed.videoplayer.QSVideoView;
import com.bx.vigoseed.videoplayer.Util;
import com.bx.vigoseed.widget.CustomVideoView;
import com.google.android.material.tabs.TabLayout;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.Extra;
import com.umeng.socialize.UMShareAPI;


import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Issue 7: a course downloads, plays, finishes with the server's result and is shared; lesson detail. */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayTest {

    /** ButterKnife drops clicks until its "enable again" post has run; a test that ended before it ran left them off. */
    @Before
    public void clicksEnabled() {
        TestServer.enableClicks();
    }

    /** The device's decoder knows each file that the player opens (ms long, ready after 10 ms). */
    private static void media(String path, int ms) {
        // The key must equal the data source the player is later given. For that reason callers
        // build the path exactly as the player builds its saved file path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new MediaInfo(ms, 10));
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that span.
     * Playback positions and completion events move forward only this way in these tests.
     */
    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The course's detail screen, loaded. */
    private static CurseDetailActivity openDetail(int cid) {
        // setup() takes the activity through create, start, resume and visible, so the screen has
        // issued its course request by the time it returns. The course id travels as the extra
        // "id".
        CurseDetailActivity detail = Robolectric.buildActivity(CurseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CurseDetailActivity.class).putExtra("id", cid)).setup().get();
        // The title is filled only when the server's course answer arrives. A non-empty title
        // therefore marks the screen as loaded.
        waitFor(() -> ((TextView) detail.findViewById(R.id.title)).length() > 0);
        return detail;
    }

    /** Course cid opened from its detail screen with "学习课程", its videos downloaded and the first playing. */
    private static CursePlayActivity startCourse(String phone, int cid) {
        int uid = TestServer.loginNewUser(phone);
        List<CoursePlayBean> videos = call(api().getCourseVideo(uid, cid)).getData();
        // Each video is registered under the local path the player saves it to: the course id as
        // directory, the MD5 of the URL as file name, mp4 as extension. Vertical files last 2000
        // ms and across files 3000 ms. Later checks tell which file is loaded by these durations.
        for (CoursePlayBean v : videos) {
            media(FileUtils.getVideoPath(cid + "", MD5Util.md5(v.getVertical_video()), "mp4"), 2000);
            media(FileUtils.getVideoPath(cid + "", MD5Util.md5(v.getAcross_video()), "mp4"), 3000);
        }
        CurseDetailActivity detail = openDetail(cid);
        // go_on is the study button on a loaded course. Clicking it starts the play screen, which
        // next() takes from the detail activity.
        click(detail.findViewById(R.id.go_on));
        CursePlayActivity play = next(detail);
        // The download panel is checked only once it is GONE. At that point the progress label
        // must read 100%.
        waitFor(() -> play.findViewById(R.id.download_layout).getVisibility() == View.GONE);
        assertEquals("100%", ((TextView) play.findViewById(R.id.progress_sign)).getText().toString());
        // Only the across files are checked here. Each must exist at its saved path with non-zero
        // length.
        for (CoursePlayBean v : videos) {
            assertTrue(FileUtils.getFile(FileUtils.getVideoPath(cid + "", MD5Util.md5(v.getAcross_video()), "mp4")).length() > 0);
        }
        // Files become ready 10 ms after opening, so 100 ms of looper time is enough for the first
        // video to be playing.
        run(100);
        assertTrue(((CustomVideoView) play.findViewById(R.id.video_view)).isPlaying());
        return play;
    }

    private static void click(View view) {
        // performClick leaves posted work pending. Idling the main looper runs it, including
        // ButterKnife's post that turns clicks back on, so the next click in a test is not
        // dropped.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void courseDownloadsPlaysInOrderAndFinishesWithTheServersResult() {
        // Course 1 has two videos, so the counter reads n/2. Pressing last on the first video, or
        // next on the second, only toasts and keeps the position.
        CursePlayActivity play = startCourse("13907000001", 1);
        assertEquals("1/2", text(play, R.id.video_list_number));
        click(play.findViewById(R.id.last));
        assertEquals("已经是第一个视频了", ShadowToast.getTextOfLatestToast());
        click(play.findViewById(R.id.next));
        assertEquals("2/2", text(play, R.id.video_list_number));
        click(play.findViewById(R.id.next));
        assertEquals("已经是最后一个视频了", ShadowToast.getTextOfLatestToast());
        click(play.findViewById(R.id.last));
        assertEquals("1/2", text(play, R.id.video_list_number));

        // The first vertical video is 2000 ms long and ready after 10 ms. So 2100 ms of looper
        // time ends it, and play moves on to the second video (2/2).
        run(2100);
        assertEquals("2/2", text(play, R.id.video_list_number));
        // The second track of the music list is registered at 60 s so it outlasts the rest of the
        // course. next_song in the settings dialog moves the selection from the first track to it.
        media(call(api().getMusic()).getData().get(1).getMusic(), 60000);
        click(play.findViewById(R.id.video_set));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.next_song));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.set_close));
        QSVideoView music = play.findViewById(R.id.bg_music);
        run(50);
        assertTrue(music.isPlaying());
        // Another 2100 ms ends the second and last video. The play screen then starts the finish
        // screen and the music is no longer playing.
        run(2100);
        FinishCourseActivity finish = next(play);
        assertFalse(music.isPlaying());
        // The finish figures come from the server's result: 2 actions, 15 kcal and a time of 4
        // seconds. The 4 seconds matches two 2000 ms vertical videos.
        waitFor(() -> text(finish, R.id.action_number).equals("2"));
        assertEquals("15", text(finish, R.id.kcal));
        assertEquals(Util.stringForSecond(4), text(finish, R.id.time));
    }

    @Test
    public void pauseSettingsFullscreenActionListAndCloseOnThePlayScreen() {
        // Pausing opens a dialog, and its video_start button resumes playback.
        CursePlayActivity play = startCourse("13907000002", 2);
        CustomVideoView video = play.findViewById(R.id.video_view);
        click(play.findViewById(R.id.pause));
        assertFalse(video.isPlaying());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.video_start));
        assertTrue(video.isPlaying());

        // The settings dialog pauses the video while it is open and names the first music track.
        // Each switch is stored as a true preference under its own key, and closing the dialog
        // resumes play.
        click(video.findViewById(R.id.video_set));
        Dialog set = ShadowDialog.getLatestDialog();
        assertFalse(video.isPlaying());
        assertEquals(call(api().getMusic()).getData().get(0).getName(), ((TextView) set.findViewById(R.id.song_name)).getText().toString());
        click(set.findViewById(R.id.guide_switch));
        click(set.findViewById(R.id.bg_switch));
        click(set.findViewById(R.id.set_close));
        assertTrue(SharedPreUtils.getInstance().getBoolean("guide_switch", false));
        assertTrue(SharedPreUtils.getInstance().getBoolean("bg_switch", false));
        assertTrue(video.isPlaying());

        // The position is taken after 500 ms of play. This lets the check after the fullscreen
        // switch require playback to continue at or past it rather than from zero.
        run(500);
        int position = video.getPosition();
        click(video.findViewById(R.id.fullscreen));
        run(50);
        // After the first tap, the mode is 101, the bottom bar is gone and the loaded file is the
        // 3000 ms across video. The second tap restores mode 100, the bar and the 2000 ms vertical
        // video.
        assertEquals(101, video.getCurrentMode());
        assertEquals(View.GONE, play.findViewById(R.id.bottom).getVisibility());
        assertTrue(video.getPosition() >= position);
        assertEquals(3000, video.getDuration());
        click(video.findViewById(R.id.fullscreen));
        run(50);
        assertEquals(100, video.getCurrentMode());
        assertEquals(View.VISIBLE, play.findViewById(R.id.bottom).getVisibility());
        assertEquals(2000, video.getDuration());

        // Opening the action list pauses playback. The list holds two rows, one per video of
        // course 2.
        click(video.findViewById(R.id.video_list));
        assertFalse(video.isPlaying());
        ActionListActivity actions = next(play);
        assertEquals(2, ((RecyclerView) actions.findViewById(R.id.list)).getAdapter().getItemCount());

        // Closing asks through a dialog, and choosing easy must finish the play screen.
        click(video.findViewById(R.id.video_close));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.easy));
        assertTrue(play.isFinishing());
    }

    @Test
    public void backDuringDownloadAsksAndLeaves() {
        TestServer.loginNewUser("13907000003");
        CurseDetailActivity detail = openDetail(3);
        click(detail.findViewById(R.id.go_on));
        // created only: the course's answer waits on the main looper, so its videos are still to download
        CursePlayActivity play = Robolectric.buildActivity(CursePlayActivity.class,
                shadowOf(detail).getNextStartedActivity()).create().get();
        // The activity is only created, so the key event is sent straight to onKeyDown. With the
        // download still pending, it must ask before leaving.
        play.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在下载视频，是否退出？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The positive button confirms leaving, after which the screen is finishing.
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(play.isFinishing());
    }

    @Test
    public void aFailedVideoDownloadIsToldAndLeavesThePlayScreen() {
        TestServer.loginNewUser("13907027004");
        // Course 99 does not exist, so the screen's own request ends with the not-found toast. The
        // test then hands getData a video list of its own.
        CursePlayActivity play = Robolectric.buildActivity(CursePlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CursePlayActivity.class).putExtra("cid", 99)).setup().get();
        waitFor(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        // a video list whose first file the server cannot deliver
        CoursePlayBean video = new CoursePlayBean();
        video.setVertical_video("/media/none.mp4");
        video.setAcross_video("/media/video_h.mp4");
        // getData starts downloading the given list. Once a file fails, the screen must toast the
        // failure and finish, which is what the wait below observes.
        play.getData(Collections.singletonList(video));
        waitFor(play::isFinishing);
        assertEquals("视频下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloaderFillsExactlyTheTargetFileOrReportsTheError() {
        // Downloads go into a dl folder under the app's files directory.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dl");
        Result ok = download(new File(dir, "v.mp4"), "/media/video_v.mp4");
        // A good download reports no error and the target's file Uri. The target ends up the same
        // length as the server's source file, and the last progress equals the total length.
        assertEquals(null, ok.error);
        assertEquals(Uri.fromFile(new File(dir, "v.mp4")), ok.path);
        assertEquals(new File("stubs/server/data/media/video_v.mp4").length(), new File(dir, "v.mp4").length());
        assertEquals(ok.length, ok.downloaded);

        // A missing source must report an error and leave no target file behind.
        Result missing = download(new File(dir, "x.mp4"), "/media/none.mp4");
        assertTrue(missing.error != null);
        assertFalse(new File(dir, "x.mp4").exists());
    }

    /** What one download reported, each callback checked to run on the main thread. */
    private static class Result extends DownloadListenerAdapter {
        /**
         * downloaded starts at -1 and length at 0. A download that never reports progress
         * therefore fails the downloaded == length check instead of passing it with 0 == 0.
         */
        long downloaded = -1, length;
        Throwable error;
        Uri path;

        @Override
        public void onProgress(String url, long downloaded, long length, long usedTime) {
            // Every listener callback must arrive on the main thread; the assertion fails the test
            // otherwise.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            this.downloaded = downloaded;
            this.length = length;
        }

        @Override
        public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
            assertTrue(Looper.getMainLooper().isCurrentThread());
            error = throwable;
            // download() waits for a non-null path, so path is assigned after error. Even a failed
            // download must hand back a path, or the wait never ends.
            this.path = path;
            return false;
        }
    }

    private static Result download(File target, String file) {
        TestServer.get();
        Result result = new Result();
        // setUniquePath(false) and setForceDownload(true) are set so the file is written at
        // exactly target on every run. The URL is the server's BASE_URL joined with the file path.
        DownloadImpl.getInstance().with(RuntimeEnvironment.getApplication()).target(target).setUniquePath(false)
                .setForceDownload(true).url(Constant.BASE_URL + file).enqueue(result);
        waitFor(() -> result.path != null);
        return result;
    }

    /** The finish screen of course 1 after the given lessons (ids, comma-ended) and seconds. */
    private static FinishCourseActivity openFinish(String vid, String time) {
        // vid lists lesson ids, each followed by a comma, for example "1,2," for lessons 1 and 2.
        // time is a number of seconds as text.
        FinishCourseBean bean = new FinishCourseBean();
        bean.setCid("1");
        bean.setVid(vid);
        bean.setTime(time);
        bean.setTitle("全身燃脂入门");
        return Robolectric.buildActivity(FinishCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinishCourseActivity.class).putExtra("data", bean)).setup().get();
    }

    @Test
    public void finishShowsLevelThenMedalsInTurnAndSharesTheCourse() {
        TestServer.loginNewUser("13907000004");
        // Lessons 1 and 2 with 600 s should show 2 actions and the time formatted by
        // Util.stringForSecond. Dialogs then come in turn: level, then the day medal, then the
        // time medal, each appearing after the previous one closes.
        FinishCourseActivity finish = openFinish("1,2,", "600");
        waitFor(() -> text(finish, R.id.action_number).equals("2"));
        assertEquals(Util.stringForSecond(600), text(finish, R.id.time));
        Dialog level = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) level.findViewById(R.id.sign)).getText().toString().startsWith("升级还需要"));
        click(level.findViewById(R.id.close));
        Dialog day = ShadowDialog.getLatestDialog();
        assertEquals("1天", ((TextView) day.findViewById(R.id.medal_name)).getText().toString());
        click(day.findViewById(R.id.close));
        Dialog time = ShadowDialog.getLatestDialog();
        // 600 s is 10 minutes, matching the time medal's name.
        assertEquals("10分钟", ((TextView) time.findViewById(R.id.medal_name)).getText().toString());
        // go_on on the last medal dialog opens the medal screen instead of just closing.
        click(time.findViewById(R.id.go_on));
        assertEquals(MyMedalActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());

        // publish starts the publish screen, and complete starts the share screen carrying the
        // course title.
        click(finish.findViewById(R.id.publish));
        assertEquals(PublishActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        click(finish.findViewById(R.id.complete));
        ShareCurseActivity share = next(finish);
        assertEquals("全身燃脂入门", text(share, R.id.title));
        click(share.findViewById(R.id.qq));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // getShares() keeps one string per share. The last entry names the platform, the title and
        // the course link, which ends in type1 and id 1.
        List<String> shares = UMShareAPI.get(share).getShares();
        assertEquals("QQ 全身燃脂入门 http://share.example/index.html#/type1?id=1", shares.get(shares.size() - 1));
    }

    @Test
    public void finishTakesNoCompleteTapWithoutItsResult() {
        TestServer.loginNewUser("13907027001");
        // With no lessons and 0 s, the screen toasts that no action is done. complete must then
        // start nothing and keep the screen open.
        FinishCourseActivity finish = openFinish("", "0");
        waitFor(() -> "还没有完成任何动作".equals(ShadowToast.getTextOfLatestToast()));
        click(finish.findViewById(R.id.complete));
        assertEquals(null, shadowOf(finish).getNextStartedActivity());
        assertFalse(finish.isFinishing());
    }

    /** A lesson whose detail the server does not deliver (no such lesson). */
    private static CurseListDetailActivity openMissingLesson() {
        // vid 99 has no detail on the server, so the screen stays empty unless a test passes data
        // to getData itself.
        return Robolectric.buildActivity(CurseListDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CurseListDetailActivity.class).putExtra("vid", 99)).setup().get();
    }

    @Test
    public void lessonDetailSharesNothingWithoutItsDetail() {
        TestServer.loginNewUser("13907027002");
        CurseListDetailActivity lesson = openMissingLesson();
        // With no detail loaded, share must open no popup window.
        click(lesson.findViewById(R.id.share));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void lessonStepWithoutAPictureShowsItsText() {
        int uid = TestServer.loginNewUser("13907027003");
        // Lesson 1's detail is fetched directly and its first step's image cleared. It is then
        // handed to the empty lesson screen, so that step has only its text to show.
        CourseListDetailBean info = call(api().getCourseListDetail(uid, 1)).getData();
        info.getDetail().get(0).setImgX(null);
        CurseListDetailActivity lesson = openMissingLesson();
        lesson.getData(info);
        RecyclerView steps = lesson.findViewById(R.id.train_detail_list);
        // Robolectric does no layout on its own. Measuring and laying out the list at 1080×1920
        // makes it create its first row.
        steps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        steps.layout(0, 0, 1080, 1920);
        assertEquals(info.getDetail().get(0).getDetail(), ((TextView) steps.getChildAt(0).findViewById(R.id.introduce)).getText().toString());
    }

    @Test
    public void lessonDetailShowsItsTextsPlaysItsPreviewAndShares() {
        int uid = TestServer.loginNewUser("13907000005");
        // Lesson 3's detail is fetched first, so its preview can be registered as media and its
        // texts compared. The screen itself is reached as row 0 of course 2's lesson tab.
        CourseListDetailBean info = call(api().getCourseListDetail(uid, 3)).getData();
        media(info.getImg(), 2000);
        CurseDetailActivity detail = openDetail(2);
        ((TabLayout) detail.findViewById(R.id.detail_tab)).getTabAt(1).select();
        RecyclerView list = detail.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.getChildAt(0));
        CurseListDetailActivity lesson = next(detail);
        waitFor(() -> text(lesson, R.id.name).equals(info.getVideo_name()));
        assertEquals(info.getProcedure(), text(lesson, R.id.procedure_text));
        assertEquals(info.getError(), text(lesson, R.id.error_text));
        assertEquals(info.getDetail().size(), ((RecyclerView) lesson.findViewById(R.id.train_detail_list)).getAdapter().getItemCount());
        // play starts the preview, and 50 ms later it must be playing.
        click(lesson.findViewById(R.id.play));
        run(50);
        assertTrue(((CustomVideoView) lesson.findViewById(R.id.video_view)).isPlaying());
        click(lesson.findViewById(R.id.share));
        // share opens a popup window, and its weixin_circle entry shares the lesson. The link
        // recorded last must end in type2 with id 3.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.weixin_circle));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        List<String> shares = UMShareAPI.get(lesson).getShares();
        assertTrue(shares.get(shares.size() - 1).endsWith("type2?id=3"));
        // back must finish the lesson screen.
        click(lesson.findViewById(R.id.back));
        assertTrue(lesson.isFinishing());
    }
}
