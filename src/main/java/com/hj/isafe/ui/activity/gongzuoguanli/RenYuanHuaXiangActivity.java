/*
 * Shows a pull-to-refresh list of personnel records from the workRecords request, leaves out the
 * logged-in user, and opens RenYuanHuaXiangDetailsActivity for a tapped entry. onCreate binds the
 * views, installs the refresh listener, sets the layout manager and starts the first load. It then
 * registers with EventBus so that a "deptDelRefresh" message reloads the list. Every load builds a
 * new adapter and click listener and replaces the old ones.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.content.Intent;
import android.graphics.Color;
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
import com.hj.isafe.core.eneyti.renyuanwiehu.RenyuanhuaxiangListBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.adapter.RenYuanHuaXiangAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenYuanHuaXiangActivity extends BaseActivity {
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Replaced with a new instance on every successful load instead of being updated in place.
     */
    private RenYuanHuaXiangAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renyuanhuaxiang);
        ButterKnife.bind(this);
        initRefresh();
        initView();
        // Registration comes after the first load has started, so an event only causes later
        // reloads.
        EventBus.getDefault().register(this);
    }

    private void initRefresh() {
        sr.setColorSchemeColors(Color.parseColor("#49aed3"));// 设置下拉刷新的颜色
        sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts a reload. The spinner is turned off in every branch of the request
                // callbacks.
                initData();
            }
        });
    }
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        initData();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only back is bound to this handler, but the id check keeps other views from finishing
        // the screen.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Subscribe
    public void onEventMainThread(BaseEventBus event) {
        // Only the exact "deptDelRefresh" message reloads; any other message is ignored.
        switch (event.getMsg()) {
            case "deptDelRefresh":
                initData();
                break;
        }
    }

    private void initData() {
        // The request runs asynchronously. On Android, Retrofit delivers these callbacks on the
        // main thread, so they update views directly.
        MiniApp.isApi.workRecords(MiniApp.BASE.trim()).enqueue(new Callback<RenyuanhuaxiangListBean>() {
            @Override
            public void onResponse(Call<RenyuanhuaxiangListBean> call, Response<RenyuanhuaxiangListBean> response) {
                // Retrofit leaves the body null for unsuccessful HTTP responses, so error statuses
                // end here with a toast.
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                // Code "301" only shows a toast asking to restart the app and stops the spinner.
                // The list on screen is left as it was.
                if (response.body().getCode().equals("301")) {
                    sr.setRefreshing(false);
                    showToast("请退出APP重新进入");
                }else {
                    RenyuanhuaxiangListBean bean = response.body();
                    // A null data list installs an empty adapter, so stale rows from an earlier
                    // load are cleared.
                    if (bean.getData() == null) {
                        adapter = new RenYuanHuaXiangAdapter(RenYuanHuaXiangActivity.this, new ArrayList<>());
                    } else {
                        // 列表中去掉当前登录用户自己
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (bean.getData().get(i).getId()==MiniApp.userinfo.getData().getId()){
                                bean.getData().remove(i);
                            }
                        }


                        // The filtered list is passed straight to the adapter, so its items are
                        // the objects read back in the click listener.
                        adapter = new RenYuanHuaXiangAdapter(RenYuanHuaXiangActivity.this, bean.getData());
                    }
                    rv.setAdapter(adapter);
                    // The listener is attached to each new adapter, because the previous adapter
                    // and its listener are dropped.
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            // "id" and "name" are always sent, but "card" and "attachs" only for
                            // verified entries. For an unverified entry, the details screen
                            // receives isVerify false, shows "未实名" and hides its check button.
                            intent.putExtra("id", ((RenyuanhuaxiangListBean.DataBean)adapter.getItem(position)).getId());
                            intent.putExtra("name", ((RenyuanhuaxiangListBean.DataBean)adapter.getItem(position)).getName());
                            if ( ((RenyuanhuaxiangListBean.DataBean)adapter.getItem(position)).isVerify()){
                                intent.putExtra("isVerify", true);
                                intent.putExtra("card", ((RenyuanhuaxiangListBean.DataBean)adapter.getItem(position)).getCard());
                                intent.putExtra("attachs", ((RenyuanhuaxiangListBean.DataBean)adapter.getItem(position)).getAttachs());
                            }else{
                                intent.putExtra("isVerify", false);
                            }
                            intent.setClass(RenYuanHuaXiangActivity.this,RenYuanHuaXiangDetailsActivity.class);
                            startActivity(intent);
                        }
                    });
                    // The spinner stops only after the adapter is in place.
                    sr.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<RenyuanhuaxiangListBean> call, Throwable t) {
                // Network or conversion failures end the refresh and show the same toast as a null
                // body.
                sr.setRefreshing(false);
                showToast("请求失败");
            }
        });
    }
}
