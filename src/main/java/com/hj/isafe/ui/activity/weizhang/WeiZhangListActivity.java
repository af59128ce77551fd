/*
 * Shows a vertical list of records fetched from MiniApp.isApi.recordList and lets the user pull to
 * refresh it. onCreate binds views, hides the add icon, then calls initView, which installs a
 * fresh layout manager and fires the asynchronous request. initRefresh makes each pull-to-refresh
 * gesture call initView again. Each successful response builds a new WeiZhangAdapter that replaces
 * the old one rather than updating it, so every refresh rebuilds the list from the server data.
 */
package com.hj.isafe.ui.activity.weizhang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.WeiZhangListBean;
import com.hj.isafe.ui.adapter.WeiZhangAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeiZhangListActivity extends BaseActivity {


    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.weizhang_add_iv)
    ImageView weizhangAddIv;

    private WeiZhangAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weizhang_list);
        ButterKnife.bind(this);

        // No click handler is bound to the add icon on this screen, so the icon from the shared
        // layout is hidden.
        weizhangAddIv.setVisibility(View.GONE);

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

        // A new layout manager is created on every call, including each refresh, and replaces the
        // previous one.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        Call<WeiZhangListBean> listBeanCall = MiniApp.isApi.recordList(MiniApp.BASE.trim());
        listBeanCall.enqueue(new Callback<WeiZhangListBean>() {
            @Override
            public void onResponse(Call<WeiZhangListBean> call, Response<WeiZhangListBean> response) {
                // Retrofit gives a null body for a non-successful HTTP response, so this path
                // stops the spinner and shows the failure toast.
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                // Code "301" shows a toast asking the user to restart the app and leaves the
                // current list unchanged.
                if(response.body().getCode().equals("301")){
                    showToast("请退出APP重新进入");
                    return;
                }
                WeiZhangListBean body = response.body();
                // A null data list falls back to an empty list, so the adapter always gets a
                // non-null collection and the screen shows an empty list.
                if (body.getData() == null) {
                    adapter = new WeiZhangAdapter(WeiZhangListActivity.this, new ArrayList<>());
                } else {
                    adapter = new WeiZhangAdapter(WeiZhangListActivity.this, body.getData());
                }

                rv.setAdapter(adapter);

                // The refresh indicator is cleared here after the new adapter is set.
                sr.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<WeiZhangListBean> call, Throwable t) {
                // Network or parsing failures end the same way as an empty body: the spinner stops
                // and the failure toast is shown.
                sr.setRefreshing(false);
                showToast("请求失败");
            }
        });




    }


    /**
     * Only the back view is bound to this handler, so it finishes the activity without checking a
     * view id.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {

        finish();

    }
}
