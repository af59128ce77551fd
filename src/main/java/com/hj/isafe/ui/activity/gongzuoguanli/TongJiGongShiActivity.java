/*
 * Screen with a vertical list whose adapter starts over an empty list. A single click handler
 * covers two views: back finishes the activity, and gstk_delete_tv empties the adapter's list and
 * redraws it.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.R;
import com.hj.isafe.ui.adapter.GongShiTJAdapter;

import java.util.ArrayList;

/**
 * 工时统计 (work-hours statistics). The list has no data source and starts empty, and
 * GongShiTJAdapter binds nothing. gstk_delete_tv clears the list.
 */
public class TongJiGongShiActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    private GongShiTJAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongjigongshi);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // The list is typed ArrayList<Object>, so the adapter's data accepts elements of any type.
        adapter = new GongShiTJAdapter(this, new ArrayList<Object>());
        rv.setAdapter(adapter);
    }

    /**
     * One handler serves both ids and branches on the clicked view's id; any other id passes
     * through the switch with no effect.
     */
    @OnClick({R.id.back, R.id.gstk_delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gstk_delete_tv:
                // The adapter's own data list is cleared, and then notifyDataSetChanged is needed,
                // because without it the RecyclerView would keep showing the old rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
