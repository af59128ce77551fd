/*
 * Lists records from MiniApp.isApi.recordListGroup with pull-to-refresh. A tapped row opens
 * WeiZhangDetailsActivity, and the add icon opens WeiZhangAddActivity. The screen reuses the plain
 * record list's layout but keeps the add icon visible. initView is the single load path: onCreate,
 * every refresh gesture and every onRestart call it, and each successful response builds a new
 * WeiZhangGroupAdapter with its own item listener. Because onRestart reloads, returning from the
 * add or details screen fetches the list again.
 */
package com.hj.isafe.ui.activity.weizhang;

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
import com.hj.isafe.core.eneyti.WeiZhangListBean;
import com.hj.isafe.ui.adapter.WeiZhangGroupAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeiZhangListGroupActivity extends BaseActivity {


    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Replaced by a new instance on every successful load; the item click listener reads rows from
     * whichever adapter this field holds when the tap happens.
     */
    private WeiZhangGroupAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weizhang_list);
        ButterKnife.bind(this);


        initView();

        initRefresh();


    }


    private void initRefresh() {
        sr.setColorSchemeColors(0xff49aed3);

        sr.setOnRefreshListener(() -> {


            initView();

        });
    }

    private void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        Call<WeiZhangListBean> listBeanCall = MiniApp.isApi.recordListGroup(MiniApp.BASE.trim());
        listBeanCall.enqueue(new Callback<WeiZhangListBean>() {
            @Override
            public void onResponse(Call<WeiZhangListBean> call, Response<WeiZhangListBean> response) {
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                // A "301" code shows the restart toast and keeps the current adapter in place.
                if(response.body().getCode().equals("301")){
                    showToast("请退出APP重新进入");
                    return;
                }
                WeiZhangListBean body = response.body();
                // Null data becomes an empty list, so the adapter is never built on null.
                if (body.getData() == null) {
                    adapter = new WeiZhangGroupAdapter(WeiZhangListGroupActivity.this, new ArrayList<>());
                } else {
                    adapter = new WeiZhangGroupAdapter(WeiZhangListGroupActivity.this, body.getData());
                }

                rv.setAdapter(adapter);

                // The listener is attached to each new adapter, since the previous adapter and its
                // listener are discarded on reload.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        // The row's id is passed under the key "weizhangid", which the details
                        // screen must read. The row is taken from the activity's adapter field,
                        // because the callback parameter of the same name shadows it.
                        intent.putExtra("weizhangid",((WeiZhangListBean.DataBean) (WeiZhangListGroupActivity.this.adapter.getItem(position))).getId());
                        intent.setClass(WeiZhangListGroupActivity.this,WeiZhangDetailsActivity.class);
                        startActivity(intent);
                    }
                });

                sr.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<WeiZhangListBean> call, Throwable t) {
                sr.setRefreshing(false);
                showToast("请求失败");
            }
        });




    }



    @OnClick({R.id.back, R.id.weizhang_add_iv})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id selects the action.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.weizhang_add_iv:
                Intent intent = new Intent();
                intent.setClass(this,WeiZhangAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list whenever the activity returns from being stopped, for example after the
        // add or details screen finishes.
        initView();

    }
}
