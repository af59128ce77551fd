/*
 * Lists alarm records for the user whose id comes in the "userId" extra, or 0 when the extra is
 * absent. onCreate sets the layout manager, then the pull-to-refresh handler, then makes the first
 * request; each pull repeats the same request. Each successful reply replaces the adapter with a
 * new one built from the returned list.
 */
package com.hj.isafe.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.SOSBean;
import com.hj.isafe.ui.adapter.GaoJinAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserGaoJinActivity extends BaseActivity {
    @BindView(R.id.userinfo_gaojin_rv)
    RecyclerView userinfoGaojinRv;
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    /**
     * Rebuilt on every successful reply rather than updated in place.
     */
    private GaoJinAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_gaojin);
        ButterKnife.bind(this);
        initView();
        initRefresh();
        initData();
    }

    private void initRefresh() {
        // Sets the spinner colour as an opaque ARGB value.
        sr.setColorSchemeColors(0xff49AED3);
        sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Every callback branch turns the spinner off, so a pull always ends.
                initData();
            }
        });
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(UserGaoJinActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        userinfoGaojinRv.setLayoutManager(manager);
    }

    private void initData() {
        // Sends the extra's user id with a second argument of 1, after trimming surrounding spaces
        // from BASE.
        MiniApp.isApi.alrams(getIntent().getIntExtra("userId",0), 1, MiniApp.BASE.trim()).enqueue(new Callback<SOSBean>() {
            @Override
            public void onResponse(Call<SOSBean> call, Response<SOSBean> response) {
                // A null body stops the spinner, shows a failure toast and leaves the current list
                // in place.
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                SOSBean bean = response.body();
                // A reply without data shows an empty list instead of keeping the old rows.
                if (bean.getData() == null) {
                    adapter = new GaoJinAdapter(UserGaoJinActivity.this, new ArrayList<>());
                } else {
                    adapter = new GaoJinAdapter(UserGaoJinActivity.this, bean.getData().getList());
                }
                userinfoGaojinRv.setAdapter(adapter);
                sr.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<SOSBean> call, Throwable t) {
                sr.setRefreshing(false);
                showToast("请求失败");
            }
        });

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
