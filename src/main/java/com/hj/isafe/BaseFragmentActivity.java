package com.hj.isafe;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class BaseFragmentActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
