/*
 * Robolectric tests that log in the leader, open the work tab of the main screen and drive the
 * task and violation statistics, work-hours, member-map and track screens against the in-process
 * backend. Each test seeds the task, violation or position records it needs before opening a
 * screen. The main field holds one MainActivity per test, so only the first fromWorkTab call logs
 * in and switches tabs, and next builds whatever screen the last click started. Task counts are
 * checked for the current month and again after a month is picked in the date dialog. Outages on
 * the statistics paths, with status 500 and status 0, check that each failure ends in a toast.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.hj.isafe.AppTest;
import com.hj.isafe.MainActivity;
import com.hj.isafe.R;
import com.hj.isafe.backend.IllegalApi;
import com.hj.isafe.backend.Store;
import com.hj.isafe.backend.TaskApi;
import com.hj.isafe.ui.MapActivity;
import com.hj.isafe.ui.MapLineActivity;
import com.hj.isafe.ui.activity.user.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StatisticsTest extends AppTest {

    /**
     * JUnit 4 builds a new test object for each test method, so this starts null in every test and
     * is set on its first fromWorkTab call.
     */
    private MainActivity main;

    /** Logs the leader in and starts the screen a button of the work tab opens. */
    private <T extends Activity> T fromWorkTab(int button, Class<T> cls) throws Exception {
        // Only the first call logs in and switches to the work tab; later calls click the next
        // button on the same main screen, so a test that opens two screens here logs in once.
        if (main == null) {
            main = loginAs(Store.LEADER_TEL);
            click(main, R.id.main_tab3);
        }
        click(main, button);
        return next(main, cls);
    }

    /** Starts the screen the activity just started. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // built only once, and a wrong target fails the assert before anything is built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup takes the screen through its whole start-up lifecycle, so its first loads have
        // been sent when it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Month is 1-based here and turned into Calendar's 0-based month: date(2024, 3, 5) is 5 March
     * 2024 at local midnight.
     */
    private static long date(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day).getTimeInMillis();
    }

    /**
     * Rewrites a seeded task in place, with its planned start equal to its release; the task still
     * under way passes 0 as its completion date.
     */
    private static void task(TaskApi.Task task, long release, long end, int status, long completed) {
        task.releaseDate = release;
        task.startPlan = release;
        task.endPlan = end;
        task.status = status;
        task.completeDate = completed;
    }

    @Test
    public void taskStatisticsShowTotalsAndThePickedMonth() throws Exception {
        // The first three seeded tasks are overwritten, and the total of 3 asserted below matches
        // these three.
        List<TaskApi.Task> tasks = backend.tasks.tasks;
        long now = System.currentTimeMillis();
        // March 2024: one closed in time, one closed after its planned end; one under way now.
        task(tasks.get(0), date(2024, 3, 5), date(2024, 3, 20), 2, date(2024, 3, 18));
        // Completed on 2 April but planned to end on 25 March, so this is the task the timeout
        // count of 1 refers to.
        task(tasks.get(1), date(2024, 3, 10), date(2024, 3, 25), 2, date(2024, 4, 2));
        // Released now and planned to end 3 × 24 × 3600000 ms = three days later, so it is the one
        // task of the current month.
        task(tasks.get(2), now, now + 3 * 24 * 3600000L, 1, 0);

        TongJiRenWuActivity stats = fromWorkTab(R.id.leader_btn4_2, TongJiRenWuActivity.class);
        // Waits on both the total and the current month's count, because the two may be filled in
        // at different times.
        waitFor(() -> text(stats, R.id.task_all_tv).equals("3") && text(stats, R.id.task_down1_tv).equals("1"));
        assertEquals("2", text(stats, R.id.task_wancheng_tv));
        assertEquals("1", text(stats, R.id.task_timeout_tv));
        assertEquals("1", text(stats, R.id.task_jinxing_tv));
        Calendar today = Calendar.getInstance();
        // The first label has no zero padding, for example 2024-3, unlike the 2024-03 written
        // after a pick.
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1), text(stats, R.id.task_time_select_tv));
        assertEquals("1", text(stats, R.id.task_down2_tv));
        assertEquals("0", text(stats, R.id.task_down3_tv));
        assertEquals("0", text(stats, R.id.task_down4_tv));

        click(stats, R.id.task_time_select_btn);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a 0-based month, so Calendar.MARCH picks month 3.
        picker.updateDate(2024, Calendar.MARCH, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // March holds the two closed tasks, so its count goes from 1 to 2 while the total stays 3,
        // since the total does not depend on the month.
        waitFor(() -> text(stats, R.id.task_down1_tv).equals("2"));
        assertEquals("2024-03", text(stats, R.id.task_time_select_tv));
        assertEquals("2", text(stats, R.id.task_down2_tv));
        assertEquals("1", text(stats, R.id.task_down3_tv));
        assertEquals("1", text(stats, R.id.task_down4_tv));
        assertEquals("3", text(stats, R.id.task_all_tv));
    }

    @Test
    public void violationStatisticsListTheMonthsAndChartThem() throws Exception {
        // Opened before any record is added, the screen shows a zero total and an empty list and
        // hides both the chart and the extra view.
        TongJiWeiZhangActivity none = fromWorkTab(R.id.leader_btn4_3, TongJiWeiZhangActivity.class);
        waitFor(() -> text(none, R.id.weizhangtongji_all_tv).equals("0"));
        assertEquals(0, rows(none, R.id.tongjiweizhang_rv));
        assertEquals(View.GONE, none.findViewById(R.id.chart).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.weizhangtongji_temp).getVisibility());

        int year = Calendar.getInstance().get(Calendar.YEAR);
        Store.User worker = backend.store.byTel(Store.WORKER_TEL);
        // This member belongs to no department, so the statistics leave out its record.
        Store.User outsider = backend.store.byTel("13800000011");
        record(worker, date(year, 1, 10));
        record(worker, date(year, 1, 20));
        record(worker, date(year, 3, 3));
        // Last year's counts in the total only; one of a member of no department not at all.
        record(worker, date(year - 1, 6, 1));
        record(outsider, date(year, 1, 10));

        // A second screen opened from the same main screen; fromWorkTab does not log in again.
        TongJiWeiZhangActivity stats = fromWorkTab(R.id.leader_btn4_3, TongJiWeiZhangActivity.class);
        // Two rows, January and March of this year; months with no record get no row.
        waitFor(() -> rows(stats, R.id.tongjiweizhang_rv) == 2);
        // Four counts the worker's records, last year's included, and leaves out the outsider's.
        assertEquals("4", text(stats, R.id.weizhangtongji_all_tv));
        // Rows come in month order, each showing the count followed by 次 and the month as year-MM.
        assertEquals("2次", text(row(stats, R.id.tongjiweizhang_rv, 0), R.id.item_tv1));
        assertEquals(year + "-01", text(row(stats, R.id.tongjiweizhang_rv, 0), R.id.item_tv2));
        assertEquals("1次", text(row(stats, R.id.tongjiweizhang_rv, 1), R.id.item_tv1));
        assertEquals(year + "-03", text(row(stats, R.id.tongjiweizhang_rv, 1), R.id.item_tv2));
        LineChart chart = stats.findViewById(R.id.chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // One data set, x the month number and y its count: (1, 2) and (3, 1).
        List<Entry> points = chart.getData().getDataSetByIndex(0).getValues();
        assertEquals(2, points.size());
        assertEquals(1f, points.get(0).getX(), 0);
        assertEquals(2f, points.get(0).getY(), 0);
        assertEquals(3f, points.get(1).getX(), 0);
        assertEquals(1f, points.get(1).getY(), 0);
        // All five records reach the backend, so the outsider's record is left out by the
        // statistics, not lost.
        assertEquals(5, backend.illegal.records.size());
    }

    /**
     * Adds a violation straight to the backend list with a fresh id, an empty picture and the
     * first key of the type map, which therefore has to hold at least one type.
     */
    private void record(Store.User user, long date) {
        IllegalApi.Record record = new IllegalApi.Record();
        record.id = backend.store.nextId();
        record.user = user.id;
        record.type = backend.illegal.types.keySet().iterator().next();
        record.date = date;
        record.picture = "";
        backend.illegal.records.add(record);
    }

    @Test
    public void workHoursScreenIsAnEmptyPlaceholderList() throws Exception {
        // The work-day count is kept to show that neither the delete button nor leaving the screen
        // changes backend data.
        int days = backend.work.days.size();
        TongJiGongShiActivity gongshi = fromWorkTab(R.id.leader_btn4_1, TongJiGongShiActivity.class);
        assertEquals(0, rows(gongshi, R.id.rv));
        click(gongshi, R.id.gstk_delete_tv);
        assertEquals(0, rows(gongshi, R.id.rv));
        click(gongshi, R.id.back);
        assertTrue(gongshi.isFinishing());
        assertEquals(days, backend.work.days.size());
    }

    @Test
    public void mapListsTheMembersLastPositionsAndOpensATrack() throws Exception {
        Store.User worker = backend.store.byTel(Store.WORKER_TEL);
        long now = System.currentTimeMillis();
        // Records one position now; the track later shows four rows with this point last, and the
        // store holds four afterwards, so three earlier points were already stored for this
        // member.
        backend.stats.point(worker.id, 113.95, 22.55, now);
        // Formatted in the default time zone with the pattern the list rows are expected to use.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);

        MapActivity map = fromWorkTab(R.id.leader_btn1_2, MapActivity.class);
        waitFor(() -> rows(map, R.id.map_rv) == 2);
        assertEquals("张班长", text(row(map, R.id.map_rv, 0), R.id.item_name_tv));
        View workerRow = row(map, R.id.map_rv, 1);
        assertEquals("李工", text(workerRow, R.id.item_name_tv));
        // Longitude then latitude, separated by two spaces.
        assertEquals("经度 113.95  纬度 22.55", text(workerRow, R.id.item_tv1));
        assertEquals(time, text(workerRow, R.id.item_time_tv));

        assertTrue(workerRow.performClick());
        MapLineActivity line = next(map, MapLineActivity.class);
        waitFor(() -> rows(line, R.id.map_line_rv) == 4);
        // A track row's name field holds its 1-based position, so row index 3 shows "4" and the
        // point added above.
        assertEquals("4", text(row(line, R.id.map_line_rv, 3), R.id.item_name_tv));
        assertEquals("经度 113.95  纬度 22.55", text(row(line, R.id.map_line_rv, 3), R.id.item_tv1));
        assertEquals(time, text(row(line, R.id.map_line_rv, 3), R.id.item_time_tv));

        // The member's page in the department tab opens the same track.
        click(main, R.id.main_tab2);
        // The department tab lists the same two members, the worker second.
        waitFor(() -> rows(main, R.id.home2_rv) == 2);
        assertTrue(row(main, R.id.home2_rv, 1).performClick());
        UserInfoActivity info = next(main, UserInfoActivity.class);
        waitFor(() -> text(info, R.id.userinfo_name_tv).equals("李工"));
        click(info, R.id.userinfo_lbs_btn);
        MapLineActivity track = next(info, MapLineActivity.class);
        // The track screen finds the member through the userId extra; getIntExtra returns 0 when
        // the extra is missing.
        assertEquals(worker.id, track.getIntent().getIntExtra("userId", 0));
        waitFor(() -> rows(track, R.id.map_line_rv) == 4);
        // Showing the track twice adds no points: the store still holds four.
        assertEquals(4, backend.stats.tracks.get(worker.id).size());
    }

    /**
     * Same steps as the pick in the first test: opens the date dialog, sets March 2024 and
     * confirms.
     */
    private static void pickMarch2024(TongJiRenWuActivity stats) {
        click(stats, R.id.task_time_select_btn);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, Calendar.MARCH, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void taskStatisticsSurviveAnErrorStatusAndALostNetwork() throws Exception {
        // Every request to the task statistics path now answers 500.
        backend.outage("/task/statistics", 500);
        TongJiRenWuActivity stats = fromWorkTab(R.id.leader_btn4_2, TongJiRenWuActivity.class);
        waitForToast("请求失败");
        // Keeps the label left by the failed first load, then resets toasts so the next wait needs
        // a fresh toast.
        String month = text(stats, R.id.task_time_select_tv);
        ShadowToast.reset();
        pickMarch2024(stats);
        waitForToast("请求失败");
        // The label goes back to the month whose counts are still shown.
        assertEquals(month, text(stats, R.id.task_time_select_tv));

        ShadowToast.reset();
        // The same path now gets status 0, the lost-network case the test name gives, and the
        // label must again return to the remembered month.
        backend.outage("/task/statistics", 0);
        pickMarch2024(stats);
        waitForToast("请求失败");
        assertEquals(month, text(stats, R.id.task_time_select_tv));
        ShadowToast.reset();
        // Opening the screen again from the work tab fails the same way, without a second login.
        fromWorkTab(R.id.leader_btn4_2, TongJiRenWuActivity.class);
        waitForToast("请求失败");
    }

    @Test
    public void violationStatisticsSurviveAnErrorStatus() throws Exception {
        // Status 500 on the violation statistics path; the screen must still end in the failure
        // toast.
        backend.outage("/illegal/statistics", 500);
        fromWorkTab(R.id.leader_btn4_3, TongJiWeiZhangActivity.class);
        waitForToast("请求失败");
    }
}
