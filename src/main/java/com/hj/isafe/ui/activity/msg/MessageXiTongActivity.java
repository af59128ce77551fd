/*
 * Shows the activity_xitong layout, with no bound views, data loading or click handling of its
 * own.
 */
package com.hj.isafe.ui.activity.msg;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.R;

public class MessageXiTongActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xitong);
    }
}
