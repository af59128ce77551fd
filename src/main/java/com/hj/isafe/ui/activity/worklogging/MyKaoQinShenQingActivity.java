/*
 * Shows the activity_my_kaoqin_shenqing screen, where one shared click handler serves two views:
 * back closes the activity and my_kaoqin_sqjilu opens MyKaoQinShenQingJiLuActivity.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.R;

public class MyKaoQinShenQingActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kaoqin_shenqing);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    /**
     * Both ids route to this method, so the action is chosen by the clicked view's id, and any
     * other id falls to default and does nothing.
     */
    @OnClick({R.id.back, R.id.my_kaoqin_sqjilu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.my_kaoqin_sqjilu:
                startActivity(new Intent(this,MyKaoQinShenQingJiLuActivity.class));
                break;
            default:
                break;
        }
    }
}
