/*
 * Shows the activity_my_kaoqin layout as a screen with two click handlers bound by ButterKnife:
 * the back view closes the activity and my_kaoqin_yueli_btn opens MyKaoQinYueLiActivity.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.R;

public class MyKaoQinActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kaoqin);
        // Binding has to follow setContentView, because the binder searches the inflated window
        // for both clickable ids.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.my_kaoqin_yueli_btn)
    public void onMyKaoqinYueliBtnClicked() {
        startActivity(new Intent(this,MyKaoQinYueLiActivity.class));
    }
}
