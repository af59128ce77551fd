package com.hj.isafe;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hj.isafe.backend.Backend;
import com.hj.isafe.backend.Store;
import com.hj.isafe.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.Callable;

import cn.jpush.im.android.api.JMessageAdmin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend replacement, as a phone whose user allowed every permission. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;
    /** The main screen loginAs opened last. */
    protected org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;

    /** The app builds its https client before each test starts; the backend's certificate must be trusted by then. */
    @org.junit.BeforeClass
    public static void trustBackend() throws Exception {
        Class.forName(Backend.class.getName());
    }

    @Before
    public void startBackend() throws Exception {
        JMessageAdmin.reset();
        // As on a phone, the public folders (Pictures ...) lie in the external storage the FileProvider shares.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // FileProvider keeps each authority's roots for the process; each test has its own storage.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                android.support.v4.content.FileProvider.class, "sCache")).clear();
        // A test that stopped mid-click leaves ButterKnife's shared debounce switch off.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        backend = new Backend();
        backend.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() throws Exception {
        settle();
        backend.stop();
        // The app's screens stay registered on the default bus; each test starts with a new one.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Starts the app with saved credentials, as the launcher does, and returns the main screen it opens. */
    protected MainActivity loginAs(String tel) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", android.content.Context.MODE_PRIVATE).edit()
                .putString("username", tel).putString("password", Store.SEED_PASSWORD).commit();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        waitFor(login::isFinishing);
        mainScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return mainScreen.get();
    }

    /** The class of the screen the activity started last. */
    protected static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Puts a small picture into the phone's Pictures folder, as the camera would. */
    protected static java.io.File picture(String name) throws Exception {
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * In the camera/album dialog the screen just showed, taps the album button, picks the first picture in
     * the album and hands the result back to the screen.
     */
    protected static void pickFromAlbum(Activity activity) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.pop_upload_album_btn).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Activity album = Robolectric.buildActivity(com.bilibili.boxing_impl.ui.BoxingActivity.class, request.intent).setup().get();
        android.widget.ListView list = album.findViewById(android.R.id.list);
        list.performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(request.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    /**
     * Runs the main looper until the API calls and image loads the test started have come back and their callbacks
     * have run, so that none of them is left to land in the next test.
     */
    private static void settle() throws Exception {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) ReflectionHelpers.getField(
                Proxy.getInvocationHandler(MiniApp.isApi), "this$0")).callFactory()).dispatcher();
        Object glide = ReflectionHelpers.getStaticField(com.bumptech.glide.Glide.class, "glide");
        Object loads = glide == null ? null : ReflectionHelpers.getField(ReflectionHelpers.getField(glide, "engine"), "jobs");
        Callable<Boolean> done = () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && (loads == null
                || ((Map<?, ?>) ReflectionHelpers.getField(loads, "jobs")).isEmpty()
                && ((Map<?, ?>) ReflectionHelpers.getField(loads, "onlyCacheJobs")).isEmpty());
        // A call posts its callback before it counts as finished, and the callback may send the next request.
        do {
            waitFor(done);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.call());
    }

    /** Runs the main looper until the condition holds, as replies arrive from the backend. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** The row at the position, laid out as the screen shows it. */
    protected static View row(Activity activity, int list, int position) {
        android.support.v7.widget.RecyclerView rv = activity.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 800, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's row count, -1 before it has an adapter. */
    protected static int rows(Activity activity, int list) {
        android.support.v7.widget.RecyclerView.Adapter adapter = ((android.support.v7.widget.RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Pulls the list down, as a swipe does: the refresh listener runs with the spinner showing. */
    protected static <T extends android.support.v4.widget.SwipeRefreshLayout> T pull(T sr) {
        sr.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers
                .getField(sr, "mListener")).onRefresh();
        return sr;
    }

    /** Lets the requests in flight come back first, so that a late reply's toast can't stand for a later one. */
    protected static void waitForToast(String text) throws Exception {
        settle();
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
