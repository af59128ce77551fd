/*
 * Starts the backend replacement, finds the activity the manifest marks as launcher, builds it
 * through its full lifecycle and prints the visible text of its view tree. The backend is stopped
 * in a finally block, so it is released even when resolving or starting the screen throws. print
 * walks the window's decor view depth first.
 */
package com.hj.isafe;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.isafe.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the backend replacement, lets Robolectric create MiniApp and start the
 * manifest's launcher activity as a phone would, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // setPackage limits resolution to this app's own activities, so get(0) is its
            // launcher; an empty result would throw IndexOutOfBoundsException.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0).get(0);
            Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            // The intent gets an explicit component so the built activity receives the same
            // launcher intent a phone would send; setup drives create, start, resume and visible.
            Activity activity = Robolectric.buildActivity(cls, main.setClassName(launcher.activityInfo.packageName,
                    launcher.activityInfo.name)).setup().get();
            // Runs work posted to the main looper during setup, so the printed tree includes it.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("== " + cls.getSimpleName() + " ==");
            print(activity.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    private static void print(View view) {
        // Returning here also skips the recursion below, so a hidden view's whole subtree is left
        // out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so it must be tested first; an empty field prints its hint
        // instead, e.g. hint H prints [H].
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            System.out.println("[" + (edit.length() > 0 ? edit.getText() : edit.getHint()) + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Recurses into each child in order, so output follows the on-screen tree top to bottom.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
