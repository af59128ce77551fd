/*
 * Robolectric tests of the messages tab's notice categories and of the notice screen each category
 * opens, run against AppTest's in-process fake backend. Each test logs in, reads or changes
 * backend.store, then drives views and waits on them or on the store, because loading finishes
 * after setup returns. categories() reads the tab's titles, and open() clicks a category and
 * builds the screen from the recorded intent. screen() builds the same screen straight from an
 * intent, for when the tab is not needed or the test must drive the lifecycle itself.
 */
package com.hj.isafe.ui.activity.msg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.hj.isafe.AppTest;
import com.hj.isafe.MainActivity;
import com.hj.isafe.R;
import com.hj.isafe.backend.Store;
import com.hj.isafe.backend.TaskApi;
import com.hj.isafe.ui.activity.AxPeixunActivity;
import com.hj.isafe.ui.activity.task.TaskFenPeiActivity;
import com.hj.isafe.ui.activity.task.TaskInfoActivity;
import com.hj.isafe.ui.fragment.Home1Fragment;
import com.hj.isafe.ui.fragment.Home4Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends AppTest {

    /**
     * Titles by notice type: type n has title CATEGORIES[n - 1]. So open(main, 2) looks for the
     * second entry, and each screen's title is checked against the same entry.
     */
    private static final String[] CATEGORIES = {"管理员消息", "安宣提示", "安全通知", "任务提示", "交底消息"};

    /** The titles of the notice categories the messages tab lists. */
    private static java.util.List<String> categories(MainActivity main) throws Exception {
        // Waits for the first load, so an empty list holds the wait instead of returning no
        // titles; the row count is read again on every pass of the loop.
        waitFor(() -> rows(main, R.id.home1_rv) > 0);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int p = 0; p < rows(main, R.id.home1_rv); p++) {
            titles.add(text(row(main, R.id.home1_rv, p), R.id.msg_title));
        }
        return titles;
    }

    /** Taps the category of the messages tab and starts the notice screen it opens. */
    private static MessageJiaoDiActivity open(MainActivity main, int type) throws Exception {
        // The title must be listed: indexOf gives -1 for a missing one, and no row exists at -1.
        // For the worker before any task notice, type 2 is found at position 1 of the four listed
        // titles.
        int position = categories(main).indexOf(CATEGORIES[type - 1]);
        assertTrue(row(main, R.id.home1_rv, position).performClick());
        // Robolectric only records the started intent; the screen is built from that same intent,
        // so the checked "type" extra is the one the screen reads.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageJiaoDiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("type", 0));
        MessageJiaoDiActivity screen = Robolectric.buildActivity(MessageJiaoDiActivity.class, intent).setup().get();
        // Waits until the list reports a count of zero or more; the outage test asserts -1 for a
        // list whose load failed.
        waitFor(() -> rows(screen, R.id.class_msg_rv) >= 0);
        return screen;
    }

    /** The notice screen of the type, opened without the messages tab. */
    private static ActivityController<MessageJiaoDiActivity> screen(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageJiaoDiActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MessageJiaoDiActivity.class, intent).setup();
    }

    /**
     * Counts from the fake store, so it reflects what the server side recorded and not what any
     * screen shows.
     */
    private int unread(Store.User user, int type) {
        int n = 0;
        for (Store.Inform i : backend.store.informs) {
            n += i.userId == user.id && i.type == type && !i.read ? 1 : 0;
        }
        return n;
    }

    @Test
    public void openingACategoryMarksItReadAndItsCountGoes() throws Exception {
        Store.User worker = backend.store.byTel(Store.WORKER_TEL);
        MainActivity main = loginAs(Store.WORKER_TEL);
        // No task notice has been sent to the worker yet: that category is not listed.
        assertEquals(java.util.Arrays.asList("管理员消息", "安宣提示", "安全通知", "交底消息"), categories(main));
        assertEquals("[您有5条未读消息]", text(row(main, R.id.home1_rv, 1), R.id.msg_conent));

        // Opening type 2 marks the worker's five notices of that type read, both in the store and
        // on the tab row, without the test reloading the tab.
        MessageJiaoDiActivity screen = open(main, 2);
        assertEquals("安宣提示", text(screen, R.id.title));
        // The store and the tab row are each awaited, since both change after the screen opens
        // rather than when open() returns.
        waitFor(() -> unread(worker, 2) == 0);
        waitFor(() -> text(row(main, R.id.home1_rv, 1), R.id.msg_conent).isEmpty());
        // Row 0 is the admin category, still at one unread, which the store count on the next line
        // confirms.
        assertEquals("[您有1条未读消息]", text(row(main, R.id.home1_rv, 0), R.id.msg_conent));
        assertEquals(1, unread(worker, 1));
        // Read marks are the worker's own.
        assertEquals(5, unread(backend.store.byTel(Store.LEADER_TEL), 2));
    }

    @Test
    public void eachCategoryListsItsNoticesAndRowsOpenWhatTheyName() throws Exception {
        Store.User worker = backend.store.byTel(Store.WORKER_TEL);
        // Its id goes into the notice's last argument and must come back as the taskId extra when
        // the row is clicked.
        TaskApi.Task task = backend.tasks.tasks.get(1);
        // As the leader's assignment of the task sends it (the assignment is tested with the task screens).
        backend.store.inform(worker.id, 4, 41, "任务提示", task.name, task.id);
        MainActivity main = loginAs(Store.WORKER_TEL);
        // Expected rows per type, indexed by type - 1: one notice of each kind except five for
        // type 2, the task notice included.
        int[] counts = {1, 5, 1, 1, 1};
        for (int type = 1; type <= 5; type++) {
            MessageJiaoDiActivity screen = open(main, type);
            assertEquals(CATEGORIES[type - 1], text(screen, R.id.title));
            assertEquals(counts[type - 1], rows(screen, R.id.class_msg_rv));
        }
        // Voice notices show their length.
        assertEquals("\"4", text(row(open(main, 1), R.id.class_msg_rv, 0), R.id.im_conent_av1));

        // 安宣: the training opens its detail, the rule the rules page of the publicity tab.
        MessageJiaoDiActivity anxuan = open(main, 2);
        // Row 2 of the 安宣 list is the training; clicking it passes the id of the store's first
        // training and finishes the notice screen.
        assertEquals("班前安全培训", text(row(anxuan, R.id.class_msg_rv, 2), R.id.im_conent_tv1));
        row(anxuan, R.id.class_msg_rv, 2).performClick();
        Intent training = shadowOf(anxuan).getNextStartedActivity();
        assertEquals(AxPeixunActivity.class.getName(), training.getComponent().getClassName());
        assertEquals(backend.store.trainings.get(0).id, training.getIntExtra("id", 0));
        assertTrue(anxuan.isFinishing());
        MessageJiaoDiActivity rules = open(main, 2);
        // The notice screen covers the main screen, as on a phone, until it closes.
        mainScreen.pause().stop();
        // Row 4 starts no activity: the notice screen finishes, and the main screen has switched
        // its tab once it resumes.
        row(rules, R.id.class_msg_rv, 4).performClick();
        assertTrue(rules.isFinishing());
        mainScreen.restart().start().resume();
        Fragment shown = null;
        // The fragment shown in the main content container is the one not hidden; the loop keeps
        // the last such match.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content && !f.isHidden()) {
                shown = f;
            }
        }
        assertTrue(shown instanceof Home4Fragment);

        // Task notices: the worker's new task opens its detail ...
        MessageJiaoDiActivity tasks = open(main, 4);
        assertEquals("您有一项新的任务，请查看：" + task.name, text(row(tasks, R.id.class_msg_rv, 0), R.id.im_conent_tv1));
        row(tasks, R.id.class_msg_rv, 0).performClick();
        Intent info = shadowOf(tasks).getNextStartedActivity();
        assertEquals(TaskInfoActivity.class.getName(), info.getComponent().getClassName());
        // The extra is a string, hence the comparison with "" + task.id.
        assertEquals("" + task.id, info.getStringExtra("taskId"));
        // ... and a task given to the department opens its assignment for the leader.
        MessageJiaoDiActivity given = open(loginAs(Store.LEADER_TEL), 4);
        // A fresh login as leader: one row per task in the fake backend, and row 0 opens the
        // assignment screen for tasks.get(0).
        assertEquals(backend.tasks.tasks.size(), rows(given, R.id.class_msg_rv));
        row(given, R.id.class_msg_rv, 0).performClick();
        Intent assign = shadowOf(given).getNextStartedActivity();
        assertEquals(TaskFenPeiActivity.class.getName(), assign.getComponent().getClassName());
        assertEquals("" + backend.tasks.tasks.get(0).id, assign.getStringExtra("taskId"));
    }

    @Test
    public void confirmingAVoiceNoticeMarksItReceived() throws Exception {
        Store.User worker = backend.store.byTel(Store.WORKER_TEL);
        MainActivity main = loginAs(Store.WORKER_TEL);
        // Admin message, safety notice and briefing: each row has its own adapter.
        for (int type : new int[]{1, 3, 5}) {
            MessageJiaoDiActivity screen = open(main, type);
            View row = row(screen, R.id.class_msg_rv, 0);
            assertEquals(View.VISIBLE, row.findViewById(R.id.item_isred_iv).getVisibility());
            assertTrue(row.findViewById(R.id.item_temp).performClick());
            waitFor(() -> row(screen, R.id.class_msg_rv, 0).findViewById(R.id.item_isred_iv).getVisibility() != View.VISIBLE);
            // With one notice per type, the last match the loop keeps is the one just confirmed.
            Store.Inform inform = null;
            for (Store.Inform i : backend.store.informs) {
                inform = i.userId == worker.id && i.type == type ? i : inform;
            }
            assertTrue(inform.received != 0);
            // Shown as received when the list is opened again.
            MessageJiaoDiActivity again = open(main, type);
            // The reopened list loads anew, so the hidden marker comes from the stored received
            // flag.
            assertTrue(row(again, R.id.class_msg_rv, 0).findViewById(R.id.item_isred_iv).getVisibility() != View.VISIBLE);
        }
    }

    @Test
    public void noticeListsSurviveAnErrorStatusAndALostNetwork() throws Exception {
        // The tab summary and every notice list fail with status 500 from the start, so the login
        // already shows the failure toast.
        backend.outage("/home/message", 500);
        backend.outage("/inform/list/", 500);
        MainActivity main = loginAs(Store.WORKER_TEL);
        waitForToast("请求失败");
        for (int type = 1; type <= 5; type++) {
            // Reset before each screen, so each wait sees that screen's own toast.
            ShadowToast.reset();
            MessageJiaoDiActivity screen = screen(type).get();
            waitForToast("请求失败");
            // -1 rather than 0: a failed load is told apart from the empty but successful task
            // list checked further down.
            assertEquals(-1, rows(screen, R.id.class_msg_rv));
        }
        // A lost connection stops the pull-to-refresh spinner.
        backend.outage("/home/message", 0);
        ShadowToast.reset();
        SwipeRefreshLayout sr = null;
        // Fragments other than Home1Fragment leave sr unchanged.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            sr = f instanceof Home1Fragment ? f.getView().findViewById(R.id.sr) : sr;
        }
        pull(sr);
        waitForToast("请求失败");
        assertFalse(sr.isRefreshing());

        // With outages over, the tab is pulled again so its categories load before open() reads
        // them below.
        backend.endOutages();
        pull(sr);
        // The worker has no task notice: the list opens empty.
        MessageJiaoDiActivity tasks = screen(4).get();
        waitFor(() -> rows(tasks, R.id.class_msg_rv) == 0);
        // Marking a category read meets an error status.
        backend.outage("/inform/read/", 500);
        ShadowToast.reset();
        open(main, 2);
        waitForToast("请求失败");
    }

    @Test
    public void aVoiceNoticeStaysUnreceivedOnAnErrorStatusAndStopsWithItsScreen() throws Exception {
        loginAs(Store.WORKER_TEL);
        // Confirming fails on the server, yet the audio still plays, and the marker must stay
        // visible.
        backend.outage("/inform/received", 500);
        // Admin message, safety notice and briefing: each list has its own adapter and player.
        for (int type : new int[]{1, 3, 5}) {
            ActivityController<MessageJiaoDiActivity> screen = screen(type);
            waitFor(() -> rows(screen.get(), R.id.class_msg_rv) == 1);
            BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) screen.get().findViewById(R.id.class_msg_rv)).getAdapter();
            // The item type is reached only by reflection; its audio URL is registered with the
            // media player shadow as 4000 ms long with no preparation delay.
            String audio = ReflectionHelpers.callInstanceMethod(adapter.getItem(0), "getContent_audio");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(audio)),
                    new ShadowMediaPlayer.MediaInfo(4000, 0));
            ShadowToast.reset();
            assertTrue(row(screen.get(), R.id.class_msg_rv, 0).findViewById(R.id.item_temp).performClick());
            waitForToast("请求失败");
            assertEquals(View.VISIBLE, row(screen.get(), R.id.class_msg_rv, 0).findViewById(R.id.item_isred_iv).getVisibility());

            // The adapter's player must reach READY before the screen is destroyed, so IDLE
            // afterwards shows that the teardown stopped it rather than that it never started.
            SimpleExoPlayer player = ReflectionHelpers.getField(adapter, "player");
            waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
            screen.pause().stop().destroy();
            assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        }
    }
}
