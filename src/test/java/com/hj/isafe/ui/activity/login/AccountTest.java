/*
 * Robolectric tests of the login, registration and password-recovery screens against the
 * in-process backend and the "login" preferences file. Each form's local checks answer with a
 * toast at once, while the server's answers are awaited with waitFor or waitForToast. A successful
 * login or registration finishes the screen, starts MainActivity and stores the phone and
 * password, and stored values log in at start without typing. Outages on the backend paths, with a
 * failure status or status 0, check that a toast appears, the progress dialog closes and the
 * screen stays open.
 */
package com.hj.isafe.ui.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.hj.isafe.AppTest;
import com.hj.isafe.MainActivity;
import com.hj.isafe.R;
import com.hj.isafe.backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * The login screen reads this private file at start, so a test can write it before the screen
     * is built.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", MODE_PRIVATE);
    }

    /** Types the phone and password on the login screen, ticks the agreement and taps login. */
    private LoginActivity login(String tel, String pw) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        type(activity, R.id.login_num, tel);
        type(activity, R.id.login_pw, pw);
        ((CheckBox) activity.findViewById(R.id.login_check)).setChecked(true);
        click(activity, R.id.login_commit);
        return activity;
    }

    /**
     * Waits for the screen to finish, then checks MainActivity was started; if nothing was
     * started, next is null and getComponent throws.
     */
    private static void assertOpensMain(android.app.Activity activity) throws Exception {
        waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginChecksEachFieldThenOpensMain() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // The checks run in order and stop at the first failure: empty phone, a seven-digit phone,
        // empty password, unticked agreement. Each toast is set during the click, so no wait is
        // needed.
        click(activity, R.id.login_commit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.login_num, "1380000");
        click(activity, R.id.login_commit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.login_num, Store.WORKER_TEL);
        click(activity, R.id.login_commit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.login_pw, "wrong1");
        click(activity, R.id.login_commit);
        assertEquals("请勾选使用协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.login_check)).setChecked(true);
        click(activity, R.id.login_commit);
        // The server rejects the password, and the screen stays open for another try.
        waitForToast("密码错误");
        assertFalse(activity.isFinishing());

        type(activity, R.id.login_pw, Store.SEED_PASSWORD);
        click(activity, R.id.login_commit);
        assertOpensMain(activity);
        // The phone and password are kept as typed, under the keys username and password.
        assertEquals(Store.WORKER_TEL, prefs().getString("username", ""));
        assertEquals(Store.SEED_PASSWORD, prefs().getString("password", ""));
    }

    @Test
    public void savedCredentialsLogInAtStart() throws Exception {
        // commit writes synchronously, so the values are in place when the screen's onCreate reads
        // them.
        prefs().edit().putString("username", Store.LEADER_TEL).putString("password", Store.SEED_PASSWORD).commit();
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertOpensMain(activity);
        // After the automatic login the app-wide user info holds the leader's data.
        assertTrue(com.hj.isafe.MiniApp.userinfo.getData().isLeader());
    }

    @Test
    public void registerWithSmsCodeLogsIn() throws Exception {
        String tel = "13912345678";
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Only the login screen's click is exercised here; the test builds its own
        // RegisterActivity, and a successful registration must still finish this login screen.
        click(login, R.id.login_register);
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        type(activity, R.id.register_edit_phone, tel);
        click(activity, R.id.msg_code);
        // The backend keeps the code it generated keyed by phone, so the test can read the real
        // one.
        waitFor(() -> backend.store.smsCodes.containsKey(tel));
        String code = backend.store.smsCodes.get(tel);
        ((CheckBox) activity.findViewById(R.id.login_check)).setChecked(true);
        // Any code but the real one: 111111 if the real code happens to be 000000, otherwise
        // 000000, so the wrong-code check cannot pass by chance.
        type(activity, R.id.register_edit_msgcode, code.equals("000000") ? "111111" : "000000");
        type(activity, R.id.register_edit_pw1, "abc12345");
        // The passwords differ by one character, which is caught locally before any request.
        type(activity, R.id.register_edit_pw2, "abc1234");
        click(activity, R.id.commit);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.register_edit_pw2, "abc12345");
        click(activity, R.id.commit);
        // The mismatch of the code comes back from the server, so the toast is awaited.
        waitForToast("验证码错误");

        type(activity, R.id.register_edit_msgcode, code);
        click(activity, R.id.commit);
        assertOpensMain(activity);
        assertEquals(tel, prefs().getString("username", ""));
        assertTrue(login.isFinishing());
        // The backend stores the MiniApp.md5 digest of the typed password, not the password
        // itself.
        assertEquals("the typed password", com.hj.isafe.MiniApp.md5("abc12345"), backend.store.byTel(tel).pwd);
    }

    /** Waits for the toast, then clears it for the next step. */
    private static void toasted(String text) throws Exception {
        waitForToast(text);
        ShadowToast.reset();
    }

    @Test
    public void anErrorStatusOrALostNetworkIsReportedAndEndsTheWait() throws Exception {
        // Login requests now fail with 502; the progress dialog must be closed once the toast
        // appears.
        backend.outage("/user/valid", 502);
        LoginActivity activity = login(Store.WORKER_TEL, Store.SEED_PASSWORD);
        toasted("请求失败");
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Status 0 on the same path must be handled the same way as the 502.
        backend.outage("/user/valid", 0);
        click(activity, R.id.login_commit);
        toasted("请求失败");
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // The code request of the registration screen fails with 502.
        backend.outage("/sms/code", 502);
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.register_edit_phone, "13912345678");
        click(register, R.id.msg_code);
        toasted("请求失败");
        // The sms outage is cleared and status 0 is put on /user/valid, so the code arrives but
        // the registration submit still ends in the failure toast.
        backend.endOutages();
        backend.outage("/user/valid", 0);
        click(register, R.id.msg_code);
        waitFor(() -> backend.store.smsCodes.containsKey("13912345678"));
        type(register, R.id.register_edit_msgcode, backend.store.smsCodes.get("13912345678"));
        ((CheckBox) register.findViewById(R.id.login_check)).setChecked(true);
        type(register, R.id.register_edit_pw1, "abc12345");
        type(register, R.id.register_edit_pw2, "abc12345");
        click(register, R.id.commit);
        toasted("请求失败");
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // Both outages are now set; the recovery screen's code request fails first.
        backend.outage("/sms/code", 502);
        FindPwActivity find = Robolectric.setupActivity(FindPwActivity.class);
        type(find, R.id.register_edit_phone, Store.WORKER_TEL);
        click(find, R.id.msg_code);
        toasted("请求失败");

        // With /user/find/pwd failing as well, submitting gives the toast and leaves the screen
        // open.
        backend.outage("/user/find/pwd", 502);
        type(find, R.id.register_edit_msgcode, "123456");
        ((CheckBox) find.findViewById(R.id.login_check)).setChecked(true);
        type(find, R.id.register_edit_pw1, "abc12345");
        type(find, R.id.register_edit_pw2, "abc12345");
        click(find, R.id.commit);
        toasted("请求失败");
        assertFalse(find.isFinishing());
    }

    @Test
    public void recoveredPasswordReplacesTheOldOne() throws Exception {
        FindPwActivity activity = Robolectric.setupActivity(FindPwActivity.class);
        type(activity, R.id.register_edit_phone, Store.WORKER_TEL);
        click(activity, R.id.msg_code);
        waitFor(() -> backend.store.smsCodes.containsKey(Store.WORKER_TEL));
        type(activity, R.id.register_edit_msgcode, backend.store.smsCodes.get(Store.WORKER_TEL));
        ((CheckBox) activity.findViewById(R.id.login_check)).setChecked(true);
        type(activity, R.id.register_edit_pw1, "abc12345");
        type(activity, R.id.register_edit_pw2, "abc12345");
        click(activity, R.id.commit);
        // The screen finishes only after the backend accepts the code and the new password.
        waitFor(activity::isFinishing);

        // The seed password no longer works after recovery.
        LoginActivity old = login(Store.WORKER_TEL, Store.SEED_PASSWORD);
        waitForToast("密码错误");
        assertFalse(old.isFinishing());
        assertOpensMain(login(Store.WORKER_TEL, "abc12345"));
    }
}
