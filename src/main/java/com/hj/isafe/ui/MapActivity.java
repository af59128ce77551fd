/*
 * Screen that requests the member position list once on creation and shows it in a vertical
 * RecyclerView. onCreate binds views, initView sets the layout manager, and initData starts the
 * asynchronous call. The adapter is built and attached only when a response arrives, so the list
 * stays empty until then.
 */
package com.hj.isafe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.MapListBean;
import com.hj.isafe.ui.adapter.MapListAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The department's members with their last known positions, one row per member with coordinates
 * and time. A row opens that member's track in MapLineActivity.
 */
public class MapActivity extends BaseActivity {
    @BindView(R.id.map_rv)
    RecyclerView mapRv;
    private MapListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Binding has to come after setContentView so that mapRv exists, and before initView uses
        // it.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mapRv.setLayoutManager(manager);
    }

    private void initData() {
        // enqueue runs the request off the main thread; on Android, Retrofit delivers onResponse
        // on the main thread, so the adapter can be set here directly.
        MiniApp.isApi.mapList(MiniApp.BASE.trim()).enqueue(new Callback<MapListBean>() {
            @Override
            public void onResponse(Call<MapListBean> call, Response<MapListBean> response) {
                MapListBean body = response.body();
                // A null body, which Retrofit returns for an HTTP error status, leaves the list
                // without an adapter and shows nothing.
                if (body == null) {
                    return;
                }
                // A body code of "301" stops here with a toast asking the user to leave and reopen
                // the app, and no adapter is set.
                if ("301".equals(body.getCode())) {
                    showToast("请退出APP重新进入");
                    return;
                }
                // A missing data list is replaced with an empty one, so the adapter is never built
                // over null.
                if (body.getData() == null) {
                    adapter = new MapListAdapter(MapActivity.this, new ArrayList<>());
                } else {
                    adapter = new MapListAdapter(MapActivity.this, body.getData());
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        Intent intent = new Intent();
                        // Reads the tapped row through the adapter field, which holds the adapter
                        // built in this same response, and passes that row's id under the "userId"
                        // extra that MapLineActivity reads.
                        intent.putExtra("userId", adapter.getItem(position).getId());
                        intent.setClass(MapActivity.this, MapLineActivity.class);
                        startActivity(intent);
                    }
                });
                // The adapter is attached only after its click listener is set, so every row can
                // be tapped as soon as it appears.
                mapRv.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<MapListBean> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
