/*
 * Robolectric tests of the task screens for a worker (own tasks, detail, confirming a part) and
 * for a leader (assigning, tracking, urging, closing, history), run against AppTest's fake
 * backend. Fixture tasks are read and changed through backend.tasks, often via assign(), which
 * sets up a part as a real assignment would leave it without driving the assignment screens.
 * Screens are reached from the work tab by workTab() or from a row by openScreen(), each building
 * the next activity from the intent the previous one recorded. The row, rows and pull helpers wait
 * on RecyclerView adapters, since loading finishes after setup returns. Outage tests set a failing
 * status on a path, reset the toast, act, then wait for the failure toast.
 */
package com.hj.isafe.ui.activity.task;

import android.app.Activity;
import android.content.DialogInterface;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskTest extends AppTest {

    /**
     * Formats millis as yyyy.MM.dd in the default zone; two such strings joined by "-" form the
     * date range the screens show.
     */
    private static String day(long time) {
        return new SimpleDateFormat("yyyy.MM.dd").format(time);
    }

    private Store.User user(String tel) {
        return backend.store.byTel(tel);
    }

    private TaskApi.Task task(int index) {
        return backend.tasks.tasks.get(index);
    }

    /** As the leader's assignment leaves it (the assignment itself is tested through its screens). */
    private TaskApi.Part assign(TaskApi.Task task, Store.User user) {
        TaskApi.Part part = new TaskApi.Part();
        part.userId = user.id;
        task.parts.put(user.id, part);
        task.status = 1;
        return part;
    }

    /** Opens the work tab, taps the button and starts the screen it opens. */
    private static <T extends Activity> ActivityController<T> workTab(MainActivity main, int button, Class<T> cls) {
        // Tab 3 must be shown first so the button exists; the click must start an activity of cls,
        // built from the recorded intent so it reads the same extras.
        click(main, R.id.main_tab3);
        click(main, button);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    /**
     * For tests that never drive the screen's lifecycle; workTab() keeps the controller for those
     * that do.
     */
    private static <T extends Activity> T fromWorkTab(MainActivity main, int button, Class<T> cls) {
        return workTab(main, button, cls).get();
    }

    /** Taps a row (or a view in it) and starts the screen that opens. */
    private static <T extends Activity> ActivityController<T> openScreen(Activity from, View view, Class<T> cls) {
        // Fails at once if the view has no click listener, since performClick returns false then.
        assertTrue(view.performClick());
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    private static <T extends Activity> T open(Activity from, View view, Class<T> cls) {
        return openScreen(from, view, cls).get();
    }

    /** In the assignment screen, chooses the first member of the first work type. */
    private static void chooseFirstMember(TaskFenPeiActivity assign) throws Exception {
        RecyclerView grid = list(assign, R.id.rv);
        // The first work type's icon opens the member picker, whose list must load one member
        // before it can be chosen; the selected list then shows that one.
        FenPeiSelectActivity select = open(assign, row(grid, 0).findViewById(R.id.msg_icon), FenPeiSelectActivity.class);
        RecyclerView members = list(select, R.id.rv);
        waitFor(rows(members, 1));
        assertTrue(row(members, 0).performClick());
        waitFor(rows(list(select, R.id.fenpei_select_rv), 1));
        click(select, R.id.commit);
        assertTrue(select.isFinishing());
        // "选择1人" counts the choice just made, unlike the "已分配" count of members already saved.
        assertEquals("立即分配(选择1人）", text(assign, R.id.task_fenpei_commit));
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The row at the position once the list shows it. */
    private static View row(RecyclerView rv, int position) throws Exception {
        // Waits until the row is laid out, then reads it again.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Callable<Boolean> rows(RecyclerView rv, int count) {
        // Returns a condition for waitFor rather than a result, so the count is checked on every
        // poll; a list with no adapter yet never matches.
        return () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
    }

    private static void confirmDialog() {
        // Clicks the most recent dialog; each caller clicks the button that opens it just before.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Pulls the list's swipe layout down, as the user does. */
    private static SwipeRefreshLayout pull(Activity activity, int list) throws Exception {
        // The list's direct parent must be its SwipeRefreshLayout, or the cast fails.
        return pull((SwipeRefreshLayout) activity.findViewById(list).getParent());
    }

    @Test
    public void myTasksListCurrentAndHistoryAndOpenTheDetail() throws Exception {
        Store.User worker = user(Store.WORKER_TEL);
        // Tasks 0 and 1 are current; task 2, whose part has a completeDate, goes to history,
        // giving two rows and one row below.
        assign(task(0), worker);
        assign(task(1), worker);
        assign(task(2), worker).completeDate = System.currentTimeMillis();
        MyTaskActivity my = fromWorkTab(loginAs(Store.WORKER_TEL), R.id.leader_btn1_1, MyTaskActivity.class);

        RecyclerView current = list(my, R.id.task1_rv);
        waitFor(rows(current, 2));
        View first = row(current, 0);
        assertEquals(task(0).name, text(first, R.id.task_name_tv));
        // The list row shows planned start to planned end.
        assertEquals(day(task(0).startPlan) + "-" + day(task(0).endPlan), text(first, R.id.task_time_tv));
        assertEquals("进行中", text(first, R.id.task_status_tv));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.task_status_yanshi_tv).getVisibility());
        // The second one is past its planned end.
        assertEquals(View.VISIBLE, row(current, 1).findViewById(R.id.task_status_yanshi_tv).getVisibility());

        RecyclerView history = list(my, R.id.task2_rv);
        waitFor(rows(history, 1));
        assertEquals(task(2).name, text(row(history, 0), R.id.task_name_tv));

        TaskInfoActivity info = open(my, first, TaskInfoActivity.class);
        waitFor(() -> text(info, R.id.task_name_tv).equals(task(0).name));
    }

    @Test
    public void confirmingMyPartShowsItDoneAndMovesItToHistory() throws Exception {
        Store.User worker = user(Store.WORKER_TEL);
        assign(task(0), worker);
        MyTaskActivity my = fromWorkTab(loginAs(Store.WORKER_TEL), R.id.leader_btn1_1, MyTaskActivity.class);
        RecyclerView current = list(my, R.id.task1_rv);
        RecyclerView history = list(my, R.id.task2_rv);
        waitFor(rows(current, 1));
        waitFor(rows(history, 0));

        TaskInfoActivity info = open(my, row(current, 0), TaskInfoActivity.class);
        waitFor(() -> text(info, R.id.task_status_tv).equals("进行中"));
        assertEquals(task(0).content, text(info, R.id.task_content_tv));
        // Unlike the list row, the detail shows the release date to the planned end.
        assertEquals(day(task(0).releaseDate) + "-" + day(task(0).endPlan), text(info, R.id.task_time_tv));

        click(info, R.id.task_info_commit);
        confirmDialog();
        waitForToast("确认完成");
        waitFor(() -> text(info, R.id.task_status_tv).equals("已完成"));
        // Read from the store after the toast; the button text is built from this date, and the
        // button is disabled so the part cannot be confirmed twice.
        long done = task(0).parts.get(worker.id).completeDate;
        assertNotEquals(0, done);
        assertEquals("已于" + day(done) + "确认完成", text(info, R.id.task_info_commit));
        assertFalse(info.findViewById(R.id.task_info_commit).isEnabled());
        // Both lists on the still-open screen update: current drops to 0 and history rises to 1.
        waitFor(rows(current, 0));
        waitFor(rows(history, 1));

        // From the history, a task the leader has not closed yet shows its dates but no status.
        TaskInfoActivity past = open(my, row(history, 0), TaskInfoActivity.class);
        // The task's status is still 1 here: only the worker's part is done.
        waitFor(() -> text(past, R.id.task_time_tv).equals(day(task(0).releaseDate) + "-" + day(task(0).endPlan)));
        assertEquals(View.GONE, past.findViewById(R.id.task_status_tv).getVisibility());
        assertEquals(View.GONE, past.findViewById(R.id.task_info_commit).getVisibility());
    }

    @Test
    public void leaderAssignsMembersAndTheyFindTheTask() throws Exception {
        // The controller is kept so the list can later be stopped and restarted, which is how the
        // test sees it reload.
        ActivityController<RenWuFenPeiActivity> fenPeiScreen = workTab(loginAs(Store.LEADER_TEL), R.id.leader_btn2_2, RenWuFenPeiActivity.class);
        RenWuFenPeiActivity fenPei = fenPeiScreen.get();
        RecyclerView tasks = list(fenPei, R.id.rv);
        waitFor(rows(tasks, 3));
        assertEquals("未分配", text(row(tasks, 0), R.id.task_status_tv));

        ActivityController<TaskFenPeiActivity> assignScreen = openScreen(fenPei, row(tasks, 0), TaskFenPeiActivity.class);
        TaskFenPeiActivity assign = assignScreen.get();
        waitFor(() -> text(assign, R.id.task_name_tv).equals(task(0).name));
        // Before any choice, the button counts saved members: 0.
        assertEquals("立即分配(已分配0人）", text(assign, R.id.task_fenpei_commit));
        chooseFirstMember(assign);

        click(assign, R.id.task_fenpei_commit);
        waitForToast("分配成功");
        waitFor(() -> text(assign, R.id.task_fenpei_commit).equals("立即分配(已分配1人）"));
        Store.User worker = user(Store.WORKER_TEL);
        assertEquals(1, task(0).status);
        assertTrue(task(0).parts.containsKey(worker.id));
        // Looks for a type 4, sub-type 41 notice whose ref is the task id, the form MessagesTest
        // adds by hand.
        boolean noticed = false;
        for (Store.Inform inform : backend.store.informs) {
            noticed |= inform.userId == worker.id && inform.type == 4 && inform.subType == 41 && inform.ref == task(0).id;
        }
        assertTrue(noticed);
        // Back on the task list.
        assignScreen.pause().stop().destroy();
        // The assignment screen is destroyed first; restarting the list screen is what shows the
        // new status.
        fenPeiScreen.pause().stop().restart().start().resume();
        waitFor(() -> text(row(tasks, 0), R.id.task_status_tv).equals("已分配"));

        // A second assignment takes only its own choice: the closed screen does not take it too.
        TaskFenPeiActivity second = open(fenPei, row(tasks, 1), TaskFenPeiActivity.class);
        waitFor(() -> text(second, R.id.task_name_tv).equals(task(1).name));
        chooseFirstMember(second);
        click(second, R.id.task_fenpei_commit);
        waitFor(() -> task(1).status == 1);
        assertEquals(java.util.Collections.singleton(worker.id), task(1).parts.keySet());

        // A fresh login as worker lists both tasks now assigned to them, task 0 first.
        MyTaskActivity my = fromWorkTab(loginAs(Store.WORKER_TEL), R.id.leader_btn1_1, MyTaskActivity.class);
        RecyclerView current = list(my, R.id.task1_rv);
        waitFor(rows(current, 2));
        assertEquals(task(0).name, text(row(current, 0), R.id.task_name_tv));
    }

    @Test
    public void leaderTracksUrgesAndClosesATask() throws Exception {
        Store.User worker = user(Store.WORKER_TEL);
        assign(task(0), worker);
        RenWuGenZongActivity genZong = fromWorkTab(loginAs(Store.LEADER_TEL), R.id.leader_btn2_1, RenWuGenZongActivity.class);
        RecyclerView tasks = list(genZong, R.id.rv);
        waitFor(rows(tasks, 1));
        // With one part assigned and none confirmed, the row shows (0/1).
        assertEquals("(0/1)", text(row(tasks, 0), R.id.task_num_tv));

        GenZongDetailsActivity details = open(genZong, row(tasks, 0), GenZongDetailsActivity.class);
        RecyclerView users = list(details, R.id.rv);
        waitFor(rows(users, 1));
        assertEquals(worker.name + "|未完成", text(row(users, 0), R.id.msg_name_tv));
        View cuicu = row(users, 0).findViewById(R.id.cuicu);
        assertTrue(cuicu.isEnabled());
        // Urging shows the toast, disables the button after the row updates, sets urged on the
        // part and appends a notice of sub-type 43 for the worker, read as the store's last
        // inform.
        cuicu.performClick();
        waitForToast("已催促");
        waitFor(() -> !row(users, 0).findViewById(R.id.cuicu).isEnabled());
        assertTrue(task(0).parts.get(worker.id).urged);
        Store.Inform last = backend.store.informs.get(backend.store.informs.size() - 1);
        assertEquals(worker.id, last.userId);
        assertEquals(43, last.subType);

        // Closing sets status 2 and the task's completeDate, which the button text shows; the task
        // then leaves the tracking list on the still-open screen.
        click(details, R.id.task_info_commit);
        confirmDialog();
        waitFor(() -> task(0).status == 2);
        waitFor(() -> text(details, R.id.task_info_commit).equals("已于" + day(task(0).completeDate) + "确认完成"));
        waitFor(rows(tasks, 0));
    }

    @Test
    public void leaderSeesClosedTasksWithTheirUsers() throws Exception {
        Store.User worker = user(Store.WORKER_TEL);
        long now = System.currentTimeMillis();
        // The part was confirmed 3600000 ms (one hour) before the task closed; the detail's date
        // is day(now), taken from the task's own completeDate, and near midnight the part's date
        // could fall on the day before.
        assign(task(1), worker).completeDate = now - 3600000L;
        task(1).status = 2;
        task(1).completeDate = now;
        RenWuLiShiActivity liShi = fromWorkTab(loginAs(Store.LEADER_TEL), R.id.leader_btn2_3, RenWuLiShiActivity.class);
        RecyclerView tasks = list(liShi, R.id.rv);
        waitFor(rows(tasks, 1));
        assertEquals(task(1).name, text(row(tasks, 0), R.id.task_name_tv));

        LishiDetailsActivity details = open(liShi, row(tasks, 0), LishiDetailsActivity.class);
        RecyclerView users = list(details, R.id.rv);
        waitFor(rows(users, 1));
        assertEquals(worker.name + "|已完成", text(row(users, 0), R.id.msg_name_tv));
        assertEquals("已于" + day(now) + "确认完成", text(details, R.id.task_info_commit));
    }

    @Test
    public void serverRefusesWhatTheUserMayNotDo() throws Exception {
        // A task not assigned to the worker: the detail shows the server's refusal.
        loginAs(Store.WORKER_TEL);
        // Task 0 has no part for the worker; the detail is built directly with the taskId string
        // extra.
        Robolectric.buildActivity(TaskInfoActivity.class, new Intent().putExtra("taskId", "" + task(0).id)).setup();
        waitForToast("您不是该任务的执行人员");

        // The leader commits an assignment with nobody chosen.
        loginAs(Store.LEADER_TEL);
        // No member has been chosen before the commit below.
        TaskFenPeiActivity assign = Robolectric.buildActivity(TaskFenPeiActivity.class,
                new Intent().putExtra("taskId", "" + task(0).id)).setup().get();
        waitFor(() -> text(assign, R.id.task_name_tv).equals(task(0).name));
        click(assign, R.id.task_fenpei_commit);
        waitForToast("请选择分配人员");
        // Status 0 and no parts: the fixture task is left as it was.
        assertEquals(0, task(0).status);
        assertTrue(task(0).parts.isEmpty());
    }

    @Test
    public void myTasksSurviveAnErrorStatusAndALostNetwork() throws Exception {
        Store.User worker = user(Store.WORKER_TEL);
        assign(task(0), worker);
        // The task list fails with 500 from the first load.
        backend.outage("/task/list", 500);
        MyTaskActivity my = fromWorkTab(loginAs(Store.WORKER_TEL), R.id.leader_btn1_1, MyTaskActivity.class);
        waitForToast("请求失败");
        // With status 0, both lists are pulled; both spinners must stop, and the failure toast is
        // still shown.
        backend.outage("/task/list", 0);
        ShadowToast.reset();
        SwipeRefreshLayout current = pull(my, R.id.task1_rv);
        SwipeRefreshLayout history = pull(my, R.id.task2_rv);
        waitFor(() -> !current.isRefreshing() && !history.isRefreshing());
        waitForToast("请求失败");
        backend.endOutages();

        Intent detail = new Intent().putExtra("taskId", "" + task(0).id);
        // Only the detail call fails; the same intent is reused for the working screen below.
        backend.outage("/task/details_person", 500);
        ShadowToast.reset();
        Robolectric.buildActivity(TaskInfoActivity.class, detail).setup();
        waitForToast("请求失败");
        backend.endOutages();

        // Confirming the part: an error status and a lost network are both told, and nothing is recorded.
        TaskInfoActivity info = Robolectric.buildActivity(TaskInfoActivity.class, detail).setup().get();
        waitFor(() -> text(info, R.id.task_status_tv).equals("进行中"));
        // Confirming is tried twice, with status 500 and then 0, each through its dialog;
        // afterwards the part's completeDate is still 0.
        backend.outage("/task/completed", 500);
        ShadowToast.reset();
        click(info, R.id.task_info_commit);
        confirmDialog();
        waitForToast("请求失败");
        backend.outage("/task/completed", 0);
        ShadowToast.reset();
        click(info, R.id.task_info_commit);
        confirmDialog();
        waitForToast("请求失败");
        assertEquals(0, task(0).parts.get(worker.id).completeDate);
    }

    @Test
    public void leaderTaskScreensSurviveAnErrorStatusAndALostNetwork() throws Exception {
        Store.User worker = user(Store.WORKER_TEL);
        assign(task(0), worker);
        loginAs(Store.LEADER_TEL);
        Intent detail = new Intent().putExtra("taskId", "" + task(0).id);
        // All three leader screens load through /task/details, so each one fails and toasts.
        backend.outage("/task/details", 500);
        Robolectric.buildActivity(GenZongDetailsActivity.class, detail).setup();
        waitForToast("请求失败");
        ShadowToast.reset();
        Robolectric.buildActivity(LishiDetailsActivity.class, detail).setup();
        waitForToast("请求失败");
        ShadowToast.reset();
        ActivityController<TaskFenPeiActivity> failed = Robolectric.buildActivity(TaskFenPeiActivity.class, detail).setup();
        waitForToast("请求失败");
        // Destroyed before the same path is tried with status 0.
        failed.pause().stop().destroy();

        // The assignment screen's commit, tapped while its task never came, sends nothing.
        backend.outage("/task/details", 0);
        ActivityController<TaskFenPeiActivity> empty = Robolectric.buildActivity(TaskFenPeiActivity.class, detail).setup();
        click(empty.get(), R.id.task_fenpei_commit);
        empty.pause().stop().destroy();
        backend.endOutages();

        TaskFenPeiActivity assign = Robolectric.buildActivity(TaskFenPeiActivity.class,
                new Intent().putExtra("taskId", "" + task(1).id)).setup().get();
        waitFor(() -> text(assign, R.id.task_name_tv).equals(task(1).name));
        chooseFirstMember(assign);
        // The assignment commit fails after a real choice, and status stays 0.
        backend.outage("/task/assign", 500);
        ShadowToast.reset();
        click(assign, R.id.task_fenpei_commit);
        waitForToast("请求失败");
        assertEquals(0, task(1).status);
        backend.endOutages();

        GenZongDetailsActivity details = Robolectric.buildActivity(GenZongDetailsActivity.class, detail).setup().get();
        RecyclerView users = list(details, R.id.rv);
        waitFor(rows(users, 1));
        // Urging fails: the part's urged flag stays false.
        backend.outage("/task/urged", 500);
        ShadowToast.reset();
        assertTrue(row(users, 0).findViewById(R.id.cuicu).performClick());
        waitForToast("请求失败");
        assertFalse(task(0).parts.get(worker.id).urged);
        // Closing with status 0 fails, and the task's status stays at 1.
        backend.outage("/task/completed", 0);
        ShadowToast.reset();
        click(details, R.id.task_info_commit);
        confirmDialog();
        waitForToast("请求失败");
        assertEquals(1, task(0).status);
    }
}
