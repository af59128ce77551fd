/*
 * Covers the user's own screens reached from the main screen's drawer: the profile with its card
 * QR code, portrait upload, renaming, real-name verification and feedback. Each test logs in as
 * the worker, opens an entry with the local open helper and acts through Robolectric shadows. The
 * camera is played by photograph, which writes a JPEG where the screen asked and returns OK.
 * failsDuring wraps a step in one outage and then lifts all outages, so successive calls each test
 * a single failing path. Most tests end by checking the backend's store, so failed steps are shown
 * to change nothing.
 */
package com.hj.isafe.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.isafe.AppTest;
import com.hj.isafe.MainActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.backend.Backend;
import com.hj.isafe.backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    private Store.User worker() {
        return backend.store.byTel(Store.WORKER_TEL);
    }

    /** Opens a drawer entry of the main screen and starts the screen it asks for. */
    private <T extends android.app.Activity> T open(MainActivity main, int entry, Class<T> cls) {
        // The drawer entry is tapped on the main screen itself, and the next started intent must
        // name the expected screen.
        click(main, entry);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The camera: the screen names the file, the camera writes the picture and answers OK. */
    private static void photograph(ShimingActivity shiming) throws Exception {
        click(shiming, R.id.activity_shiming_icon_iv);
        // The camera is started for a result, so its intent comes from the for-result queue, and
        // the same intent is handed back in receiveResult.
        Intent camera = shadowOf(shiming).getNextStartedActivityForResult().intent;
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The Uri path is expected to begin with "/external/". For example, "/external/a.jpg"
        // becomes the file "a.jpg" under external storage.
        File photo = new File(android.os.Environment.getExternalStorageDirectory(),
                output.getPath().substring("/external/".length()));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 80 by 50 blank bitmap compressed as JPEG at quality 90 is enough for the screen
            // to have a file to upload.
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent is empty because the screen reads the picture from the file it named,
        // not from the reply.
        shadowOf(shiming).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent());
    }

    /**
     * Unlike Runnable, run may throw, so steps can call helpers that throw checked exceptions.
     */
    private interface Step {
        void run() throws Exception;
    }

    /** While the path fails (status 0: no answer), the step ends in the failure toast, no loading dialog left open. */
    private void failsDuring(String path, int status, Step step) throws Exception {
        backend.outage(path, status);
        // The toast shadow is reset before the step, so the failure toast waited for must come
        // from this step.
        ShadowToast.reset();
        step.run();
        waitForToast("请求失败");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Without a latest dialog, the step opened none. If one exists, it must be closed, so a
        // failure leaves no loading dialog on screen.
        assertTrue(dialog == null || !dialog.isShowing());
        // endOutages lifts every outage, not only this path's, so the next step starts with a
        // working backend.
        backend.endOutages();
    }

    @Test
    public void profileShowsTheUserAndACardQrCode() throws Exception {
        UserActivity user = open(loginAs(Store.WORKER_TEL), R.id.menu_user, UserActivity.class);
        assertEquals("李工", text(user, R.id.user_name_btn));
        assertEquals("城东安置房项目", text(user, R.id.user_bumen_tv));
        assertEquals("钢筋一班", text(user, R.id.user_xiaozu_tv));
        assertEquals("木工", text(user, R.id.user_gongzhong_tv));
        ImageView qr = user.findViewById(R.id.user_qrcode_iv);
        // The QR image is produced after the screen opens, so the test waits until a bitmap
        // drawable is set.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        // A scanner reads the user's own card back from the code drawn on screen.
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // The ARGB pixels are read row by row with a stride of the bitmap's width, the layout that
        // RGBLuminanceSource expects.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // QRCodeReader throws if no code is found, so an unreadable image fails the test here.
        String read = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(
                        code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded text is the assertion message, so a failure shows what was read.
        assertTrue(read, read.startsWith("isafe{") && read.contains("\"name\":\"李工\"") && read.contains("\"verify\":false"));
    }

    @Test
    public void newPortraitIsUploadedAndSaved() throws Exception {
        // The picture is staged before the screen opens, so the album pick has a file to return.
        picture("portrait.png");
        UserActivity user = open(loginAs(Store.WORKER_TEL), R.id.menu_user, UserActivity.class);
        click(user, R.id.user_icon);
        pickFromAlbum(user);
        waitFor(() -> worker().portrait.endsWith(".png"));
        // The stored object key is built from the portrait's last path segment: a portrait ending
        // in "/abc.png" must be stored as "header/abc.png".
        String name = worker().portrait.substring(worker().portrait.lastIndexOf('/') + 1);
        assertTrue(backend.store.objects.containsKey("header/" + name));
        // The wait also needs the app's cached user data to show the saved portrait, not just the
        // backend's.
        waitFor(() -> worker().portrait.equals(MiniApp.userinfo.getData().getPortrait()));
    }

    @Test
    public void renameNeedsANameAndIsSaved() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        click(main, R.id.menu_user);
        // The controller is kept so the profile can later be paused and resumed.
        org.robolectric.android.controller.ActivityController<UserActivity> profile =
                Robolectric.buildActivity(UserActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        UserActivity user = profile.get();
        click(user, R.id.user_name_btn);
        UserInfoChangeActivity change = Robolectric.buildActivity(UserInfoChangeActivity.class,
                shadowOf(user).getNextStartedActivity()).setup().get();
        type(change, R.id.user_info_change_edit, "");
        click(change, R.id.user_info_change_btn);
        // The empty-name toast is checked without waiting, so the check runs before any request.
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        type(change, R.id.user_info_change_edit, "李师傅");
        click(change, R.id.user_info_change_btn);
        waitFor(() -> "李师傅".equals(MiniApp.userinfo.getData().getName()));
        assertEquals("李师傅", worker().name);
        // Cycling the kept controller through pause, stop, restart, start and resume shows the
        // profile rereads the name when it comes back to the front.
        profile.pause().stop().restart().start().resume();
        assertEquals("李师傅", text(user, R.id.user_name_btn));
    }

    @Test
    public void portraitAndRenameSurviveAnErrorStatusAndALostNetwork() throws Exception {
        picture("portrait.png");
        UserActivity user = open(loginAs(Store.WORKER_TEL), R.id.menu_user, UserActivity.class);
        // The portrait before the failed uploads, which must still be saved afterwards.
        String portrait = worker().portrait;
        ImageView icon = user.findViewById(R.id.user_icon);
        Step pick = () -> {
            click(user, R.id.user_icon);
            pickFromAlbum(user);
            // The picked picture (solid 0xff336699) gives way to the saved portrait again.
            waitFor(() -> icon.getDrawable() != null && !(icon.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(10, 10) == 0xff336699));
        };
        // The upload is broken at each stage in turn: the credentials call, the object upload and
        // the user update, each with an error status and, where status 0 is used, no answer.
        failsDuring("/oss/sts", 500, pick);
        failsDuring("/oss/sts", 0, pick);
        failsDuring("/header/", 500, pick);
        failsDuring("/user/base/update", 500, pick);
        failsDuring("/user/base/update", 0, pick);
        assertEquals(portrait, worker().portrait);

        click(user, R.id.user_name_btn);
        UserInfoChangeActivity change = Robolectric.buildActivity(UserInfoChangeActivity.class,
                shadowOf(user).getNextStartedActivity()).setup().get();
        type(change, R.id.user_info_change_edit, "李师傅");
        // A failed rename must leave the app's cached name as it was.
        failsDuring("/user/base/update", 500, () -> click(change, R.id.user_info_change_btn));
        assertEquals("李工", MiniApp.userinfo.getData().getName());
    }

    @Test
    public void realNameVerificationSurvivesAnErrorStatusAndALostNetwork() throws Exception {
        ShimingActivity shiming = open(loginAs(Store.WORKER_TEL), R.id.menu_shiming, ShimingActivity.class);
        // The photograph fails while fetching upload credentials or storing the card image, and
        // each time the step must end in the failure toast.
        failsDuring("/oss/sts", 500, () -> photograph(shiming));
        failsDuring("/oss/sts", 0, () -> photograph(shiming));
        failsDuring("/idcard/", 500, () -> photograph(shiming));
        // After only failed photographs, committing still asks for the card, so no failed upload
        // counts as taken.
        click(shiming, R.id.commit);
        assertEquals("请上传身份证", ShadowToast.getTextOfLatestToast());
        photograph(shiming);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // The card details queued here are what the card reading returns on the next successful
        // read.
        backend.users.idCardsToRead.add(Backend.obj("name", "李四", "idCard", "110101199001011234",
                "address", "北京市东城区", "nation", "汉", "sex", "男", "birthday", "19900101"));
        failsDuring("/user/ocrid", 500, () -> click(shiming, R.id.commit));
        failsDuring("/user/ocrid", 0, () -> click(shiming, R.id.commit));
        // Each stage is first made to fail, then passes, before the next stage is tested: the card
        // reading, then the token check, then the user update.
        click(shiming, R.id.commit);
        waitForToast("上传成功");
        failsDuring("/user/verify_token", 500, () -> click(shiming, R.id.commit));
        failsDuring("/user/verify_token", 0, () -> click(shiming, R.id.commit));
        click(shiming, R.id.commit);
        waitForToast("认证通过");
        failsDuring("/user/base/update", 500, () -> click(shiming, R.id.commit));
        failsDuring("/user/base/update", 0, () -> click(shiming, R.id.commit));
        // Both updates failed, so the user stays unverified in the backend.
        assertFalse(worker().verify);
    }

    @Test
    public void realNameVerificationLocksTheName() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        ShimingActivity shiming = open(main, R.id.menu_shiming, ShimingActivity.class);
        click(shiming, R.id.commit);
        assertEquals("请上传身份证", ShadowToast.getTextOfLatestToast());

        photograph(shiming);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The photographed card is stored under an "idcard/" key.
        assertTrue(backend.store.objects.keySet().stream().anyMatch(k -> k.startsWith("idcard/")));

        // With nothing queued to read, committing gives the toast that the card was not
        // recognised.
        click(shiming, R.id.commit);
        waitForToast("未识别到身份证信息，请重新拍摄");
        backend.users.idCardsToRead.add(Backend.obj("name", "李四", "idCard", "110101199001011234",
                "address", "北京市东城区", "nation", "汉", "sex", "男", "birthday", "19900101"));
        click(shiming, R.id.commit);
        waitForToast("上传成功");
        assertEquals("李四", text(shiming, R.id.activity_shiming_name));
        assertEquals("110101199001011234", text(shiming, R.id.activity_shiming_card_tv));
        click(shiming, R.id.commit);
        waitForToast("认证通过");
        // After verification passes, the commit button's text changes, and one more tap saves the
        // result.
        assertEquals("确定", text(shiming, R.id.commit));
        click(shiming, R.id.commit);
        waitFor(() -> MiniApp.userinfo.getData().isVerify());
        assertTrue(worker().verify);
        // The saved name is the card's name, replacing the name the worker had.
        assertEquals("李四", worker().name);

        UserActivity user = open(main, R.id.menu_user, UserActivity.class);
        click(user, R.id.user_name_btn);
        // After verification, tapping the name leaves the view user_right_temp hidden.
        assertEquals(android.view.View.GONE, user.findViewById(R.id.user_right_temp).getVisibility());
    }

    @Test
    public void feedbackNeedsContentAndIsSentWithItsPicture() throws Exception {
        picture("feedback.png");
        YiJianFanKuiActivity fankui = open(loginAs(Store.WORKER_TEL), R.id.menu_fankui, YiJianFanKuiActivity.class);
        // The contact name and phone are filled in from the logged-in user.
        assertEquals("李工", text(fankui, R.id.fankui_name_edit));
        assertEquals(Store.WORKER_TEL, text(fankui, R.id.fankui_phone_edit));
        click(fankui, R.id.commit);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        // Content is checked before the contact, so the contact toast only shows once content is
        // given.
        type(fankui, R.id.fankui_name_edit, "");
        type(fankui, R.id.fankui_content_edit, "x");
        click(fankui, R.id.commit);
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        type(fankui, R.id.fankui_name_edit, "李工");
        click(fankui, R.id.fankui_icon_iv);
        pickFromAlbum(fankui);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(fankui, R.id.fankui_content_edit, "安全网破损");
        // The counter shows the content's length in characters: the five characters typed give
        // "5".
        assertEquals("5", text(fankui, R.id.fankui_content_num_tv));
        click(fankui, R.id.commit);
        waitForToast("反馈已提交");
        assertEquals(1, backend.users.feedback.size());
        assertEquals("安全网破损", backend.users.feedback.get(0).getString("desc"));
        // The feedback's imgs value is the key of the uploaded picture under "feedback/".
        assertTrue(backend.store.objects.containsKey("feedback/" + backend.users.feedback.get(0).getString("imgs")));
        // A sent feedback clears the content field.
        assertFalse(text(fankui, R.id.fankui_content_edit).length() > 0);

        // A second one without a picture carries none.
        type(fankui, R.id.fankui_name_edit, "李工");
        // Contact name and phone are typed again before the second feedback is sent.
        type(fankui, R.id.fankui_phone_edit, Store.WORKER_TEL);
        type(fankui, R.id.fankui_content_edit, "扣件松动");
        click(fankui, R.id.commit);
        waitFor(() -> backend.users.feedback.size() == 2);
        assertEquals("", backend.users.feedback.get(1).getString("imgs"));
    }

    @Test
    public void feedbackSurvivesAnErrorStatusAndALostNetwork() throws Exception {
        picture("feedback.png");
        YiJianFanKuiActivity fankui = open(loginAs(Store.WORKER_TEL), R.id.menu_fankui, YiJianFanKuiActivity.class);
        Step pick = () -> {
            click(fankui, R.id.fankui_icon_iv);
            pickFromAlbum(fankui);
        };
        // The picture upload fails at the credentials call, at no answer, and at the object
        // upload.
        failsDuring("/oss/sts", 500, pick);
        failsDuring("/oss/sts", 0, pick);
        failsDuring("/feedback/", 500, pick);
        type(fankui, R.id.fankui_content_edit, "安全网破损");
        failsDuring("/feedback/save", 500, () -> click(fankui, R.id.commit));
        // A failed save keeps the typed content and stores no feedback.
        assertEquals("安全网破损", text(fankui, R.id.fankui_content_edit));
        assertTrue(backend.users.feedback.isEmpty());
    }
}
