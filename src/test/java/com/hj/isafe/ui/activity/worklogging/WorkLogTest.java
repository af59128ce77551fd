/*
 * Robolectric tests of the work-record screens: current work, the history of places with their
 * expandable details, the wearing-time chart and the chain of attendance screens. Screens are
 * opened from the activity that started them by consuming its last started intent. Data comes from
 * the fake backend in AppTest, whose seeded worker has one current place and one past place in
 * backend.work; tests add violations, departments or places before the screen loads. History
 * details load one at a time when a row is tapped, so the helpers wait for the detail area to
 * become visible. Failure cases use backend.outage, wait for the failure toast and reset the
 * toasts between phases.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.hj.isafe.AppTest;
import com.hj.isafe.MainActivity;
import com.hj.isafe.R;
import com.hj.isafe.backend.IllegalApi;
import com.hj.isafe.backend.Store;
import com.hj.isafe.backend.WorkApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import cn.jpush.im.android.api.JMessageAdmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkLogTest extends AppTest {

    /** Builds the screen the activity started last, as the program starts it. */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so each started screen can be built only
        // once from it.
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private UserWorkHistoryActivity myWorkRecord(String tel) throws Exception {
        MainActivity main = loginAs(tel);
        click(main, R.id.menu_work_history);
        return open(main, UserWorkHistoryActivity.class);
    }

    /** A violation of the member on the given day, as the leader records it. */
    private void violation(Store.User user, long date) {
        IllegalApi.Record record = new IllegalApi.Record();
        record.id = backend.store.nextId();
        record.user = user.id;
        // The first type in the key order is used, the same one WeiZhangTest calls NO_HELMET,
        // which is why the violation lists expect that title.
        record.type = backend.illegal.types.keySet().iterator().next();
        record.date = date;
        record.picture = "";
        record.recorder = backend.store.byTel(Store.LEADER_TEL).id;
        backend.illegal.records.add(record);
    }

    /** The history tab's list, once it shows the given number of places. */
    private static RecyclerView history(UserWorkHistoryActivity activity, int places) throws Exception {
        ((SlidingTabLayout) activity.findViewById(R.id.work_his_sliding_tab)).getTitleView(1).performClick();
        RecyclerView rows = activity.findViewById(R.id.work_his_2rv);
        waitFor(() -> rows.getChildCount() == places);
        return rows;
    }

    private static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a position that isn't laid out, so
        // this throws NullPointerException for a row scrolled away.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View details(RecyclerView rows, int position) {
        return row(rows, position).findViewById(R.id.item_work_his_details_layout);
    }

    /** Taps a closed place and waits for its detail to open. */
    private static View openDetail(RecyclerView rows, int position) throws Exception {
        row(rows, position).performClick();
        // The detail arrives from its own request, so visibility, not the tap, shows it has
        // loaded.
        waitFor(() -> details(rows, position).getVisibility() == View.VISIBLE);
        return row(rows, position);
    }

    @Test
    public void currentWorkShowsDaysAndViolationsAndOpensTheirLists() throws Exception {
        Store.User worker = backend.store.byTel(Store.WORKER_TEL);
        // A violation dated now falls inside the current place, so the summary counts it.
        violation(worker, System.currentTimeMillis());
        UserWorkHistoryActivity activity = myWorkRecord(Store.WORKER_TEL);
        // The expected day count comes from the backend's own days for the current record, and the
        // screen shows it as that number followed by "天".
        int days = backend.work.daysOf(backend.work.current(worker)).size();
        waitFor(() -> text(activity, R.id.wh_time2_tv).equals(days + "天"));
        assertEquals("1", text(activity, R.id.wh_weizhang_tv));

        click(activity, R.id.wh_time2_tv);
        WLGongShiActivity gongShi = open(activity, WLGongShiActivity.class);
        RecyclerView rows = gongShi.findViewById(R.id.gongshi_rv);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // The hours screen has one row per day of the current place.
        assertEquals(days, rows.getAdapter().getItemCount());
        assertEquals("8", text(rows.getChildAt(0), R.id.item_tv1));

        click(activity, R.id.wh_weizhang_tv);
        WLWeiZhangActivity weiZhang = open(activity, WLWeiZhangActivity.class);
        assertEquals("1", text(weiZhang, R.id.weizhang_num_tv));
        RecyclerView list = weiZhang.findViewById(R.id.weizhang_rv);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("未戴安全帽", text(list.getChildAt(0), R.id.item_tv2));
    }

    @Test
    public void historyListsEachPlaceAndTappingOpensAndClosesItsDetail() throws Exception {
        Store.User worker = backend.store.byTel(Store.WORKER_TEL);
        WorkApi.Record past = backend.work.recordsOf(worker.id).get(1);
        // Five days is 5 × 24 × 3,600,000 = 432,000,000 ms before the past place ended, so the
        // violation falls inside that place and its detail counts "1次".
        violation(worker, past.end - 5 * 24 * 3600000L);
        UserWorkHistoryActivity activity = myWorkRecord(Store.WORKER_TEL);
        RecyclerView rows = history(activity, 2);
        assertEquals("城东安置房项目", text(row(rows, 0), R.id.item_tv2));
        assertEquals("滨江建工", text(row(rows, 1), R.id.item_tv1));

        // Row 1 is the past place, since current work comes first.
        View open = openDetail(rows, 1);
        assertEquals("木工二班", text(open, R.id.item_work_tv2));
        assertEquals("管理员：王班长", text(open, R.id.item_work_tv3));
        assertEquals(backend.work.daysOf(past).size() + "天", text(open, R.id.item_work_tv4));
        assertEquals("1次", text(open, R.id.item_work_tv5));

        // Tapping an open row again hides its detail.
        open.performClick();
        waitFor(() -> details(rows, 1).getVisibility() == View.GONE);
    }

    @Test
    public void joiningAnotherDepartmentClosesThePlaceAndOpensANewOne() throws Exception {
        Store store = backend.store;
        Store.User worker = store.byTel(Store.WORKER_TEL);
        WorkApi.Record before = backend.work.current(worker);
        // A new department in the worker's project, with a chat group from JMessageAdmin and a
        // leader, must be in store.depts before join uses it.
        Store.Dept dept = new Store.Dept();
        dept.id = store.nextId();
        dept.name = "木工一班";
        dept.project = store.dept(worker).project;
        dept.leaderId = store.byTel(Store.LEADER_TEL).id;
        dept.groupId = JMessageAdmin.createGroup(dept.name);
        store.depts.put(dept.id, dept);
        // Joining sets an end on the current record and starts a new one, so the history grows
        // from 2 to 3 places.
        store.join(worker, dept);

        RecyclerView rows = history(myWorkRecord(Store.WORKER_TEL), 3);
        assertTrue(before.end > 0);
        View closed = openDetail(rows, 1);
        assertEquals("钢筋一班", text(closed, R.id.item_work_tv2));
        assertEquals(backend.work.daysOf(before).size() + "天", text(closed, R.id.item_work_tv4));
        View now = openDetail(rows, 0);
        assertEquals("木工一班", text(now, R.id.item_work_tv2));
        assertEquals("管理员：张班长", text(now, R.id.item_work_tv3));
        // The new place has just begun, so it counts 0 days.
        assertEquals("0天", text(now, R.id.item_work_tv4));
    }

    @Test
    public void wearingTimeChartHoldsTheGivenPoints() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        click(main, R.id.menu_peidai);
        WLPeiDaiActivity activity = open(main, WLPeiDaiActivity.class);
        LineChart chart = activity.findViewById(R.id.chart);
        List<Entry> points = chart.getData().getDataSetByIndex(0).getValues();
        // The chart is checked with nothing seeded in the backend: 9 points, the first at x = 15
        // and the eighth at y = 7.
        assertEquals(9, points.size());
        assertEquals(15f, points.get(0).getX(), 0f);
        assertEquals(7f, points.get(7).getY(), 0f);
    }

    @Test
    public void attendanceScreensOpenInTurnAndBackClosesEach() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        click(main, R.id.menu_kaoqin);
        MyKaoQinActivity kaoQin = open(main, MyKaoQinActivity.class);
        click(kaoQin, R.id.my_kaoqin_yueli_btn);
        MyKaoQinYueLiActivity yueLi = open(kaoQin, MyKaoQinYueLiActivity.class);
        RecyclerView days = yueLi.findViewById(R.id.rv);
        // One row per day of the month the test runs in: for example 31 in a 31-day month.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), days.getAdapter().getItemCount());
        days.getChildAt(0).performClick();
        MyKaoQinShenQingActivity shenQing = open(yueLi, MyKaoQinShenQingActivity.class);
        click(shenQing, R.id.my_kaoqin_sqjilu);
        MyKaoQinShenQingJiLuActivity jiLu = open(shenQing, MyKaoQinShenQingJiLuActivity.class);
        assertEquals(0, ((RecyclerView) jiLu.findViewById(R.id.rv)).getAdapter().getItemCount());

        // Back is tapped in the reverse order of opening, and each tap must finish only its own
        // screen.
        Activity[] screens = {jiLu, shenQing, yueLi, kaoQin};
        for (Activity screen : screens) {
            click(screen, R.id.back);
            assertTrue(screen.isFinishing());
        }
    }

    /** Pulls the list down, as the user does to refresh it. */
    private static SwipeRefreshLayout pull(RecyclerView rows) throws Exception {
        // This assumes the list's direct parent is the SwipeRefreshLayout; any other parent throws
        // ClassCastException.
        return pull((SwipeRefreshLayout) rows.getParent());
    }

    @Test
    public void currentWorkSurvivesAnErrorStatus() throws Exception {
        // The outage is set before login so the first load of current work fails.
        backend.outage("/work/record/now", 500);
        MainActivity main = loginAs(Store.WORKER_TEL);
        click(main, R.id.menu_work_history);
        UserWorkHistoryActivity failed = open(main, UserWorkHistoryActivity.class);
        waitForToast("请求失败");
        click(failed, R.id.wh_weizhang_tv);
        // Without loaded current work, tapping the violation count starts no screen.
        assertNull(shadowOf(failed).getNextStartedActivity());

        backend.endOutages();
        // Now current work loads but the violation list fails, so the count screen opens and then
        // shows the failure.
        backend.outage("/illegal/record/list", 500);
        ShadowToast.reset();
        click(main, R.id.menu_work_history);
        UserWorkHistoryActivity activity = open(main, UserWorkHistoryActivity.class);
        int days = backend.work.daysOf(backend.work.current(backend.store.byTel(Store.WORKER_TEL))).size();
        waitFor(() -> text(activity, R.id.wh_time2_tv).equals(days + "天"));
        click(activity, R.id.wh_weizhang_tv);
        open(activity, WLWeiZhangActivity.class);
        waitForToast("请求失败");
    }

    @Test
    public void historySurvivesAnErrorStatusAndALostNetwork() throws Exception {
        RecyclerView rows = history(myWorkRecord(Store.WORKER_TEL), 2);
        backend.outage("/work/record/detail", 500);
        row(rows, 1).performClick();
        waitForToast("请求失败");
        // A failed detail leaves the row closed.
        assertEquals(View.GONE, details(rows, 1).getVisibility());

        ShadowToast.reset();
        // Both an error status (500) and no reply (0) must stop the refresh spinner.
        backend.outage("/work/record/history", 500);
        SwipeRefreshLayout sr = pull(rows);
        waitForToast("请求失败");
        assertFalse(sr.isRefreshing());

        ShadowToast.reset();
        backend.outage("/work/record/history", 0);
        pull(rows);
        waitForToast("请求失败");
        assertFalse(sr.isRefreshing());
    }

    @Test
    public void aPlaceScrolledAwayBeforeItsDetailArrivesStaysClosed() throws Exception {
        Store.User worker = backend.store.byTel(Store.WORKER_TEL);
        // Twelve short places are put at the front, making 14 with the worker's two, more than fit
        // on screen, so row 0 can be scrolled out of view.
        for (int i = 0; i < 12; i++) {
            WorkApi.Record place = new WorkApi.Record();
            place.id = backend.store.nextId();
            place.userId = worker.id;
            place.company = "滨江建工";
            place.project = "滨江花园项目" + i;
            place.dept = "木工二班";
            place.start = 1;
            place.end = 2;
            backend.work.records.add(0, place);
        }
        UserWorkHistoryActivity activity = myWorkRecord(Store.WORKER_TEL);
        ((SlidingTabLayout) activity.findViewById(R.id.work_his_sliding_tab)).getTitleView(1).performClick();
        RecyclerView rows = activity.findViewById(R.id.work_his_2rv);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 14 && rows.getChildCount() > 0);
        // The backend holds the detail's reply until the place has left the screen.
        synchronized (backend.store) {
            // While this block holds the backend.store lock, the detail reply for row 0 stays held
            // back; scrolling to 13 and waiting until position 0 has no view holder ensures its
            // row was recycled before the reply lands.
            row(rows, 0).performClick();
            rows.scrollToPosition(13);
            waitFor(() -> rows.findViewHolderForAdapterPosition(0) == null);
        }
        // Opening row 13 shows details still work after the late reply.
        openDetail(rows, 13);
        rows.scrollToPosition(0);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // The late reply for place 0 must not mark its row open, whether that row was recycled for
        // another place or came back to place 0.
        assertEquals(View.GONE, details(rows, 0).getVisibility());
    }
}
