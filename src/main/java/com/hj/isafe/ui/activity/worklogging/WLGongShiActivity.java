/*
 * Lists TimeNowBean data in a vertical RecyclerView. initView sets the layout manager, then
 * enqueues the timeNow request on MiniApp.isApi with MiniApp.BASE and installs a WLGongShiAdapter
 * when the response arrives. The adapter is created only inside the callback, so until then the
 * list has no adapter.
 */
package com.hj.isafe.ui.activity.worklogging;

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
import com.hj.isafe.core.eneyti.TimeNowBean;
import com.hj.isafe.ui.adapter.WLGongShiAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WLGongShiActivity extends BaseActivity {
    @BindView(R.id.gongshi_rv)
    RecyclerView gongshiRv;
    WLGongShiAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wl_gongshi);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        gongshiRv.setLayoutManager(manager);
        // enqueue runs the request asynchronously, and on Android Retrofit delivers these
        // callbacks on the main thread, which allows setting the adapter directly.
        MiniApp.isApi.timeNow(MiniApp.BASE).enqueue(new Callback<TimeNowBean>() {
            @Override
            public void onResponse(Call<TimeNowBean> call, Response<TimeNowBean> response) {
                TimeNowBean bean = response.body();
                // Retrofit gives a null body for a non-2xx response; that case, like missing data,
                // yields an adapter over an empty list, never a null one.
                if(bean == null || bean.getData() == null) {
                    adapter = new WLGongShiAdapter(WLGongShiActivity.this,new ArrayList<>());
                } else {
                    adapter = new WLGongShiAdapter(WLGongShiActivity.this,bean.getData());
                }
                gongshiRv.setAdapter(adapter);
            }

            // On failure nothing is set, so the list stays without an adapter.
            @Override
            public void onFailure(Call<TimeNowBean> call, Throwable t) {

            }
        });

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
