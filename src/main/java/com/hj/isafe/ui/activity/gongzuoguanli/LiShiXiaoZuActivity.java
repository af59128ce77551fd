/*
 * Shows a pull-to-refresh list of historical departments loaded from MiniApp.isApi.deptHistoryList
 * and opens LiShiXiaoZuDetailsActivity for a tapped row. onCreate binds the views and sets up the
 * refresh listener and layout manager before the first initData call, so the RecyclerView has a
 * layout manager before any adapter arrives. Each pull runs initData again, which builds a fresh
 * adapter from the response and replaces the previous one. The refresh spinner is stopped on every
 * outcome: no body, a successful body, or a failed call.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.hj.isafe.core.eneyti.DeptHistoryListBean;
import com.hj.isafe.ui.adapter.LiShiXiaoZuAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiShiXiaoZuActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sr)
    SwipeRefreshLayout sr;


    /**
     * Null until the first response with a body arrives, then rebuilt on each one.
     */
    private LiShiXiaoZuAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lishixiaozu);
        ButterKnife.bind(this);
        initRefresh();
        initView();
        initData();
    }

    private void initData() {
        MiniApp.isApi.deptHistoryList(MiniApp.BASE).enqueue(new Callback<DeptHistoryListBean>() {
            @Override
            public void onResponse(Call<DeptHistoryListBean> call, Response<DeptHistoryListBean> response) {
                // Retrofit leaves the body null for non-2xx responses, so this branch ends the
                // refresh and shows the failure toast while the list keeps its current adapter.
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                DeptHistoryListBean bean = response.body();
                // Null data still gets an empty adapter, so the list is cleared rather than left
                // showing earlier results.
                if (bean.getData() == null) {
                    adapter = new LiShiXiaoZuAdapter(LiShiXiaoZuActivity.this, new ArrayList<>());
                    rv.setAdapter(adapter);
                } else {
                    adapter = new LiShiXiaoZuAdapter(LiShiXiaoZuActivity.this, bean.getData());
                }
                // The listener is attached to each new adapter, because every refresh replaces the
                // adapter.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        // The details screen reads "deptUserId" with getIntExtra, so the id only
                        // arrives if it was put as an int; any other type gives 0 there.
                        // "deptName1" and "deptName2" become that screen's two header texts.
                        intent.putExtra("deptUserId", ((DeptHistoryListBean.DataBean) adapter.getItem(position)).getDept_id());
                        intent.putExtra("deptName1", ((DeptHistoryListBean.DataBean) adapter.getItem(position)).getCompany_name());
                        intent.putExtra("deptName2", ((DeptHistoryListBean.DataBean) adapter.getItem(position)).getDept_name());
                        intent.setClass(LiShiXiaoZuActivity.this, LiShiXiaoZuDetailsActivity.class);
                        startActivity(intent);
                    }
                });
                rv.setAdapter(adapter);
                sr.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<DeptHistoryListBean> call, Throwable t) {
                sr.setRefreshing(false);
                showToast("请求失败");
            }
        });
    }

    private void initRefresh() {
        // The value is an ARGB colour with full alpha.
        sr.setColorSchemeColors(0xff49aed3);
        // A pull sends the same request again, and its callback swaps in a new adapter.
        sr.setOnRefreshListener(() -> initData());
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
    }

    /**
     * Only the back view is bound here, and it closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
