/*
 * Drives the main screen's publicity tab through Robolectric against a test backend whose store
 * the tests seed and then inspect. It covers the announcement, training and rule pages, their
 * detail and search screens, and navigation by EventBus notices. Helpers open a page by tapping
 * its tab title, then let the main looper run a frame at a time until that page's RecyclerView has
 * children. Rows are then fetched by adapter position after scrolling. Each test logs in as the
 * worker, acts on rows, and checks both the shown text and the store, for example the signed sets.
 * Failures come from backend.outage for a path prefix and status, or from stopping the backend.
 */
package com.hj.isafe.ui.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.exoplayer2.Player;
import com.hj.isafe.AppTest;
import com.hj.isafe.MainActivity;
import com.hj.isafe.R;
import com.hj.isafe.backend.Store;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.activity.AnXuanSearchActivity;
import com.hj.isafe.ui.activity.AxPeixunActivity;
import com.hj.isafe.ui.adapter.AnXuanSearchAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublicityTest extends AppTest {

    /** Lets a frame pass, so that shown views are laid out and their lists fill. */
    private static void frame() {
        // Advancing the paused main looper's clock by 20 ms runs the tasks due in that time, such
        // as layout passes and results posted back from background work. Polling loops call this
        // so each check sees fresh views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static <T extends Fragment> T page(MainActivity main, Class<T> cls) {
        // Only fragments in the activity's own manager are scanned, and the first instance of cls
        // wins. Null means none is attached yet, which rows treats as not ready.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** Opens the publicity tab, taps the title of page index and returns that page's list once it has rows. */
    private static RecyclerView list(MainActivity main, int index, Class<? extends Fragment> cls) throws Exception {
        // The bottom tab is selected before the sliding tab's title is tapped. The tests pair
        // index 0 with announcements, 1 with trainings and 2 with rules.
        click(main, R.id.main_tab4);
        ((SlidingTabLayout) main.findViewById(R.id.home4_sliding_tab)).getTitleView(index).performClick();
        return rows(main, cls);
    }

    private static RecyclerView rows(MainActivity main, Class<? extends Fragment> cls) throws Exception {
        // Each poll lets one frame pass, then requires the fragment to be attached, its view
        // created and its list to have at least one laid-out child. Any of these can still be
        // missing right after the tab tap.
        waitFor(() -> {
            frame();
            Fragment f = page(main, cls);
            return f != null && f.getView() != null
                    && ((RecyclerView) f.getView().findViewById(R.id.anxuan_rv)).getChildCount() > 0;
        });
        // The fragment is looked up again because the polling lambda yields only a boolean.
        return page(main, cls).getView().findViewById(R.id.anxuan_rv);
    }

    private static View row(RecyclerView list, int position) {
        // A frame must pass after scrolling so the holder for position is bound.
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and
        // .itemView would then throw.
        list.scrollToPosition(position);
        frame();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Object field(Object owner, Class<?> cls, String name) throws Exception {
        // getDeclaredField sees only fields declared on cls itself, not inherited ones. For that
        // reason callers name the declaring class, such as ProgressDialog.class, rather than
        // passing the object's runtime class.
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static int background(View row) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so callers can
        // compare it with R.mipmap ids.
        return shadowOf(row.findViewById(R.id.qiandao_temp).getBackground()).getCreatedFromResId();
    }

    private static AxPeixunActivity openTraining(MainActivity main, RecyclerView list, int position) throws Exception {
        row(list, position).performClick();
        // Robolectric records started activities instead of launching them. The intent is taken
        // from the shadow's queue and consumed, and the detail screen is then built and set up by
        // hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AxPeixunActivity.class.getName(), intent.getComponent().getClassName());
        AxPeixunActivity detail = Robolectric.buildActivity(AxPeixunActivity.class, intent).setup().get();
        // The title field fills only once the detail request has answered, so waiting on it means
        // the screen holds server data.
        waitFor(() -> !text(detail.getWindow().getDecorView(), R.id.zhuti).isEmpty());
        return detail;
    }

    @Test
    public void announcementPlaysItsAudioAndIsSignedRead() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        Store.User worker = backend.store.byTel(Store.WORKER_TEL);
        // Announcement 0 is the one with audio; the row below it is asserted to hide its voice
        // view.
        Store.Publicity spoken = backend.store.announcements.get(0);
        // The device's media player knows the served clip (and nothing else).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.fileUrl(spoken.file)),
                new ShadowMediaPlayer.MediaInfo(spoken.duration * 1000, 0));
        RecyclerView list = list(main, 0, AnXuan1Fragment.class);
        View row = row(list, 0);
        assertEquals(spoken.title, text(row, R.id.item_anxuan_title));
        assertEquals("未读", text(row, R.id.receive_status));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_anxuan_voice).getVisibility());

        TextView voice = row.findViewById(R.id.item_anxuan_voice);
        // The duration is shown in seconds with a trailing double quote, so a clip of 12 reads
        // 12".
        assertEquals(spoken.duration + "\"", voice.getText().toString());
        voice.performClick();
        // Tapping the voice view both plays the clip and signs the announcement as read.
        waitFor(() -> "已读".equals(text(row, R.id.receive_status)));
        assertTrue(spoken.signed.contains(worker.id));
        // The adapter's private player field is read reflectively. STATE_READY shows that the
        // tapped clip was prepared.
        Player player = (Player) field(list.getAdapter(), list.getAdapter().getClass(), "player");
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY);

        // A pull on the list reloads it from the backend.
        RecyclerView.Adapter before = list.getAdapter();
        SwipeRefreshLayout sr = page(main, AnXuan1Fragment.class).getView().findViewById(R.id.sr);
        pull(sr);
        waitFor(() -> {
            frame();
            return list.getAdapter() != before && list.getChildCount() > 0;
        });
        // After the reload, the read status comes from the backend: only row 0 was signed, so row
        // 1 still reads unread.
        assertEquals("已读", text(row(list, 0), R.id.receive_status));
        assertEquals("未读", text(row(list, 1), R.id.receive_status));
    }

    @Test
    public void announcementRowsKeepTheirAudioAndLeavingReleasesThePlayer() throws Exception {
        Store.Publicity spoken = backend.store.announcements.get(0);
        // Rows without audio come first, so the rows scrolled away are reused for the spoken one.
        for (int i = 0; i < 10; i++) {
            Store.Publicity silent = new Store.Publicity();
            silent.id = backend.store.nextId();
            silent.title = "安全须知" + i;
            silent.content = "进场必须佩戴安全帽。";
            silent.date = spoken.date;
            backend.store.announcements.add(0, silent);
        }
        MainActivity main = loginAs(Store.WORKER_TEL);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.fileUrl(spoken.file)),
                new ShadowMediaPlayer.MediaInfo(spoken.duration * 1000, 0));
        RecyclerView list = list(main, 0, AnXuan1Fragment.class);
        // Scrolling 50 px per frame, rather than jumping, moves rows through recycling. The holder
        // that ends up showing position 10 is therefore likely a reused silent row, and its voice
        // view must still become visible.
        while (list.findViewHolderForAdapterPosition(10) == null) {
            list.scrollBy(0, 50);
            frame();
        }
        View row = list.findViewHolderForAdapterPosition(10).itemView;
        TextView voice = row.findViewById(R.id.item_anxuan_voice);
        assertEquals(View.VISIBLE, voice.getVisibility());

        // An error status on the sign request leaves the row unread.
        backend.outage("/safe/aqxg/sign/", 500);
        voice.performClick();
        waitForToast("请求失败");
        assertEquals("未读", text(row, R.id.receive_status));
        // Leaving the screen releases the player the tap started.
        Player player = (Player) field(list.getAdapter(), list.getAdapter().getClass(), "player");
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
        // mainScreen drives the main activity's lifecycle, and destroying it must return the
        // player to STATE_IDLE.
        mainScreen.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void listsSurviveAnErrorStatusAndALostNetwork() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        List<Class<? extends Fragment>> pages = Arrays.asList(AnXuan1Fragment.class, AnXuan2Fragment.class, AnXuan3Fragment.class);
        for (int i = 0; i < pages.size(); i++) {
            // All three pages are opened in turn first, so each has a view and a refresh layout
            // before the outages.
            list(main, i, pages.get(i));
        }
        for (Class<? extends Fragment> cls : pages) {
            SwipeRefreshLayout sr = page(main, cls).getView().findViewById(R.id.sr);
            for (int status : new int[] {500, 0}) {
                backend.outage("/safe/", status);
                // The toast record is cleared each round, so the wait can only be satisfied by
                // this round's toast, not the previous one.
                ShadowToast.reset();
                // A pull on the list, answered with an error status, then not at all.
                pull(sr);
                // Both conditions are needed: the spinner must stop even on failure, and the
                // failure must be reported.
                waitFor(() -> !sr.isRefreshing() && "请求失败".equals(ShadowToast.getTextOfLatestToast()));
            }
        }
    }

    @Test
    public void trainingOpensItsDetailAndSignsIn() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        Store.User worker = backend.store.byTel(Store.WORKER_TEL);
        Store.Publicity open = backend.store.trainings.get(0);
        RecyclerView list = list(main, 1, AnXuan2Fragment.class);
        assertEquals(open.title, text(row(list, 0), R.id.item_peixun_title));
        // The seeded trainings differ: 0 is open for signing and 1 has not started, which the row
        // backgrounds reflect.
        assertEquals(R.mipmap.qiandaozhong, background(row(list, 0)));
        assertEquals(R.mipmap.weikaishi, background(row(list, 1)));

        AxPeixunActivity detail = openTraining(main, list, 0);
        View screen = detail.getWindow().getDecorView();
        assertEquals(open.title, text(screen, R.id.zhuti));
        assertEquals(open.content, text(screen, R.id.address));
        assertEquals(open.releaser, text(screen, R.id.zuzhizhe));
        assertEquals("钢筋一班", text(screen, R.id.canyuzhe));
        assertEquals("签到", text(screen, R.id.qiandao2));
        assertTrue(screen.findViewById(R.id.qiandao_commit).isEnabled());
        // The sign request is checked in the store's signed set, not only in the toast.
        click(detail, R.id.qiandao_commit);
        waitForToast("签到成功");
        assertTrue(open.signed.contains(worker.id));
        // The screen is not refreshed: a second tap is refused by the backend.
        click(detail, R.id.qiandao_commit);
        waitForToast("已签到");

        AxPeixunActivity again = openTraining(main, list, 0);
        // A freshly opened detail reloads from the backend, so it now shows the signed label and
        // disables the button.
        assertEquals("已签到", text(again.getWindow().getDecorView(), R.id.qiandao2));
        assertFalse(again.findViewById(R.id.qiandao_commit).isEnabled());
    }

    @Test
    public void trainingSurvivesErrorStatuses() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        Store.User worker = backend.store.byTel(Store.WORKER_TEL);
        Store.Publicity open = backend.store.trainings.get(0);
        RecyclerView list = list(main, 1, AnXuan2Fragment.class);
        // The details answer with an error status; a tap on sign then does nothing.
        backend.outage("/safe/peixun/" + open.id, 500);
        row(list, 0).performClick();
        AxPeixunActivity failed = Robolectric.buildActivity(AxPeixunActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitForToast("请求失败");
        // The sign tap on a screen whose details failed must send nothing that the store records.
        click(failed, R.id.qiandao_commit);
        assertFalse(open.signed.contains(worker.id));

        backend.endOutages();
        AxPeixunActivity detail = openTraining(main, list, 0);
        backend.outage("/safe/peixun/sign/", 500);
        // The toast record is cleared so the earlier "请求失败" toast from the failed details cannot
        // satisfy the next wait.
        ShadowToast.reset();
        click(detail, R.id.qiandao_commit);
        waitForToast("请求失败");
        assertFalse(open.signed.contains(worker.id));
    }

    @Test
    public void notStartedAndEndedSessionsCannotBeSigned() throws Exception {
        long now = System.currentTimeMillis();
        Store.Publicity ended = new Store.Publicity();
        ended.id = backend.store.nextId();
        ended.title = "临边防护培训";
        ended.content = "项目部会议室";
        // Worked times relative to now: signing opened 5 h ago, the session started 4 h ago and
        // ended 1 h ago, so every window has passed.
        ended.signStart = now - 5 * 3600000L;
        ended.start = now - 4 * 3600000L;
        ended.end = now - 3600000L;
        ended.date = ended.signStart;
        // Appended after the two seeded trainings, this session sits at list position 2.
        backend.store.trainings.add(ended);
        MainActivity main = loginAs(Store.WORKER_TEL);
        RecyclerView list = list(main, 1, AnXuan2Fragment.class);
        assertEquals(R.mipmap.weiqiandao, background(row(list, 2)));

        // Position 1 is the seeded session whose signing has not opened yet.
        AxPeixunActivity later = openTraining(main, list, 1);
        assertEquals("签到未开始", text(later.getWindow().getDecorView(), R.id.qiandao2));
        assertFalse(later.findViewById(R.id.qiandao_commit).isEnabled());
        AxPeixunActivity over = openTraining(main, list, 2);
        assertEquals("培训结束", text(over.getWindow().getDecorView(), R.id.qiandao2));
        assertFalse(over.findViewById(R.id.qiandao_commit).isEnabled());
    }

    @Test
    public void ruleDownloadsItsPdfOnceAndOffersItToAViewer() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        Store.Publicity rule = backend.store.rules.get(0);
        // These are the bytes the backend serves for the rule's file; the saved copy must match
        // them exactly.
        byte[] pdf = backend.store.object(rule.file);
        RecyclerView list = list(main, 2, AnXuan3Fragment.class);
        assertEquals(rule.title, text(row(list, 0), R.id.item_tv1));

        row(list, 0).performClick();
        Intent view = viewerOffered(main);
        // The download is expected at the external storage root under the rule's file name.
        File saved = new File(Environment.getExternalStorageDirectory(), rule.file);
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));
        assertEquals("application/pdf", view.getType());
        // The viewer gets a content URI from the app's FileProvider under its "external" path,
        // with read permission granted. It never gets a file path.
        assertEquals("content://com.hj.isafe.FileProvider/external/" + rule.file, view.getData().toString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // What a viewer asks the FileProvider about the shared file.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(rule.file, c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(pdf.length, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }

        // The second tap reuses the saved file: the backend no longer has it.
        backend.store.objects.remove(rule.file);
        row(list, 0).performClick();
        assertEquals(view.getData(), viewerOffered(main).getData());
    }

    @Test
    public void ruleDownloadCutMidwayIsNotKept() throws Exception {
        Store.Publicity rule = backend.store.rules.get(0);
        // Large enough to be still on its way when the network goes.
        backend.store.objects.put(rule.file, new byte[32 << 20]);
        MainActivity main = loginAs(Store.WORKER_TEL);
        RecyclerView list = list(main, 2, AnXuan3Fragment.class);
        File saved = new File(Environment.getExternalStorageDirectory(), rule.file);
        row(list, 0).performClick();
        // This is the private progress bar inside the latest ProgressDialog, which the download
        // thread updates.
        ProgressBar bar = (ProgressBar) field(ShadowDialog.getLatestDialog(), ProgressDialog.class, "mProgress");
        // This busy-waits up to 10 s, without running the looper, until the download thread has
        // written its first bytes.
        for (long end = System.currentTimeMillis() + 10000; saved.length() == 0; ) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
        }
        // The network goes once the first bytes are saved. Holding the progress bar keeps the download
        // thread at its next step meanwhile, as a slow phone would.
        synchronized (bar) {
            try {
                // Stopping the backend while its TLS connection is still in use may throw. That is
                // tolerated here.
                backend.stop();
            } catch (java.io.IOException stillClosing) {
                // The TLS connection the download holds ends once the thread goes on.
            }
        }
        waitForToast("文件加载失败");
        // The partial file must be deleted after the failure, or a later tap would reuse a
        // truncated PDF.
        assertFalse(saved.exists());
    }

    @Test
    public void ruleDownloadEndingAfterTheScreenClosedIsDropped() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        RecyclerView list = list(main, 2, AnXuan3Fragment.class);
        row(list, 0).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Holding the progress bar keeps the download thread from ending while the screen closes.
        synchronized (field(progress, ProgressDialog.class, "mProgress")) {
            // The screen is destroyed while the download thread is blocked on the progress bar's
            // monitor.
            mainScreen.pause().stop().destroy();
        }
        // The download thread posts its result, then dismisses the dialog.
        waitFor(() -> !progress.isShowing());
        // No chooser may start for a screen that was already destroyed when the download finished.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /** The ACTION_VIEW intent inside the chooser the screen starts. */
    private static Intent viewerOffered(MainActivity main) throws Exception {
        // The chooser is started only after the download, so the wait peeks at the queue without
        // consuming it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_VIEW intent in its EXTRA_INTENT extra.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view;
    }

    @Test
    public void searchOpensWithItsFieldAndListAndCancelCloses() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        click(main, R.id.main_tab4);
        click(main, R.id.home4_search_btn);
        AnXuanSearchActivity search = Robolectric.buildActivity(AnXuanSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        EditText field = search.findViewById(R.id.ax_search_edit);
        assertEquals(View.VISIBLE, field.getVisibility());
        RecyclerView results = search.findViewById(R.id.ax_search_rv);
        assertTrue(results.getAdapter() instanceof AnXuanSearchAdapter);
        // Before anything is typed, the results list has an adapter but no items.
        assertEquals(0, results.getAdapter().getItemCount());
        click(search, R.id.ax_search_cancle);
        assertTrue(search.isFinishing());
    }

    @Test
    public void noticesBringTheirPageForward() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        ViewPager pager = main.findViewById(R.id.home4_viewpager);
        // As MessageJiaoDiActivity posts for a rule notice, then for an announcement notice.
        EventBus.getDefault().post(new BaseEventBus("anxuan2"));
        assertFalse(page(main, Home4Fragment.class).isHidden());
        assertEquals(2, pager.getCurrentItem());
        RecyclerView rules = rows(main, AnXuan3Fragment.class);
        assertEquals(backend.store.rules.get(0).title, text(row(rules, 0), R.id.item_tv1));
        EventBus.getDefault().post(new BaseEventBus("anxuan0"));
        assertEquals(0, pager.getCurrentItem());
        RecyclerView announcements = rows(main, AnXuan1Fragment.class);
        assertEquals(backend.store.announcements.get(0).title, text(row(announcements, 0), R.id.item_anxuan_title));
    }
}
