/*
 * Shows the activity_jiaoyan layout, binds it, and finishes on the back button; initView does
 * nothing.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.R;

public class JiaoYanActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaoyan);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void initView() {
    }
}
