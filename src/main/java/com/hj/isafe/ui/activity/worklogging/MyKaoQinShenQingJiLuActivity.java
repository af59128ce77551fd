/*
 * Shows a vertical list of attendance requests through KaoQinShenQingAdapter and closes when back
 * is tapped; the adapter gets a new empty list, and nothing in this activity adds rows afterwards.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.R;
import com.hj.isafe.ui.adapter.KaoQinShenQingAdapter;

import java.util.ArrayList;

/**
 * Attendance request records. No call submits or lists requests, so the list starts empty.
 */
public class MyKaoQinShenQingJiLuActivity extends BaseActivity {
    /**
     * Bound so that the layout's back view exists; its click is handled by onViewClicked.
     */
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.rv)
    RecyclerView rv;
    private KaoQinShenQingAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kaoqin_shenqing_jilu);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // With a new empty ArrayList the adapter shows no rows until something adds to its data.
        adapter = new KaoQinShenQingAdapter(this, new ArrayList<>());
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
