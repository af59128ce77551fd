/*
 * Robolectric tests that drive the violation and hazard screens against the fake backend from
 * AppTest, in-process, and check what each screen shows and stores. Helpers put violation records
 * and stored pictures straight into backend.illegal and backend.store. A screen is opened by
 * tapping the work tab and then a button, and is built from the intent captured from the main
 * activity. The test then waits for the asynchronous reply to fill a list, a dialog or a picture.
 * Records must exist before a list loads, since a later record only appears after a pull-down or a
 * resume. Failure cases turn on backend.outage for a path with status 500 or 0, wait for the
 * failure toast and reset the toasts so the next wait can't match an old one.
 */
package com.hj.isafe.ui.activity.weizhang;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.isafe.AppTest;
import com.hj.isafe.MainActivity;
import com.hj.isafe.R;
import com.hj.isafe.backend.IllegalApi;
import com.hj.isafe.backend.Store;
import com.hj.isafe.ui.activity.msg.PhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeiZhangTest extends AppTest {

    /**
     * These are positions in the key order of backend.illegal.types, not type ids: type() maps
     * them to ids, and choose(NO_BELT) taps the same position in the type dialog, so the dialog
     * must list types in that key order.
     */
    private static final int NO_HELMET = 0;
    private static final int NO_BELT = 1;

    private int type(int index) {
        // Copies the keys to an array each call; an index at or past the number of types throws
        // ArrayIndexOutOfBoundsException.
        return backend.illegal.types.keySet().toArray(new Integer[0])[index];
    }

    /** A violation as the leader recorded it against the member with this phone. */
    private IllegalApi.Record record(String tel, int typeIndex, String day, String picture) throws Exception {
        IllegalApi.Record record = new IllegalApi.Record();
        // nextId gives the record an id from the store's own counter, so it can't clash with ids
        // the app or other seeds get.
        record.id = backend.store.nextId();
        record.user = backend.store.byTel(tel).id;
        record.type = type(typeIndex);
        // The day is parsed at midnight in the default time zone and kept as epoch milliseconds;
        // the form test compares against a value parsed the same way.
        record.date = new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
        record.picture = picture;
        record.recorder = backend.store.byTel(Store.LEADER_TEL).id;
        // Added directly to the backend list, with no request, so only screens that load after
        // this line see it.
        backend.illegal.records.add(record);
        return record;
    }

    /** A picture uploaded earlier under record/. */
    private byte[] uploaded(String name) throws Exception {
        byte[] data = Files.readAllBytes(picture(name).toPath());
        // The key is "record/" plus the name, and the record's picture field holds just the name,
        // so a screen loading that record's photo finds these bytes.
        backend.store.objects.put("record/" + name, data);
        return data;
    }

    /** Taps a button of the work tab and builds the screen it starts. */
    private static <T extends Activity> ActivityController<T> open(MainActivity main, int button, Class<T> cls) {
        // The work tab is tapped first so the button belongs to the tab that is showing;
        // getNextStartedActivity consumes the intent, so each started screen can be taken once.
        click(main, R.id.main_tab3);
        click(main, button);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the screen's first load is already requested
        // when this returns.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static <T extends Activity> T next(Activity activity, Class<T> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The list once it shows n rows. */
    private static RecyclerView rowsShown(Activity activity, int n) throws Exception {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The adapter count alone isn't enough: the child count must match too, so the rows are
        // laid out and getChildAt(0) is valid; with n = 0 this waits for an attached, empty
        // adapter.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n && rv.getChildCount() == n);
        return rv;
    }

    private static int pixel(ImageView view) {
        // Reads the top-left pixel of the bitmap; a drawable that isn't a BitmapDrawable throws
        // ClassCastException here.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Picks an entry of the list dialog the screen shows once the reply is in; returns the entries. */
    private static ListView choose(int position) throws Exception {
        // The dialog appears only after the server's reply, so this waits for the support
        // AlertDialog rather than the framework one that ShadowAlertDialog tracks.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view comes from the adapter because performItemClick needs a view; idling the
        // main looper then runs the work the click posted before the caller reads the form.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list;
    }

    /** Waits for the app's failure toast, then clears the toasts for the next case. */
    private static void waitForFailure() throws Exception {
        waitForToast("请求失败");
        // Without the reset, a later waitForToast would match this same failure at once.
        ShadowToast.reset();
    }

    /** An error status on opening shows the failure; a lost network on a pull-down too, and the spinner stops. */
    private void listSurvives(MainActivity main, int button, Class<? extends Activity> cls, String path) throws Exception {
        // Status 500 on the list path is set before opening, so the first load fails; 0 is then
        // used for the pull-down case.
        backend.outage(path, 500);
        Activity list = open(main, button, cls).get();
        waitForFailure();
        backend.outage(path, 0);
        SwipeRefreshLayout sr = list.findViewById(R.id.sr);
        pull(sr);
        waitForFailure();
        // A spinner still turning here would mean the failure path never ended the refresh.
        assertFalse(sr.isRefreshing());
        // Clearing outages lets the same test call this again for another screen, as
        // listsSurviveAnErrorStatusAndALostNetwork does three times.
        backend.endOutages();
    }

    @Test
    public void workerSeesOwnViolationsAndOpensThePhoto() throws Exception {
        uploaded("v1.png");
        // Two records are seeded but only one row is expected: the worker's list leaves out the
        // record made against the leader.
        record(Store.WORKER_TEL, NO_HELMET, "2024-05-06", "v1.png");
        record(Store.LEADER_TEL, NO_BELT, "2024-05-07", "");
        WeiZhangListActivity list = open(loginAs(Store.WORKER_TEL), R.id.leader_btn1_2, WeiZhangListActivity.class).get();
        // The add button is hidden for a worker.
        assertEquals(View.GONE, list.findViewById(R.id.weizhang_add_iv).getVisibility());

        View row = rowsShown(list, 1).getChildAt(0);
        assertEquals("未戴安全帽", text(row, R.id.msg_title));
        assertEquals("李工", text(row, R.id.msg_name_tv));
        assertEquals("2024.05.06", text(row, R.id.msg_content));
        assertTrue(row.findViewById(R.id.msg_icon).performClick());
        PhotoActivity photo = next(list, PhotoActivity.class);
        ImageView image = photo.findViewById(R.id.photo_iv);
        waitFor(() -> image.getDrawable() != null);
        // Comparing one pixel with the uploaded picture's colour shows the stored bytes reached
        // the photo screen.
        assertEquals(0xff336699, pixel(image));
    }

    @Test
    public void leaderListsTheDepartmentRefreshesAndOpensARecord() throws Exception {
        record(Store.WORKER_TEL, NO_HELMET, "2024-05-06", "");
        WeiZhangListGroupActivity list = open(loginAs(Store.LEADER_TEL), R.id.leader_btn1_3,
                WeiZhangListGroupActivity.class).get();
        rowsShown(list, 1);

        // This record is added after the list has loaded, so it can only appear through the
        // pull-down below.
        IllegalApi.Record later = record(Store.LEADER_TEL, NO_BELT, "2024-05-08", "");
        // Pulled down, the list calls the screen's refresh listener.
        SwipeRefreshLayout sr = list.findViewById(R.id.sr);
        pull(sr);
        waitFor(() -> !sr.isRefreshing());
        // With two rows, row 0 is the newer one, so the list puts the later date first.
        View row = rowsShown(list, 2).getChildAt(0);
        assertEquals("高处作业未系安全带", text(row, R.id.msg_title));
        assertEquals("张班长", text(row, R.id.msg_name_tv));

        assertTrue(row.performClick());
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(WeiZhangDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The record id travels in the "weizhangid" extra; the 0 default would show up as a
        // mismatch if the extra were missing.
        assertEquals(later.id, intent.getIntExtra("weizhangid", 0));
    }

    @Test
    public void leaderRecordsAViolationWithAPhotoFromTheAlbum() throws Exception {
        File photo = picture("album.png");
        ActivityController<WeiZhangListGroupActivity> list = open(loginAs(Store.LEADER_TEL), R.id.leader_btn1_3,
                WeiZhangListGroupActivity.class);
        rowsShown(list.get(), 0);
        click(list.get(), R.id.weizhang_add_iv);
        WeiZhangAddActivity add = next(list.get(), WeiZhangAddActivity.class);

        // Commit checks the fields in order (member, then type, then time), and each toast appears
        // only once the earlier field is set.
        click(add, R.id.weizhang_add_commit);
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_weizhang_add_name_change);
        ListView members = choose(0);
        assertEquals(1, members.getAdapter().getCount());
        assertEquals("李工", text(add, R.id.tv_weizhang_add_name_change));
        click(add, R.id.weizhang_add_commit);
        assertEquals("请选择违章类别", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_weizhang_add_leibie_change);
        // The type dialog offers one entry per type in the backend, and NO_BELT picks by position.
        assertEquals(backend.illegal.types.size(), choose(NO_BELT).getAdapter().getCount());
        assertEquals("高处作业未系安全带", text(add, R.id.tv_weizhang_add_leibie_change));
        click(add, R.id.weizhang_add_commit);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_weizhang_add_time_change);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate sets the picker before its positive button is clicked; the form then shows
        // the date with dashes, while the lists show dots.
        picker.updateDate(2024, Calendar.MAY, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2024-05-06", text(add, R.id.tv_weizhang_add_time_change));

        click(add, R.id.tv_weizhang_add_icon_change);
        pickFromAlbum(add);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog covers the upload, so once it closes the picture is stored and commit
        // can send its name.
        waitFor(() -> !loading.isShowing());
        click(add, R.id.weizhang_add_commit);
        waitForToast("提交成功");

        assertEquals(1, backend.illegal.records.size());
        IllegalApi.Record record = backend.illegal.records.get(0);
        assertEquals(backend.store.byTel(Store.WORKER_TEL).id, record.user);
        assertEquals(type(NO_BELT), record.type);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-05-06").getTime(), record.date);
        assertEquals(backend.store.byTel(Store.LEADER_TEL).id, record.recorder);
        // The saved record names its picture, and the bytes under "record/" plus that name equal
        // the album file.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), backend.store.object("record/" + record.picture));

        // Back on the list, and in the member's own list.
        add.finish();
        // Cycling the list through pause, stop, restart and resume makes it load again, which is
        // how the new record appears without a pull-down.
        list.pause().stop().restart().resume();
        assertEquals("李工", text(rowsShown(list.get(), 1).getChildAt(0), R.id.msg_name_tv));
        WeiZhangListActivity own = open(loginAs(Store.WORKER_TEL), R.id.leader_btn1_2, WeiZhangListActivity.class).get();
        assertEquals("高处作业未系安全带", text(rowsShown(own, 1).getChildAt(0), R.id.msg_title));
    }

    @Test
    public void aCameraPhotoIsUploadedToo() throws Exception {
        WeiZhangListGroupActivity list = open(loginAs(Store.LEADER_TEL), R.id.leader_btn1_3,
                WeiZhangListGroupActivity.class).get();
        click(list, R.id.weizhang_add_iv);
        WeiZhangAddActivity add = next(list, WeiZhangAddActivity.class);
        click(add, R.id.tv_weizhang_add_icon_change);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The photo sheet's take-photo button leads to a camera intent started for a result.
        assertTrue(sheet.findViewById(R.id.pop_upload_takephoto_btn).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The camera writes the picture to the file the screen named, and answers OK.
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // No real camera runs, so the test writes the picture to the public Pictures/isafe folder,
        // under the last segment of the output URI the screen passed, and then delivers RESULT_OK
        // itself.
        File shot = new File(new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "isafe"), output.getLastPathSegment());
        Files.copy(picture("shot.png").toPath(), shot.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(() -> backend.store.objects.keySet().stream().anyMatch(k -> k.startsWith("record/")));
        // The key's name is chosen by the app, so the test finds it by the "record/" prefix.
        String key = backend.store.objects.keySet().stream().filter(k -> k.startsWith("record/")).findFirst().get();
        assertArrayEquals(Files.readAllBytes(shot.toPath()), backend.store.objects.get(key));
        // The sheet closes only after the upload finishes.
        waitFor(() -> !sheet.isShowing());
    }

    @Test
    public void leaderSeesARecordAndDeletesIt() throws Exception {
        uploaded("v2.png");
        record(Store.WORKER_TEL, NO_HELMET, "2024-05-06", "v2.png");
        ActivityController<WeiZhangListGroupActivity> list = open(loginAs(Store.LEADER_TEL), R.id.leader_btn1_3,
                WeiZhangListGroupActivity.class);
        assertTrue(rowsShown(list.get(), 1).getChildAt(0).performClick());
        WeiZhangDetailsActivity details = next(list.get(), WeiZhangDetailsActivity.class);
        waitFor(() -> "李工".equals(text(details, R.id.weizhang_details_name_tv)));
        assertEquals("未戴安全帽", text(details, R.id.weizhang_details_content1_tv));
        assertEquals("2024.05.06", text(details, R.id.weizhang_details_content2_tv));
        ImageView image = details.findViewById(R.id.weizhang_details_icon_iv);
        waitFor(() -> image.getDrawable() != null);

        click(details, R.id.weizhang_commit);
        // The delete confirmation is a framework AlertDialog, so ShadowAlertDialog finds it,
        // unlike the support dialogs in choose.
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请确认是否删除违章", shadowOf(confirm).getMessage().toString());
        assertTrue(confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // The details screen finishes itself once the delete succeeds.
        waitFor(details::isFinishing);
        assertTrue(backend.illegal.records.isEmpty());
        list.pause().stop().restart().resume();
        // After a resume the list reloads and shows no rows.
        rowsShown(list.get(), 0);
    }

    @Test
    public void hazardsShowFromEitherWorkTab() throws Exception {
        // The same button id opens different screens by role: hazards for a worker, but the
        // department's violations for a leader, who reaches hazards through leader_btn1_4.
        YinHuanListActivity worker = open(loginAs(Store.WORKER_TEL), R.id.leader_btn1_3, YinHuanListActivity.class).get();
        View row = rowsShown(worker, backend.illegal.hazards.size()).getChildAt(0);
        assertEquals(backend.illegal.hazards.get(0).address, text(row, R.id.msg_title));
        // Hazard rows show the address as the title and the description as the content.
        assertEquals(backend.illegal.hazards.get(0).desc, text(row, R.id.msg_conent));
        YinHuanListActivity leader = open(loginAs(Store.LEADER_TEL), R.id.leader_btn1_4, YinHuanListActivity.class).get();
        rowsShown(leader, backend.illegal.hazards.size());
    }

    @Test
    public void listsSurviveAnErrorStatusAndALostNetwork() throws Exception {
        MainActivity worker = loginAs(Store.WORKER_TEL);
        listSurvives(worker, R.id.leader_btn1_2, WeiZhangListActivity.class, "/illegal/record/list");
        listSurvives(worker, R.id.leader_btn1_3, YinHuanListActivity.class, "/safe/danger/list");
        listSurvives(loginAs(Store.LEADER_TEL), R.id.leader_btn1_3, WeiZhangListGroupActivity.class,
                "/illegal/record/list");
    }

    @Test
    public void aRecordSurvivesAnErrorStatus() throws Exception {
        IllegalApi.Record record = record(Store.WORKER_TEL, NO_HELMET, "2024-05-06", "");
        loginAs(Store.LEADER_TEL);
        // The details screen is built straight from an intent carrying the record id. The outage
        // stays on for the delete below, so both the load and the delete fail.
        backend.outage("/illegal/record/", 500);
        WeiZhangDetailsActivity details = Robolectric.buildActivity(WeiZhangDetailsActivity.class,
                new Intent().putExtra("weizhangid", record.id)).setup().get();
        waitForFailure();

        // A delete the server refuses keeps the screen open.
        click(details, R.id.weizhang_commit);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        waitForFailure();
        assertFalse(details.isFinishing());
        // The refused delete leaves the screen open and the record in the backend.
        assertEquals(1, backend.illegal.records.size());
    }

    @Test
    public void theFormSurvivesAnErrorStatusAndALostNetwork() throws Exception {
        picture("album.png");
        WeiZhangListGroupActivity list = open(loginAs(Store.LEADER_TEL), R.id.leader_btn1_3,
                WeiZhangListGroupActivity.class).get();
        click(list, R.id.weizhang_add_iv);
        WeiZhangAddActivity add = next(list, WeiZhangAddActivity.class);
        // Each picker loads its entries on tap, so an error status on its path shows the failure,
        // and no dialog is chosen.
        backend.outage("/dept/users", 500);
        click(add, R.id.tv_weizhang_add_name_change);
        waitForFailure();
        backend.outage("/illegal/types", 500);
        click(add, R.id.tv_weizhang_add_leibie_change);
        waitForFailure();

        // No credentials, or no upload: the loading dialog goes and the failure shows.
        for (int status : new int[] {500, 0}) {
            backend.outage("/oss/sts", status);
            click(add, R.id.tv_weizhang_add_icon_change);
            pickFromAlbum(add);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            waitForFailure();
            assertFalse(loading.isShowing());
        }
        backend.endOutages();
        // With credentials back but uploads under "/record/" failing, the loading dialog must
        // still close.
        backend.outage("/record/", 0);
        click(add, R.id.tv_weizhang_add_icon_change);
        pickFromAlbum(add);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitForFailure();
        assertFalse(loading.isShowing());
        backend.endOutages();

        click(add, R.id.tv_weizhang_add_name_change);
        choose(0);
        click(add, R.id.tv_weizhang_add_leibie_change);
        choose(NO_BELT);
        click(add, R.id.tv_weizhang_add_time_change);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The positive button is clicked without updateDate, so the picker's initial date is kept.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        backend.outage("/illegal/record/save", 500);
        click(add, R.id.weizhang_add_commit);
        waitForFailure();
        // A save refused with 500 stores nothing.
        assertTrue(backend.illegal.records.isEmpty());
    }
}
