package com.hj.isafe;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

public class BaseFragmentActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();

    /** Screens register on the bus in onCreate; a closed one lets it go. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
