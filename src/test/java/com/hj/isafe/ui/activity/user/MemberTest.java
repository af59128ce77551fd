/*
 * Drives the department tab of the main screen and the member detail, alarm and chat screens
 * reached from its rows, against the test backend whose store, tasks, alarm lists and outages each
 * test sets up and reads back. Each test logs in, taps the tab and waits for the list to load
 * before it asserts. New screens are opened by taking the intent the current screen started and
 * building that activity with Robolectric. The backend's outage switches make the screens hit
 * error statuses and status 0, and the tests check that the failure toast appears and that later
 * loads still work.
 */
package com.hj.isafe.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hj.isafe.AppTest;
import com.hj.isafe.MainActivity;
import com.hj.isafe.R;
import com.hj.isafe.backend.Store;
import com.hj.isafe.backend.TaskApi;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.activity.msg.ClassMessageSoloActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberTest extends AppTest {

    /** Taps the view and starts the screen it opens. */
    private static <T extends Activity> T open(Activity from, View view, Class<T> cls) {
        // performClick returns true only when a click listener is attached, so a row or button
        // that does nothing fails here rather than at the intent check.
        assertTrue(view.performClick());
        // This takes the started intent off the screen's queue, so each call sees only the screen
        // started by this tap.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its loading starts before
        // the caller's waitFor.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A new member the leader entered into the department. */
    private void enter(String tel, String name) {
        // The new user gets the seed password's hash and joins the first department the store's
        // map iterates to, which is the list the tab shows in these tests.
        backend.store.join(backend.store.addUser(tel, name, Store.md5(Store.SEED_PASSWORD)),
                backend.store.depts.values().iterator().next());
    }

    @Test
    public void departmentTabListsTheMembersAndReloads() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        click(main, R.id.main_tab2);
        assertEquals("钢筋一班", text(main, R.id.title_1));
        assertEquals("城东安置房项目", text(main, R.id.title_2));
        waitFor(() -> rows(main, R.id.home2_rv) == 2);
        assertEquals("张班长", text(row(main, R.id.home2_rv, 0), R.id.msg_name));
        // The two rows differ in name colour, so the colour of each row's name view is checked
        // against a fixed value.
        assertEquals(0xFF909090, ((TextView) row(main, R.id.home2_rv, 0).findViewById(R.id.msg_name)).getCurrentTextColor());
        assertEquals("李工", text(row(main, R.id.home2_rv, 1), R.id.msg_name));
        assertEquals(0xFF49AED3, ((TextView) row(main, R.id.home2_rv, 1).findViewById(R.id.msg_name)).getCurrentTextColor());

        // Each entered member is followed by a different refresh trigger, so each trigger must add
        // exactly one row: 2 to 3 by the "home2shuaxin" event, 3 to 4 by "shuaxin", and 4 to 5 by
        // a pull.
        enter("13800000003", "王工");
        EventBus.getDefault().post(new BaseEventBus("home2shuaxin"));
        waitFor(() -> rows(main, R.id.home2_rv) == 3);
        enter("13800000004", "赵工");
        EventBus.getDefault().post(new BaseEventBus("shuaxin"));
        waitFor(() -> rows(main, R.id.home2_rv) == 4);
        enter("13800000005", "钱工");
        SwipeRefreshLayout sr = (SwipeRefreshLayout) main.findViewById(R.id.home2_rv).getParent();
        pull(sr);
        // The wait also needs the spinner stopped, so the pull is known to be fully done before
        // row 4 is read.
        waitFor(() -> rows(main, R.id.home2_rv) == 5 && !sr.isRefreshing());
        // The member entered last is read from the final row, index 4 of 5.
        assertEquals("钱工", text(row(main, R.id.home2_rv, 4), R.id.msg_name));
    }

    @Test
    public void departmentTabMemberDetailsAndAlarmsSurviveErrors() throws Exception {
        backend.outage("/dept/list", 500);
        MainActivity main = loginAs(Store.LEADER_TEL);
        click(main, R.id.main_tab2);
        waitForToast("请求失败");
        // The path moves from an error status to status 0, so both kinds of failure are seen on
        // the same list.
        backend.outage("/dept/list", 0);
        // The toast shadow is cleared first, so the toast read after the pull must come from that
        // refresh and not from the first load.
        ShadowToast.reset();
        SwipeRefreshLayout sr = (SwipeRefreshLayout) main.findViewById(R.id.home2_rv).getParent();
        pull(sr);
        waitFor(() -> !sr.isRefreshing());
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        // endOutages lifts every outage, so this pull is the first load that can succeed.
        backend.endOutages();
        pull(sr);
        waitFor(() -> rows(main, R.id.home2_rv) == 2);

        UserInfoActivity info = open(main, row(main, R.id.home2_rv, 1), UserInfoActivity.class);
        waitFor(() -> text(info, R.id.userinfo_name_tv).equals("李工"));
        // The alarm path fails before the alarm screen is built, so its first load already meets
        // the error.
        backend.outage("/aqm/alarms/", 500);
        ShadowToast.reset();
        UserGaoJinActivity alarms = open(info, info.findViewById(R.id.userinfo_sos_btn), UserGaoJinActivity.class);
        waitForToast("请求失败");
        backend.outage("/aqm/alarms/", 0);
        ShadowToast.reset();
        SwipeRefreshLayout alarmsSr = alarms.findViewById(R.id.sr);
        pull(alarmsSr);
        waitFor(() -> !alarmsSr.isRefreshing());
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());

        // The member's lookup gets an error status: the buttons wait for a member.
        backend.outage("/dept/user/", 500);
        ShadowToast.reset();
        UserInfoActivity failed = open(main, row(main, R.id.home2_rv, 1), UserInfoActivity.class);
        waitForToast("请求失败");
        // With the member lookup failed, none of the three buttons may start a screen, so the
        // started-activity queue stays empty.
        for (int button : new int[] {R.id.userinfo_sos_btn, R.id.userinfo_lbs_btn, R.id.userinfo_msg_btn}) {
            click(failed, button);
        }
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void memberDetailsShowTheMemberAlarmsAndOpenAChat() throws Exception {
        Store.User worker = backend.store.byTel(Store.WORKER_TEL);
        // As the leader's assignment leaves it.
        TaskApi.Task task = backend.tasks.tasks.get(0);
        // The worker gets a part in the first task and the task gets status 1, which makes that
        // task the one row the detail screen lists.
        TaskApi.Part part = new TaskApi.Part();
        part.userId = worker.id;
        task.parts.put(worker.id, part);
        task.status = 1;
        MainActivity main = loginAs(Store.LEADER_TEL);
        click(main, R.id.main_tab2);
        waitFor(() -> rows(main, R.id.home2_rv) == 2);

        UserInfoActivity info = open(main, row(main, R.id.home2_rv, 1), UserInfoActivity.class);
        waitFor(() -> text(info, R.id.userinfo_name_tv).equals("李工"));
        assertEquals("钢筋一班", text(info, R.id.userinfo_class_tv));
        assertEquals("城东安置房项目", text(info, R.id.userinfo_of_task_tv));
        assertEquals(1, rows(info, R.id.rv));
        assertEquals(task.name, text(row(info, R.id.rv, 0), R.id.userinfo_now_task_tv));

        UserGaoJinActivity alarms = open(info, info.findViewById(R.id.userinfo_sos_btn), UserGaoJinActivity.class);
        waitFor(() -> rows(alarms, R.id.userinfo_gaojin_rv) == 2);
        // The backend keeps the worker's alarms oldest first, so the entry at index 1 is the
        // newest and must fill row 0 of the list.
        long newest = backend.informs.alarms.get(worker.id).get(1);
        assertEquals("" + newest, text(row(alarms, R.id.userinfo_gaojin_rv, 0), R.id.item_time_tv));

        // The message button is shown for another member, and its chat intent carries that
        // member's name and phone number.
        assertEquals(View.VISIBLE, info.findViewById(R.id.userinfo_msg_btn).getVisibility());
        info.findViewById(R.id.userinfo_msg_btn).performClick();
        Intent chat = shadowOf(info).getNextStartedActivity();
        assertEquals(ClassMessageSoloActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("李工", chat.getStringExtra("name"));
        assertEquals(Store.WORKER_TEL, chat.getStringExtra("tel"));

        // The leader's own row has no message button, and no alarms.
        UserInfoActivity own = open(main, row(main, R.id.home2_rv, 0), UserInfoActivity.class);
        // Visibility is checked before the name loads, so it is set from the row that was tapped
        // and not from the later lookup.
        assertEquals(View.GONE, own.findViewById(R.id.userinfo_msg_btn).getVisibility());
        waitFor(() -> text(own, R.id.userinfo_name_tv).equals("张班长"));
        UserGaoJinActivity none = open(own, own.findViewById(R.id.userinfo_sos_btn), UserGaoJinActivity.class);
        waitFor(() -> rows(none, R.id.userinfo_gaojin_rv) == 0);
    }
}
