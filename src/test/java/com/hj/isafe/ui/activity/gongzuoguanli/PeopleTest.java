/*
 * Covers the leader's member screens reached from the work tab: entering a member by hand or from
 * a scanned profile code, importing from history groups, the member list with work-type change and
 * removal, and member profiles with their work and violation records. Tests seed the in-process
 * backend's store directly, click through the screens, build each started screen from the intent
 * it recorded and check both the store and what is displayed. Error tests set an endpoint to
 * status 500 or to 0, the lost-network case, with backend.outage and expect the failure toast,
 * with forms keeping their input and dialogs closing.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.isafe.AppTest;
import com.hj.isafe.MainActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.backend.IllegalApi;
import com.hj.isafe.backend.Store;
import com.hj.isafe.ui.activity.login.LoginActivity;
import com.hj.isafe.ui.activity.user.ShimingReadyActivity;
import com.king.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PeopleTest extends AppTest {

    /**
     * Set by fromWorkTab, so a test can later inspect the main screen, such as its department list
     * reloading after an entry.
     */
    private MainActivity main;

    /**
     * Returns null for a phone number not in the store, which tests check after a refused entry.
     */
    private Store.User user(String tel) {
        return backend.store.byTel(tel);
    }

    /** Logs the leader in and starts the screen a button of the work tab opens. */
    private <T extends Activity> T fromWorkTab(int button, Class<T> cls) throws Exception {
        main = loginAs(Store.LEADER_TEL);
        click(main, R.id.main_tab3);
        click(main, button);
        return next(main, cls);
    }

    /** Starts the screen the activity just started. */
    private static <T extends Activity> ActivityController<T> nextScreen(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row see two
        // different starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        return nextScreen(from, cls).get();
    }

    private static View row(RecyclerView rv, int position) throws Exception {
        // findViewHolderForAdapterPosition is null until that position is bound and laid out, so
        // this waits for it.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Callable<Boolean> rows(Activity activity, int id, int count) {
        // The list is looked up once now; waitFor re-runs the returned check, which compares item
        // count, not laid-out children.
        RecyclerView rv = activity.findViewById(id);
        return () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
    }

    /** Picks an item of the list dialog (framework or support AlertDialog) the screen opens. */
    private static void pick(int index) throws Exception {
        // The dialog may open only after a request returns, so this waits until it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The two AlertDialog classes share no getListView method, so each is cast on its own.
        ListView list = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((android.support.v7.app.AlertDialog) dialog).getListView();
        // With a null view the list still calls its item click listener, with index as both
        // position and id.
        list.performItemClick(null, index, index);
    }

    /** Confirms the date in the picker the screen just opened (today unless changed). */
    private static void confirmDate() {
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the date listener's changes are done before the caller reads
        // the field.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void commitFails(Activity activity, String toast) {
        // The latest toast is read right after the click with no wait, so these checks must toast
        // during the click itself.
        click(activity, R.id.commit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enterANewMemberWhoJoinsTheDepartmentAndCanLogIn() throws Exception {
        RenYuanLuRuActivity luru = fromWorkTab(R.id.leader_btn3_1, RenYuanLuRuActivity.class);
        assertEquals("钢筋一班", text(luru, R.id.title_name));
        // The checks run in a fixed order, name, phone, phone format, ID card, date, work type;
        // each message appears only after the earlier fields are filled.
        commitFails(luru, "请输入姓名");
        type(luru, R.id.edit_name_input, "孙亮");
        commitFails(luru, "请输入手机号");
        // Ten digits fail the format check; the eleven digits below pass it.
        type(luru, R.id.edit_phone_input, "1390000003");
        commitFails(luru, "请输入正确的手机号");
        type(luru, R.id.edit_phone_input, "13900000031");
        commitFails(luru, "请输入身份证");
        type(luru, R.id.edit_idcard_input, "110101199003071234");
        commitFails(luru, "请选择入场时间");
        click(luru, R.id.luru_time_btn);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, Calendar.MARCH, 5);
        confirmDate();
        assertEquals("2024-03-05", text(luru, R.id.luru_time_tv));
        commitFails(luru, "请选择工种");
        click(luru, R.id.luru_gongzong_tv);
        // Picking index 1 stores work type id 2: in this data index i maps to id i+1, as the
        // change and import tests also show.
        pick(1);
        assertEquals("木工", text(luru, R.id.luru_gongzong_tv));

        click(luru, R.id.commit);
        waitForToast("录入成功");
        Store.User added = user("13900000031");
        assertEquals("孙亮", added.name);
        assertEquals("110101199003071234", added.card);
        assertEquals(2, added.workerId);
        assertEquals("2024-03-05", new SimpleDateFormat("yyyy-MM-dd").format(added.startDate));
        assertEquals(user(Store.LEADER_TEL).deptId, added.deptId);
        // After success the form clears for the next member.
        assertEquals("", text(luru, R.id.edit_name_input));
        assertEquals("请选择", text(luru, R.id.luru_gongzong_tv));
        // The department tab reloads its members.
        RecyclerView members = main.findViewById(R.id.home2_rv);
        // The new member makes three in the leader's department.
        waitFor(() -> members.getAdapter().getItemCount() == 3);

        // The first password is the last six digits of the phone.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", android.content.Context.MODE_PRIVATE).edit()
                .putString("username", "13900000031").putString("password", "000031").commit();
        // LoginActivity logs in with the stored credentials as it starts and finishes once done,
        // which shows the new member's password works.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        waitFor(login::isFinishing);
        assertEquals("孙亮", MiniApp.userinfo.getData().getName());
        assertEquals("钢筋一班", MiniApp.userinfo.getData().getDept_name());
    }

    @Test
    public void theEntryFormSurvivesAnErrorStatus() throws Exception {
        RenYuanLuRuActivity luru = fromWorkTab(R.id.leader_btn3_1, RenYuanLuRuActivity.class);
        // Only the work-type list fails; the form stays usable once it is back.
        backend.outage("/worker/list", 500);
        click(luru, R.id.luru_gongzong_tv);
        waitForToast("请求失败");
        backend.endOutages();
        type(luru, R.id.edit_name_input, "孙亮");
        type(luru, R.id.edit_phone_input, "13900000031");
        type(luru, R.id.edit_idcard_input, "110101199003071234");
        click(luru, R.id.luru_time_btn);
        confirmDate();
        click(luru, R.id.luru_gongzong_tv);
        pick(1);

        // Only the save fails: nothing is stored and the typed name stays.
        backend.outage("/user/save", 500);
        ShadowToast.reset();
        click(luru, R.id.commit);
        waitForToast("请求失败");
        assertNull(user("13900000031"));
        assertEquals("孙亮", text(luru, R.id.edit_name_input));
    }

    @Test
    public void memberListAndDetailsSurviveErrorsAndAMissingMember() throws Exception {
        backend.outage("/dept/users", 500);
        RenYuanWeiHuActivity weihu = fromWorkTab(R.id.leader_btn3_3, RenYuanWeiHuActivity.class);
        waitForToast("请求失败");
        // Then the lost network, and finally a normal pull that loads the single member.
        backend.outage("/dept/users", 0);
        ShadowToast.reset();
        SwipeRefreshLayout sr = weihu.findViewById(R.id.sr);
        pull(sr);
        waitFor(() -> !sr.isRefreshing());
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        backend.endOutages();
        pull(sr);
        waitFor(rows(weihu, R.id.rv, 1));
        View row = row(weihu.findViewById(R.id.rv), 0);

        // The member's lookup gets an error status: the actions wait for a member.
        backend.outage("/dept/user/", 500);
        ShadowToast.reset();
        // performClick returns true only when a row listener ran.
        assertTrue(row.performClick());
        RyxxDeleteActivity detail = next(weihu, RyxxDeleteActivity.class);
        waitForToast("请求失败");
        click(detail, R.id.tv_maoziguanli);
        // With no member loaded, the helmet button starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The network is lost: the screen says so and offers no delete.
        backend.outage("/dept/user/", 0);
        ShadowToast.reset();
        assertTrue(row.performClick());
        RyxxDeleteActivity lost = next(weihu, RyxxDeleteActivity.class);
        waitForToast("请求失败");
        // Comparing the latest dialog before and after the click shows that no delete dialog
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();
        click(lost, R.id.ryxx_del_commit_btn);
        assertEquals(before, ShadowDialog.getLatestDialog());
        // The member leaves after the screen showed it: the refused removal keeps the screen open.
        backend.endOutages();
        assertTrue(row.performClick());
        RyxxDeleteActivity shown = next(weihu, RyxxDeleteActivity.class);
        waitFor(() -> text(shown, R.id.tv_name).length() > 0);
        // The worker leaves the department after the screen has shown them, so the removal is
        // refused and the screen stays open.
        backend.store.leave(user(Store.WORKER_TEL));
        click(shown, R.id.ryxx_del_commit_btn);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tuichangshezhi_delete).performClick());
        waitForToast("人员不存在");
        assertFalse(shown.isFinishing());
        ShadowToast.reset();
        // The member is gone by the time of the lookup: the server's answer, and no pairing for it.
        backend.store.users.remove(user(Store.WORKER_TEL).id);
        // With the user removed from the store, the lookup itself gets the not-found answer and
        // the helmet button starts nothing.
        assertTrue(row.performClick());
        RyxxDeleteActivity gone = next(weihu, RyxxDeleteActivity.class);
        waitForToast("人员不存在");
        click(gone, R.id.tv_maoziguanli);
        assertNull(shadowOf(gone).getNextStartedActivity());
    }

    @Test
    public void profilesSurviveErrorsAndALostNetwork() throws Exception {
        // Opening fails, then a pull on lost network fails, then a plain pull loads one profile
        // row.
        backend.outage("/dept/work_records", 500);
        RenYuanHuaXiangActivity profiles = fromWorkTab(R.id.leader_btn3_4, RenYuanHuaXiangActivity.class);
        waitForToast("请求失败");
        backend.outage("/dept/work_records", 0);
        ShadowToast.reset();
        SwipeRefreshLayout sr = profiles.findViewById(R.id.sr);
        pull(sr);
        waitFor(() -> !sr.isRefreshing());
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        backend.endOutages();
        pull(sr);
        waitFor(rows(profiles, R.id.rv, 1));

        // The profile's work and violation records get an error status, on the profile and on the full lists.
        backend.outage("/work/record/history/", 500);
        backend.outage("/illegal/user_record/", 500);
        ShadowToast.reset();
        assertTrue(row(profiles.findViewById(R.id.rv), 0).performClick());
        RenYuanHuaXiangDetailsActivity detail = next(profiles, RenYuanHuaXiangDetailsActivity.class);
        // Toast counts run on from the reset: 2 from the profile, 3 after the full work list, 4
        // after the full violation list.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        click(detail, R.id.renyuanhuaxiang_btn1);
        next(detail, AllWorkActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        click(detail, R.id.renyuanhuaxiang_btn2);
        next(detail, AllBuliangActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScannedProfileAndAPickedHelmetEnterThatPerson() throws Exception {
        // Someone who registered and verified on their own, in no department yet.
        Store.User person = backend.store.addUser("13900000041", "周敏", Store.md5("000041"));
        // A verified person who is in no department yet.
        person.card = "110101199105051234";
        person.verify = true;
        // The text of the QR code on that person's profile (UserActivity).
        String qr = "isafe" + new org.json.JSONObject().put("name", person.name).put("card", person.card)
                .put("no", person.tel).put("verify", true);
        // The scanned text is the fixed prefix followed by the JSON of name, card, phone and
        // verify.
        RenYuanLuRuActivity luru = fromWorkTab(R.id.leader_btn3_1, RenYuanLuRuActivity.class);

        click(luru, R.id.luru_qrcode_btn);
        ShadowActivity.IntentForResult scan = shadowOf(luru).getNextStartedActivityForResult();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        ((TextView) scanner.findViewById(android.R.id.edit)).setText(qr);
        click(scanner, android.R.id.button1);
        // Hands the scanner's result back to the form as the system would after it finishes.
        shadowOf(luru).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("周敏", text(luru, R.id.edit_name_input));
        assertEquals("13900000041", text(luru, R.id.edit_phone_input));
        assertEquals("110101199105051234", text(luru, R.id.edit_idcard_input));
        // Fields filled from a scan are locked against editing.
        assertFalse(luru.findViewById(R.id.edit_name_input).isEnabled());

        click(luru, R.id.rylu_maozi_btn);
        RyluMaoZiActivity helmets = next(luru, RyluMaoZiActivity.class);
        click(helmets, R.id.maozi_add_color_tv);
        pick(1);
        assertEquals("AQM002", text(helmets, R.id.maozi_add_id_edit));
        click(helmets, R.id.maozi_add_btn);
        assertTrue(helmets.isFinishing());
        // The entry form's helmet button shows number and colour separated by a space.
        assertEquals("AQM002 黄色", text(luru, R.id.rylu_maozi_btn));
        click(luru, R.id.luru_time_btn);
        confirmDate();
        click(luru, R.id.luru_gongzong_tv);
        pick(0);

        click(luru, R.id.commit);
        waitForToast("录入成功");
        // The existing user joins the leader's department, keeps their password hash and gets the
        // picked helmet.
        assertEquals(user(Store.LEADER_TEL).deptId, person.deptId);
        assertEquals(Store.md5("000041"), person.pwd);
        assertEquals("AQM002", backend.helmets.helmetOf(person.id));
        // The next member can be typed in again.
        assertTrue(luru.findViewById(R.id.edit_name_input).isEnabled());

        // Someone already in the department is not entered twice.
        type(luru, R.id.edit_name_input, "李工");
        type(luru, R.id.edit_phone_input, Store.WORKER_TEL);
        type(luru, R.id.edit_idcard_input, "110101198808081234");
        click(luru, R.id.luru_time_btn);
        confirmDate();
        click(luru, R.id.luru_gongzong_tv);
        pick(0);
        click(luru, R.id.commit);
        // A member already in the department is refused.
        waitForToast("该人员已在小组中");
        // The worker keeps work type 2, although picking index 0 would give 1.
        assertEquals(2, user(Store.WORKER_TEL).workerId);
    }

    @Test
    public void importTickedMembersOfAHistoryGroup() throws Exception {
        RenYuanLuRuActivity luru = fromWorkTab(R.id.leader_btn3_1, RenYuanLuRuActivity.class);
        click(luru, R.id.luru_lishixiaozu_btn);
        LiShiXiaoZuActivity groups = next(luru, LiShiXiaoZuActivity.class);
        RecyclerView list = groups.findViewById(R.id.rv);
        View group = row(list, 0);
        // The group row shows a member count in brackets beside its name.
        assertEquals("滨江建工(4)", text(group, R.id.item_name1));
        assertEquals("木工二班", text(group, R.id.item_name2));

        assertTrue(group.performClick());
        LiShiXiaoZuDetailsActivity details = next(groups, LiShiXiaoZuDetailsActivity.class);
        assertEquals("滨江建工", text(details, R.id.lishixiaozu_name1));
        assertEquals("木工二班", text(details, R.id.lishixiaozu_name2));
        // The leader's own row is left out.
        waitFor(rows(details, R.id.rv, 3));
        RecyclerView people = details.findViewById(R.id.rv);
        // Committing with nothing ticked still asks for a work type first and only then refuses.
        click(details, R.id.commit);
        pick(0);
        waitForToast("请选择要导入的人员");
        View wang = row(people, 1);
        assertEquals("王强", text(wang, R.id.item_name));
        CheckBox tick = wang.findViewById(R.id.item_check);
        tick.performClick();
        assertTrue(tick.isChecked());
        click(details, R.id.commit);
        // Index 3 maps to work type id 4.
        pick(3);
        waitForToast("导入成功");
        Store.User leader = user(Store.LEADER_TEL);
        assertEquals(leader.deptId, user("13800000011").deptId);
        assertEquals(4, user("13800000011").workerId);
        // An unticked member is left outside the department.
        assertNull(user("13800000012").deptId);

        ShadowToast.reset();
        click(details, R.id.lishixiaozu_all);
        click(details, R.id.commit);
        pick(2);
        waitForToast("导入成功");
        assertEquals(leader.deptId, user("13800000012").deptId);
        // The department now has the leader, the worker and both imported members.
        assertEquals(4, backend.store.members(leader.deptId).size());
        // The worker, already a member, keeps their work type.
        assertEquals(2, user(Store.WORKER_TEL).workerId);
    }

    @Test
    public void changeAMembersWorkTypeAndRemoveAnother() throws Exception {
        Store.User worker = user(Store.WORKER_TEL);
        // A second member joins the worker's department, so the list has two rows.
        Store.User other = backend.store.addUser("13900000042", "王工", Store.md5("000042"));
        backend.store.join(other, backend.store.dept(worker));
        RenYuanWeiHuActivity weihu = fromWorkTab(R.id.leader_btn3_3, RenYuanWeiHuActivity.class);
        waitFor(rows(weihu, R.id.rv, 2));
        RecyclerView list = weihu.findViewById(R.id.rv);
        View row = row(list, 0);
        assertEquals("李工", text(row, R.id.msg_title));
        // The summary joins work type, verification and helmet state with '|'.
        assertEquals("木工|未实名|未绑定", text(row, R.id.msg_conent));

        assertTrue(row.performClick());
        ActivityController<RyxxDeleteActivity> detailScreen = nextScreen(weihu, RyxxDeleteActivity.class);
        RyxxDeleteActivity detail = detailScreen.get();
        waitFor(() -> text(detail, R.id.tv_name).equals("李工"));
        assertEquals(Store.WORKER_TEL, text(detail, R.id.tv_phone));
        // Dates on the detail use dots, not the dashes of the entry form.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(worker.startDate), text(detail, R.id.tv_jinchangtime));

        click(detail, R.id.tv_gongzhong_change);
        // Index 2 maps to work type id 3.
        pick(2);
        waitForToast("修改成功");
        assertEquals("电工", text(detail, R.id.tv_gongzhong));
        assertEquals(3, worker.workerId);

        click(detail, R.id.tv_maoziguanli);
        // The helmet button opens the member's pairing detail.
        assertEquals(PeiDuiRenyuanDetailsActivity.class.getName(), started(detail));

        // Back on the list; removing the other member leaves this one, whose screen is closed.
        detailScreen.pause().stop().destroy();
        // Row 1 is the other member.
        assertTrue(row(list, 1).performClick());
        RyxxDeleteActivity otherDetail = next(weihu, RyxxDeleteActivity.class);
        waitFor(() -> text(otherDetail, R.id.tv_name).equals("王工"));
        click(otherDetail, R.id.ryxx_del_commit_btn);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tuichangshezhi_delete).performClick());
        waitFor(otherDetail::isFinishing);
        // The removed member leaves the department, while the worker stays in the leader's.
        assertNull(other.deptId);
        waitFor(rows(weihu, R.id.rv, 1));
        assertEquals("李工", text(row(list, 0), R.id.msg_title));
        assertEquals(backend.store.dept(user(Store.LEADER_TEL)).id, (int) worker.deptId);
    }

    @Test
    public void memberProfileShowsIdWorkPlacesAndBadRecords() throws Exception {
        Store.User worker = user(Store.WORKER_TEL);
        // As real-name verification leaves a member: the ID number and the ID-card photo uploaded.
        worker.verify = true;
        // The ID-card photo is stored under the key named by attachs, so the photo screen has an
        // image to load.
        worker.card = "110101198808081234";
        worker.attachs = "card1.png";
        // A small solid-colour PNG.
        Bitmap photo = Bitmap.createBitmap(32, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366aa);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        backend.store.objects.put("idcard/card1.png", png.toByteArray());
        // Four violations recorded by the leader, a day apart.
        int type = backend.illegal.types.keySet().iterator().next();
        // Each record lies i days back, 86400000 ms a day, so they are one to four days old.
        for (int i = 1; i <= 4; i++) {
            IllegalApi.Record record = new IllegalApi.Record();
            record.id = backend.store.nextId();
            record.user = worker.id;
            record.type = type;
            record.date = System.currentTimeMillis() - i * 86400000L;
            record.picture = "";
            backend.illegal.records.add(record);
        }

        RenYuanHuaXiangActivity profiles = fromWorkTab(R.id.leader_btn3_4, RenYuanHuaXiangActivity.class);
        waitFor(rows(profiles, R.id.rv, 1));
        View row = row(profiles.findViewById(R.id.rv), 0);
        assertEquals("李工", text(row, R.id.msg_title));
        // The summary shows verification and record counts: 2 work records and 4 violations.
        assertEquals("已实名|工作记录(2)|不良记录(4)", text(row, R.id.msg_conent));

        assertTrue(row.performClick());
        RenYuanHuaXiangDetailsActivity detail = next(profiles, RenYuanHuaXiangDetailsActivity.class);
        assertEquals("人员画像 - 李工", text(detail, R.id.title));
        assertEquals("身份证：110101198808081234", text(detail, R.id.tv_idcard));
        waitFor(rows(detail, R.id.rv, 2));
        // The profile shows three of the four violations, while the full list shows all four.
        waitFor(rows(detail, R.id.rv2, 3));
        // The first violation row shows the type's name from the illegal API's type table.
        assertEquals(backend.illegal.types.get(type), text(row(detail.findViewById(R.id.rv2), 0), R.id.item_tv1));

        click(detail, R.id.renyuanhuaxiang_btn1);
        AllWorkActivity work = next(detail, AllWorkActivity.class);
        waitFor(rows(work, R.id.rv, 2));
        click(detail, R.id.renyuanhuaxiang_btn2);
        AllBuliangActivity bad = next(detail, AllBuliangActivity.class);
        waitFor(rows(bad, R.id.rv, 4));

        click(detail, R.id.ryhx_jiaoyan_btn);
        ShimingReadyActivity card = next(detail, ShimingReadyActivity.class);
        ImageView image = card.findViewById(R.id.activity_shiming_icon_iv);
        // The photo loads asynchronously, so this waits until the image view has a drawable.
        waitFor(() -> image.getDrawable() != null);
    }

    /** Pulls the list down, as the user does to refresh it. */
    private static android.support.v4.widget.SwipeRefreshLayout pull(Activity activity) throws Exception {
        // Pulls the refresh layout of a screen whose swipe view is R.id.sr.
        return pull((android.support.v4.widget.SwipeRefreshLayout) activity.findViewById(R.id.sr));
    }

    @Test
    public void historyGroupsSurviveAnErrorStatusAndALostNetwork() throws Exception {
        // The group list fails on opening, then on a pull with lost network, which must also stop
        // the spinner.
        backend.outage("/dept/history/dept", 500);
        RenYuanLuRuActivity luru = fromWorkTab(R.id.leader_btn3_1, RenYuanLuRuActivity.class);
        click(luru, R.id.luru_lishixiaozu_btn);
        LiShiXiaoZuActivity groups = next(luru, LiShiXiaoZuActivity.class);
        waitForToast("请求失败");

        ShadowToast.reset();
        backend.outage("/dept/history/dept", 0);
        android.support.v4.widget.SwipeRefreshLayout sr = pull(groups);
        waitForToast("请求失败");
        assertFalse(sr.isRefreshing());
    }

    @Test
    public void historyGroupMembersSurviveAnErrorStatusAndALostNetwork() throws Exception {
        RenYuanLuRuActivity luru = fromWorkTab(R.id.leader_btn3_1, RenYuanLuRuActivity.class);
        click(luru, R.id.luru_lishixiaozu_btn);
        LiShiXiaoZuActivity groups = next(luru, LiShiXiaoZuActivity.class);
        View group = row(groups.findViewById(R.id.rv), 0);
        // The list loaded first; only opening the group's members fails.
        backend.outage("/dept/history/user_list", 500);
        assertTrue(group.performClick());
        LiShiXiaoZuDetailsActivity failed = next(groups, LiShiXiaoZuDetailsActivity.class);
        waitForToast("请求失败");
        // Without a member list, select-all and commit do nothing: no worker type dialog comes.
        click(failed, R.id.lishixiaozu_all);
        click(failed, R.id.commit);
        // A fixed pause and an idle give any late request time to land before checking that no
        // dialog shows.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        backend.endOutages();
        assertTrue(group.performClick());
        LiShiXiaoZuDetailsActivity details = next(groups, LiShiXiaoZuDetailsActivity.class);
        waitFor(rows(details, R.id.rv, 3));
        ShadowToast.reset();
        // With members loaded, the work-type list fails when commit asks for it.
        backend.outage("/worker/list", 500);
        click(details, R.id.commit);
        waitForToast("请求失败");

        backend.endOutages();
        // The import is tried with an error status and then with a lost network; each must give
        // the toast and leave the work-type dialog closed.
        int[] statuses = {500, 0};
        for (int status : statuses) {
            ShadowToast.reset();
            backend.outage("/dept/import/user", status);
            click(details, R.id.commit);
            pick(0);
            waitForToast("请求失败");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
