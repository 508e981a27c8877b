/*
 * Checks where MainActivity sends the user at start-up: to the guide pages on a first run, to the
 * login screen once the guide has been seen, and to its own tabs when logged in. startedBy idles
 * the main looper so that posted navigation runs, then takes the intent of the next activity that
 * was started.
 */
package com.bx.vigoseed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bx.vigoseed.mvp.ui.activity.GuideActivity;
import com.bx.vigoseed.mvp.ui.activity.LoginActivity;
import com.bx.vigoseed.mvp.ui.activity.MainActivity;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: MainActivity routes to the guide, the login screen or its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void newFrame() {
        TestServer.enableClicks();
    }

    static Intent startedBy(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideOnceThenLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = startedBy(main);
        // MainActivity finishes itself when it routes away from the tabs.
        assertTrue(main.isFinishing());
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps to the fourth and last page without animation.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        View goOn = null;
        // The pager may keep neighbouring pages as children, so the loop checks that exactly one
        // go_on is visible; if none is, goOn stays null and the click below throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.go_on);
            if (button.getVisibility() == View.VISIBLE) {
                assertEquals(null, goOn);
                goOn = button;
            }
        }
        goOn.performClick();
        assertEquals(LoginActivity.class.getName(), startedBy(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // a later start goes straight to the login screen
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), startedBy(again).getComponent().getClassName());
    }

    @Test
    public void loggedInUserSeesTheTabs() {
        SharedPreUtils.getInstance().putBoolean("first", false);
        // With "first" cleared and the user logged in, MainActivity stays open on its tabs.
        LoginUtil.setLogin(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.isFinishing());
        ViewPager pager = main.findViewById(R.id.tab_vp);
        main.findViewById(R.id.tab_5).performClick();
        // tab_5 selects pager page 3 and is marked selected, while tab_1 is not.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_5).isSelected());
        assertFalse(main.findViewById(R.id.tab_1).isSelected());
    }
}
