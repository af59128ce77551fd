/*
 * Screen that fetches one member's track points and lists them vertically. The member id arrives
 * as the int extra "userId". onCreate binds the views, sets the layout manager, and then starts
 * the asynchronous request; the adapter is attached only inside the response.
 */
package com.hj.isafe.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.MapLineBean;
import com.hj.isafe.ui.adapter.MapLineAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The track of the member whose id comes in the "userId" extra: its points in order, each with
 * coordinates and time.
 */
public class MapLineActivity extends BaseActivity {
    @BindView(R.id.map_line_rv)
    RecyclerView mapLineRv;
    private MapLineAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_line);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mapLineRv.setLayoutManager(manager);
    }

    private void initData() {
        // getIntExtra falls back to 0 when the "userId" extra is missing, so the request then goes
        // out with id 0. MiniApp.BASE has surrounding whitespace trimmed before it is sent.
        MiniApp.isApi.mapTrack(getIntent().getIntExtra("userId", 0), MiniApp.BASE.trim()).enqueue(new Callback<MapLineBean>() {
            @Override
            public void onResponse(Call<MapLineBean> call, Response<MapLineBean> response) {
                MapLineBean body = response.body();
                // With no body, nothing is shown and no message is given to the user.
                if (body == null) {
                    return;
                }
                // Handles "301" the same way as MapActivity: it shows the toast and returns
                // without an adapter.
                if ("301".equals(body.getCode())) {
                    showToast("请退出APP重新进入");
                    return;
                }
                // Null data becomes an empty list, so the adapter is never built over null.
                if (body.getData() == null) {
                    adapter = new MapLineAdapter(MapLineActivity.this, new ArrayList<>());
                } else {
                    adapter = new MapLineAdapter(MapLineActivity.this, body.getData());
                }
                // Each response sets a new adapter; these rows get no click listener.
                mapLineRv.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<MapLineBean> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
