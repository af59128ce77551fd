/*
 * Drives the leader's helmet-pairing screens end to end against the in-process backend: the people
 * overview with its three tabs, a member's pairing detail, the pairing form, and the helmet
 * overview and detail. Each test seeds pairings directly through backend.helmets, logs the leader
 * in, follows the intents each screen starts, and checks both the displayed text and the backend
 * state. Failure tests switch single endpoints to an error status or to status 0, the lost-network
 * case, with backend.outage, then expect the failure toast while the screen stays usable. Helpers
 * wait for asynchronous loads instead of assuming they are done when setup returns.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hj.isafe.AppTest;
import com.hj.isafe.MainActivity;
import com.hj.isafe.R;
import com.hj.isafe.backend.HelmetApi;
import com.hj.isafe.backend.Store;
import com.king.zxing.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelmetTest extends AppTest {

    /**
     * Re-read from the store before each test by their fixed phone numbers, so tests can pair them
     * by id.
     */
    private Store.User leader;
    private Store.User worker;

    @Before
    public void members() {
        leader = backend.store.byTel(Store.LEADER_TEL);
        worker = backend.store.byTel(Store.WORKER_TEL);
    }

    /** Starts the screen the activity asked for. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts; when nothing was started it returns null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the click opened a different screen from the one the test expects.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The started intent is passed on unchanged, so the new screen gets the extras the
        // previous one put in.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The leader's work-tab button opens the screen. */
    private <T extends Activity> T fromWorkTab(int button, Class<T> cls) throws Exception {
        // The work tab is selected first, as a user would, before its button is clicked.
        MainActivity main = loginAs(Store.LEADER_TEL);
        click(main, R.id.main_tab3);
        click(main, button);
        return next(main, cls).get();
    }

    /** The list of a tab's page, once it has the rows. */
    private static RecyclerView page(Activity activity, int tab, int rows) throws Exception {
        ViewPager pager = activity.findViewById(R.id.maozi_viewpager);
        // getView() is non-null only if getItem hands back a fragment whose view already exists,
        // so the pager must have created that tab's page.
        RecyclerView list = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab)
                .getView().findViewById(R.id.peidui_rv);
        // All three must hold at once: an adapter, an item count of rows and that many laid-out
        // children, so getChildAt afterwards hits a bound row; with rows=1 and two items it keeps
        // waiting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /** Pulls the tab's list down, as a swipe does, and returns its spinner. */
    private static SwipeRefreshLayout swipe(Activity activity, int tab) throws Exception {
        ViewPager pager = activity.findViewById(R.id.maozi_viewpager);
        SwipeRefreshLayout sr = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab)
                .getView().findViewById(R.id.sr);
        return pull(sr);
    }

    private static void counts(Activity activity, String... counts) throws Exception {
        // The three counters must all match together; in these tests the first is the sum of the
        // others, e.g. 2, 1, 1 with one of two members paired.
        waitFor(() -> text(activity, R.id.peidui_tv1).equals(counts[0])
                && text(activity, R.id.peidui_tv2).equals(counts[1]) && text(activity, R.id.peidui_tv3).equals(counts[2]));
    }

    /** From the people overview, the member's row on the tab opens the pairing detail, loaded. */
    private ActivityController<PeiDuiRenyuanDetailsActivity> detail(PeiDuiRenYuanActivity people, int tab, int rows, int row)
            throws Exception {
        // row is a child index; page has just made sure the list holds exactly rows children.
        page(people, tab, rows).getChildAt(row).performClick();
        ActivityController<PeiDuiRenyuanDetailsActivity> detail = next(people, PeiDuiRenyuanDetailsActivity.class);
        // The detail is handed back only once its list has an adapter, so callers read the loaded
        // screen.
        waitFor(() -> ((RecyclerView) detail.get().findViewById(R.id.peidui_rv)).getAdapter() != null);
        return detail;
    }

    /** In the pairing screen: confirming gives its toast. */
    private static void commit(RyluMaoZiActivity pair, String toast) throws Exception {
        click(pair, R.id.maozi_add_btn);
        waitForToast(toast);
    }

    @Test
    public void peopleOverviewCountsEachTabAndACountSelectsItsTab() throws Exception {
        // Only the worker is paired, so the counters read 2 total, 1 paired, 1 unpaired.
        backend.helmets.pair(worker.id, "AQM001");
        PeiDuiRenYuanActivity people = fromWorkTab(R.id.leader_btn3_2, PeiDuiRenYuanActivity.class);
        counts(people, "2", "1", "1");
        // Tapping the third counter switches the pager to tab index 2; the second counter selects
        // index 1.
        click(people, R.id.peidui_tv3);
        assertEquals(2, ((ViewPager) people.findViewById(R.id.maozi_viewpager)).getCurrentItem());
        View unpaired = page(people, 2, 1).getChildAt(0);
        assertEquals("张班长", text(unpaired, R.id.peidui_name_tv));
        assertEquals("未配对", text(unpaired, R.id.item_name_maozi));
        click(people, R.id.peidui_tv2);
        assertEquals(1, ((ViewPager) people.findViewById(R.id.maozi_viewpager)).getCurrentItem());
        View paired = page(people, 1, 1).getChildAt(0);
        assertEquals("李工", text(paired, R.id.peidui_name_tv));
        assertEquals("AQM001|红色", text(paired, R.id.item_name_maozi));
    }

    @Test
    public void pairAnUnpairedMemberWithAHelmetFromTheList() throws Exception {
        PeiDuiRenYuanActivity people = fromWorkTab(R.id.leader_btn3_2, PeiDuiRenYuanActivity.class);
        // With no pairing seeded, both members sit in the unpaired tab.
        counts(people, "2", "0", "2");
        // Tab 2 has both unpaired members; row 1 is the worker.
        PeiDuiRenyuanDetailsActivity detail = detail(people, 2, 2, 1).get();
        assertEquals("李工", text(detail, R.id.name));
        assertEquals("配对", text(detail, R.id.peidui_re_btn));
        // The helmet section stays hidden while the member has no helmet.
        assertEquals(View.GONE, detail.findViewById(R.id.peidui_temp2).getVisibility());

        click(detail, R.id.peidui_re_btn);
        RyluMaoZiActivity pair = next(detail, RyluMaoZiActivity.class).get();
        // An empty number is refused with a prompt and the form stays open.
        commit(pair, "请输入帽子编号");
        click(pair, R.id.maozi_add_color_tv);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The colour picker offers three helmets; picking item 1 fills in AQM002.
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("AQM002", text(pair, R.id.maozi_add_id_edit));
        commit(pair, "配对成功");
        // A successful pairing closes the form.
        waitFor(pair::isFinishing);

        assertEquals("AQM002", backend.helmets.helmetOf(worker.id));
        // The detail, still open beneath the form, refreshes; it separates number and colour with
        // ' | ', while list rows use '|'.
        waitFor(() -> text(detail, R.id.maozi_name).equals("AQM002 | 黄色"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.peidui_temp2).getVisibility());
        counts(people, "2", "1", "1");
        assertEquals("AQM002|黄色", text(page(people, 1, 1).getChildAt(0), R.id.item_name_maozi));
    }

    @Test
    public void aScannedNumberPairsAndUnknownOrWornNumbersAreRefused() throws Exception {
        // The leader wears AQM001, so the unpaired tab holds only the worker, as row 0 of 1.
        backend.helmets.pair(leader.id, "AQM001");
        PeiDuiRenYuanActivity people = fromWorkTab(R.id.leader_btn3_2, PeiDuiRenYuanActivity.class);
        PeiDuiRenyuanDetailsActivity detail = detail(people, 2, 1, 0).get();
        click(detail, R.id.peidui_re_btn);
        RyluMaoZiActivity pair = next(detail, RyluMaoZiActivity.class).get();

        type(pair, R.id.maozi_add_id_edit, "AQM009");
        // An unknown number and a number already worn are both refused; the form stays open and
        // the leader keeps AQM001.
        commit(pair, "安全帽编号不存在");
        type(pair, R.id.maozi_add_id_edit, "AQM001");
        commit(pair, "该安全帽已配对");
        assertFalse(pair.isFinishing());
        assertEquals("AQM001", backend.helmets.helmetOf(leader.id));

        click(pair, R.id.rulu_qr_iv);
        // The scan is started for a result; the scanner is built by hand from that intent.
        ShadowActivity.IntentForResult scan = shadowOf(pair).getNextStartedActivityForResult();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        ((TextView) scanner.findViewById(android.R.id.edit)).setText("AQM003");
        click(scanner, android.R.id.button1);
        // Hands the scanner's result back to the form as the system would after it finishes, with
        // the same request intent.
        shadowOf(pair).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("AQM003", text(pair, R.id.maozi_add_id_edit));
        commit(pair, "配对成功");
        waitFor(() -> text(detail, R.id.maozi_name).equals("AQM003 | 蓝色"));
        assertEquals("AQM003", backend.helmets.helmetOf(worker.id));
    }

    @Test
    public void unpairAPairedMemberKeepsThePairingInTheirHistory() throws Exception {
        backend.helmets.pair(worker.id, "AQM001");
        PeiDuiRenYuanActivity people = fromWorkTab(R.id.leader_btn3_2, PeiDuiRenYuanActivity.class);
        counts(people, "2", "1", "1");
        PeiDuiRenyuanDetailsActivity detail = detail(people, 1, 1, 0).get();
        waitFor(() -> text(detail, R.id.maozi_name).equals("AQM001 | 红色"));

        click(detail, R.id.peidui_jiecu_btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // performClick returns true only when a click listener ran, so this also checks the
        // confirm button is wired.
        assertTrue(confirm.findViewById(R.id.dialog_peidui_commit).performClick());
        waitForToast("解除成功");
        waitFor(detail::isFinishing);
        assertNull(backend.helmets.helmetOf(worker.id));
        // The unpairing keeps the record: the first pairing, made above, now has a non-zero end.
        HelmetApi.Pairing earlier = backend.helmets.pairings.get(0);
        assertEquals(worker.id, earlier.userId);
        assertNotEquals(0, earlier.end);
        counts(people, "2", "0", "2");

        // After unpairing, both members are in the unpaired tab and the worker is row 1.
        PeiDuiRenyuanDetailsActivity again = detail(people, 2, 2, 1).get();
        RecyclerView history = again.findViewById(R.id.peidui_rv);
        // The worker's history now lists the one ended pairing.
        waitFor(() -> history.getChildCount() == 1);
        assertEquals("AQM001|红色", text(history.getChildAt(0), R.id.peidui_name_tv));
    }

    @Test
    public void aClosedDetailDoesNotUnpairItsMemberWhenAnotherIsUnpaired() throws Exception {
        // Both members are paired, so the paired tab has two rows: the leader at 0, the worker at
        // 1.
        backend.helmets.pair(leader.id, "AQM001");
        backend.helmets.pair(worker.id, "AQM002");
        PeiDuiRenYuanActivity people = fromWorkTab(R.id.leader_btn3_2, PeiDuiRenYuanActivity.class);
        ActivityController<PeiDuiRenyuanDetailsActivity> first = detail(people, 1, 2, 0);
        click(first.get(), R.id.back);
        // pause, stop and destroy in that order mirror leaving the screen; the leader keeping
        // AQM001 below shows the destroyed detail did not act on the second unpairing.
        first.pause().stop().destroy();

        PeiDuiRenyuanDetailsActivity second = detail(people, 1, 2, 1).get();
        click(second, R.id.peidui_jiecu_btn);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_peidui_commit).performClick());
        waitForToast("解除成功");
        counts(people, "2", "1", "1");
        assertNull(backend.helmets.helmetOf(worker.id));
        assertEquals("AQM001", backend.helmets.helmetOf(leader.id));
    }

    @Test
    public void helmetOverviewCountsTabsAndARowShowsTheHelmetAndItsWearers() throws Exception {
        // The worker moves from AQM001 to AQM002, then the leader takes AQM001: two helmets worn
        // and AQM003 free, so the counters read 3, 2, 1.
        backend.helmets.pair(worker.id, "AQM001");
        backend.helmets.pair(worker.id, "AQM002");
        backend.helmets.pair(leader.id, "AQM001");
        PeiDuiMaoZiActivity helmets = fromWorkTab(R.id.leader_btn5_1, PeiDuiMaoZiActivity.class);
        counts(helmets, "3", "2", "1");
        assertEquals("3号安全帽|蓝色", text(page(helmets, 2, 1).getChildAt(0), R.id.peidui_name_tv));
        click(helmets, R.id.peidui_tv2);
        View row = page(helmets, 1, 2).getChildAt(0);
        assertEquals("1号安全帽|红色", text(row, R.id.peidui_name_tv));
        // A row shows the current wearer, here the leader who took AQM001 last.
        assertEquals("张班长", text(row, R.id.item_name));

        row.performClick();
        PeiDuiMaoziDetailsActivity detail = next(helmets, PeiDuiMaoziDetailsActivity.class).get();
        assertEquals("AQM001", text(detail, R.id.maozi_id));
        assertEquals("1号安全帽", text(detail, R.id.maozi_name));
        assertEquals("红色", text(detail, R.id.maozi_color));
        assertEquals("张班长", text(detail, R.id.name));
        RecyclerView wearers = detail.findViewById(R.id.peidui_rv);
        // The wearers list keeps both, the current wearer first and the earlier wearer second.
        waitFor(() -> wearers.getChildCount() == 2);
        assertEquals("张班长", text(wearers.getChildAt(0), R.id.item_name_tv));
        assertEquals("李工", text(wearers.getChildAt(1), R.id.item_name_tv));
    }

    @Test
    public void peopleListsSurviveAnErrorStatusAndALostNetwork() throws Exception {
        // Every request to the members endpoint answers 500 until changed.
        backend.outage("/dept/aqm_users", 500);
        MainActivity main = loginAs(Store.LEADER_TEL);
        click(main, R.id.main_tab3);
        click(main, R.id.leader_btn3_2);
        // Reset after login, so only toasts from opening this screen count.
        ShadowToast.reset();
        PeiDuiRenYuanActivity people = next(main, PeiDuiRenYuanActivity.class).get();
        // Three failure toasts are awaited when the screen opens, one for each of the three tabs.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());

        // Status 0 is the lost-network case; each tab is pulled in turn and must both stop its
        // spinner and show the toast.
        backend.outage("/dept/aqm_users", 0);
        for (int tab = 0; tab < 3; tab++) {
            ShadowToast.reset();
            SwipeRefreshLayout sr = swipe(people, tab);
            waitFor(() -> !sr.isRefreshing());
            assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void memberDetailSurvivesAnErrorStatusAndATapBeforeItLoads() throws Exception {
        backend.helmets.pair(worker.id, "AQM001");
        PeiDuiRenYuanActivity people = fromWorkTab(R.id.leader_btn3_2, PeiDuiRenYuanActivity.class);
        RecyclerView paired = page(people, 1, 1);
        // Only the member lookup fails; the list was already loaded before.
        backend.outage("/dept/user/", 500);
        paired.getChildAt(0).performClick();
        PeiDuiRenyuanDetailsActivity unloaded = next(people, PeiDuiRenyuanDetailsActivity.class).get();
        waitForToast("请求失败");
        click(unloaded, R.id.peidui_re_btn);
        // With no member loaded, the pair button starts nothing.
        assertNull(shadowOf(unloaded).getNextStartedActivity());

        backend.endOutages();
        // Now only the history fails, and the name still shows.
        backend.outage("/aqm/history/user/", 500);
        ShadowToast.reset();
        paired.getChildAt(0).performClick();
        PeiDuiRenyuanDetailsActivity detail = next(people, PeiDuiRenyuanDetailsActivity.class).get();
        waitForToast("请求失败");
        assertEquals("李工", text(detail, R.id.name));

        // A failed removal keeps the screen open and the pairing in the backend.
        backend.outage("/aqm/config/remove", 500);
        ShadowToast.reset();
        click(detail, R.id.peidui_jiecu_btn);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_peidui_commit).performClick());
        waitForToast("请求失败");
        assertFalse(detail.isFinishing());
        assertEquals("AQM001", backend.helmets.helmetOf(worker.id));
    }

    @Test
    public void pairingScreenSurvivesAnErrorStatus() throws Exception {
        PeiDuiRenYuanActivity people = fromWorkTab(R.id.leader_btn3_2, PeiDuiRenYuanActivity.class);
        PeiDuiRenyuanDetailsActivity detail = detail(people, 2, 2, 1).get();
        click(detail, R.id.peidui_re_btn);
        RyluMaoZiActivity pair = next(detail, RyluMaoZiActivity.class).get();

        // The helmet list behind the colour picker fails, so the picker gives a toast instead.
        backend.outage("/aqm/enable/list", 500);
        click(pair, R.id.maozi_add_color_tv);
        waitForToast("请求失败");

        type(pair, R.id.maozi_add_id_edit, "AQM002");
        backend.outage("/aqm/config/add", 500);
        ShadowToast.reset();
        // The add fails, so no pairing is stored.
        commit(pair, "请求失败");
        assertNull(backend.helmets.helmetOf(worker.id));

        backend.endOutages();
        backend.outage("/aqm/disable/list", 500);
        ShadowToast.reset();
        click(pair, R.id.maozi_add_btn);
        // Here the add succeeds but the next request fails: two toasts arrive, the last is the
        // failure, and the pairing is stored anyway.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals("AQM002", backend.helmets.helmetOf(worker.id));
    }

    @Test
    public void aNumberTypedAfterAPickIsTheHelmetEnteredForANewMember() throws Exception {
        // Opened from the entry form, the pairing form serves a member not yet entered.
        RenYuanLuRuActivity luru = fromWorkTab(R.id.leader_btn3_1, RenYuanLuRuActivity.class);
        click(luru, R.id.rylu_maozi_btn);
        RyluMaoZiActivity helmets = next(luru, RyluMaoZiActivity.class).get();
        click(helmets, R.id.maozi_add_color_tv);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The number typed after picking item 0 replaces the picked one.
        type(helmets, R.id.maozi_add_id_edit, "AQM003");
        click(helmets, R.id.maozi_add_btn);
        // With no member yet, confirming closes the form at once and hands the number and colour
        // back to the entry form.
        assertTrue(helmets.isFinishing());
        assertEquals("AQM003 蓝色", text(luru, R.id.rylu_maozi_btn));
    }

    @Test
    public void helmetDetailSurvivesAnErrorStatus() throws Exception {
        PeiDuiMaoZiActivity helmets = fromWorkTab(R.id.leader_btn5_1, PeiDuiMaoZiActivity.class);
        RecyclerView all = page(helmets, 0, 3);
        // Only the helmet's history fails.
        backend.outage("/aqm/history/", 500);
        all.getChildAt(0).performClick();
        PeiDuiMaoziDetailsActivity detail = next(helmets, PeiDuiMaoziDetailsActivity.class).get();
        waitForToast("请求失败");
        // The helmet number is still shown despite the failed history request.
        assertEquals("AQM001", text(detail, R.id.maozi_id));
    }
}
