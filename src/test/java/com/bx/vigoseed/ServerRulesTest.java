/*
 * Checks server rules that the app's features depend on, calling the API straight through api()
 * and call() without any screens. Registration needs the code sent to that phone and refuses a
 * repeat, and login checks the password. Finishing a course adds to the day's history and the
 * ranking, a second like undoes the first, and following someone adds the follower to that
 * person's fans.
 */
package com.bx.vigoseed;

import static com.bx.vigoseed.TestServer.api;
import static com.bx.vigoseed.TestServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.mvp.bean.CourseFinishBean;
import com.bx.vigoseed.mvp.bean.CoursePlayBean;
import com.bx.vigoseed.mvp.bean.HistoryPackage;
import com.bx.vigoseed.mvp.bean.LoginResultBean;
import com.bx.vigoseed.mvp.bean.MyFansBean;
import com.bx.vigoseed.mvp.bean.RankInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The replacement server's rules that the app's jobs rest on, through the app's own HttpUtil. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {

    @Test
    public void registerNeedsTheSentCodeAndLoginChecksThePassword() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", "13900000001");
        map.put("password", "secret1");
        // A code that was never sent to this phone, so registration must fail and give a message.
        map.put("smsCode", "123456");
        BaseResponse<String> noCode = call(api().register(map));
        assertNotEquals(200, noCode.getCode());
        assertTrue(noCode.getMsg().length() > 0);

        call(api().getMesCode("13900000001"));
        map.put("smsCode", TestServer.get().lastSmsCode("13900000001"));
        assertEquals(200, call(api().register(map)).getCode());
        // Sending the same form again must be refused, since the phone is already registered.
        assertNotEquals(200, call(api().register(map)).getCode());

        assertNotEquals(200, call(api().login("13900000001", "wrong-pass")).getCode());
        BaseResponse<LoginResultBean> login = call(api().login("13900000001", "secret1"));
        assertEquals(200, login.getCode());
        // The first login of a new account reports states "1", which GuideSetupTest relies on to
        // enter the wizard.
        assertEquals("1", login.getData().getStates());
    }

    @Test
    public void finishingACourseCountsInHistoryAndRanks() {
        int uid = TestServer.register("13900000002", "secret2");
        // The vid field is the comma-joined ids of all of course 1's videos; for example, ids 3, 4
        // and 5 give "3,4,5".
        List<CoursePlayBean> videos = call(api().getCourseVideo(uid, 1)).getData();
        StringBuilder vid = new StringBuilder();
        for (CoursePlayBean video : videos) {
            vid.append(vid.length() == 0 ? "" : ",").append(video.getId());
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + uid);
        map.put("cid", "1");
        map.put("vid", vid.toString());
        map.put("time", "300");
        CourseFinishBean finish = call(api().finishVideo(map)).getData();
        assertTrue(finish.getFat() > 0);

        HistoryPackage day = call(api().historyList(uid, 1)).getData();
        // The day's kcal must equal the fat that the finish call reported, with exactly one
        // history entry.
        assertEquals(finish.getFat(), day.getKcal());
        assertEquals(1, day.getList().size());

        boolean ranked = false;
        for (RankInfoBean row : call(api().rankList(uid, 1, 1)).getData().getList()) {
            // |= keeps the flag true once any row matches both this uid and that fat value.
            ranked |= row.getUid() == uid && row.getFat() == finish.getFat();
        }
        assertTrue(ranked);
    }

    @Test
    public void likeTogglesAndFollowShowsInFans() {
        int author = TestServer.register("13900000003", "secret3");
        int reader = TestServer.register("13900000004", "secret4");
        Map<String, String> post = new HashMap<>();
        post.put("uid", "" + author);
        post.put("title", "晨跑");
        post.put("content", "今天跑了五公里");
        assertEquals(200, call(api().publish(post)).getCode());
        int id = call(api().getDynamic(author, 3)).getData().get(0).getId();

        call(api().likeCircle(reader, id));
        assertEquals(1, call(api().hotDetail(reader, id)).getData().getLike());
        // Liking a second time removes the like, taking the count from 1 back to 0.
        call(api().likeCircle(reader, id));
        assertEquals(0, call(api().hotDetail(reader, id)).getData().getLike());

        call(api().attention(reader, author));
        // getContact with 2 lists the author's fans, and the reader must be the only one.
        List<MyFansBean> fans = call(api().getContact(author, 2)).getData();
        assertEquals(1, fans.size());
        assertEquals(reader, fans.get(0).getUid());
    }
}
