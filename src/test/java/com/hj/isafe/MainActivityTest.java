/*
 * Drives the main screen after a real login against the backend replacement: a worker's tab bar
 * and drawer, a leader's work tab, and logout. The helpers find the tab fragments by their
 * container id and check that exactly one of them is shown, so each step asserts which tab a click
 * left visible.
 */
package com.hj.isafe;

import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.hj.isafe.backend.Store;
import com.hj.isafe.ui.activity.login.LoginActivity;
import com.hj.isafe.ui.activity.msg.ClassMessageActivity;
import com.hj.isafe.ui.activity.msg.MessageXiTongActivity;
import com.hj.isafe.ui.activity.user.ShimingActivity;
import com.hj.isafe.ui.activity.user.UserActivity;
import com.hj.isafe.ui.activity.user.YiJianFanKuiActivity;
import com.hj.isafe.ui.activity.worklogging.MyKaoQinActivity;
import com.hj.isafe.ui.activity.worklogging.UserWorkHistoryActivity;
import com.hj.isafe.ui.activity.worklogging.WLPeiDaiActivity;
import com.hj.isafe.ui.fragment.Home1Fragment;
import com.hj.isafe.ui.fragment.Home2Fragment;
import com.hj.isafe.ui.fragment.Home31Fragment;
import com.hj.isafe.ui.fragment.Home4Fragment;
import com.hj.isafe.ui.fragment.HomeLeaderFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /** The fragments in the tab frame (Home4's own pages sit in the same manager). */
    private static List<Fragment> tabs(MainActivity main) {
        List<Fragment> tabs = new java.util.ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content) {
                tabs.add(f);
            }
        }
        return tabs;
    }

    private static Fragment visible(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : tabs(main)) {
            if (!f.isHidden()) {
                // Fails as soon as a second tab is found unhidden, so the result is the single
                // shown tab, or null when all are hidden.
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void workerGetsFourTabsAndTheDrawerStartsEachScreen() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        assertEquals(4, tabs(main).size());
        assertTrue(visible(main) instanceof Home1Fragment);
        // Tab 1 comes last, so the loop both visits every other tab and checks that the first can
        // be shown again.
        int[] ids = {R.id.main_tab2, R.id.main_tab3, R.id.main_tab4, R.id.main_tab1};
        Class<?>[] shown = {Home2Fragment.class, Home31Fragment.class, Home4Fragment.class, Home1Fragment.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(shown[i], visible(main).getClass());
        }

        DrawerLayout drawer = main.findViewById(R.id.main_drawer);
        click(main, R.id.home1_user_icon);
        // An 800x1280 bitmap gives the decor view somewhere to draw.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(800, 1280, android.graphics.Bitmap.Config.ARGB_8888));
        // Each round advances the looper by 20 ms and redraws, until the drawer reports open or
        // waitFor's 10 s limit fails the test.
        waitFor(() -> {
            // The drawer slides in frame by frame as the screen is drawn.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            main.getWindow().getDecorView().draw(canvas);
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        int[] entries = {R.id.menu_user, R.id.menu_shiming, R.id.menu_work_history, R.id.menu_kaoqin,
                R.id.menu_peidai, R.id.menu_xitong, R.id.menu_class_msg, R.id.menu_fankui};
        Class<?>[] screens = {UserActivity.class, ShimingActivity.class, UserWorkHistoryActivity.class,
                MyKaoQinActivity.class, WLPeiDaiActivity.class, MessageXiTongActivity.class,
                ClassMessageActivity.class, YiJianFanKuiActivity.class};
        // Each click should start one screen; started reads the next started intent, so the
        // entries are checked one at a time, in order.
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), started(main));
        }

        // Posted on the test thread; the main screen is expected to show Home4Fragment right
        // after, with no looper run in between.
        EventBus.getDefault().post(new com.hj.isafe.entity.BaseEventBus("anxuan2"));
        assertTrue(visible(main) instanceof Home4Fragment);
    }

    @Test
    public void leaderGetsTheLeaderWorkTab() throws Exception {
        // The same tab slot as the worker's third, but a leader login puts HomeLeaderFragment
        // there instead of Home31Fragment.
        MainActivity main = loginAs(Store.LEADER_TEL);
        click(main, R.id.main_tab3);
        assertTrue(visible(main) instanceof HomeLeaderFragment);
    }

    @Test
    public void logoutReturnsToLoginWithPreferencesCleared() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        // The login left exactly one session in the backend store; logout must remove it.
        assertEquals(1, backend.store.sessions.size());
        click(main, R.id.menu_logout);
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(main));
        // Logout must empty the login preferences, which loginAs filled with the number and
        // password.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("login", MODE_PRIVATE).getAll().isEmpty());
        assertTrue(backend.store.sessions.isEmpty());
        // The messaging client must report no signed-in user after logout.
        assertFalse(cn.jpush.im.android.api.JMessageClient.getMyInfo() != null);
    }
}
