/*
 * Displays the stored ID-card photo by appending the "attachs" intent extra, an object name like
 * the one ShimingActivity stores in iconPath, to a fixed base address that ends in "idcard/". The
 * back control finishes the screen.
 */
package com.hj.isafe.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.R;
import com.hj.isafe.ui.weight.GlideApp;

public class ShimingReadyActivity extends BaseActivity {

    @BindView(R.id.activity_shiming_icon_iv)
    ImageView activityShimingIconIv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiming_ready);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Log.d(TAG, "onViewClicked: "+getIntent().getStringExtra("attachs"));
        // If the extra is missing, string concatenation makes the address end in "null".
        GlideApp.with(this).load("http://bucket.example/idcard/"+getIntent().getStringExtra("attachs")).into(activityShimingIconIv);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
