/*
 * Adds a loading dialog, built once per screen, to the bus-and-toast base, and offers a static
 * lookup of the app's version code.
 */
package com.hj.isafe;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hj.isafe.ui.weight.LoadingDialog;

/** A screen with a loading dialog; the toast and the bus come from BaseFragmentActivity. */
public class BaseActivity extends BaseFragmentActivity {

    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, so a subclass that calls super first can use loadingDialog
        // in its own onCreate.
        loadingDialog = new LoadingDialog(this);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A package name that can't be found yields 0, so 0 means unknown rather than a real
            // version.
            return 0;
        }
    }
}
