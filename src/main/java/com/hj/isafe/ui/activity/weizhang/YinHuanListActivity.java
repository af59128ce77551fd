/*
 * Shows a pull-to-refresh list of entries returned by MiniApp.isApi.dangerList. onCreate binds
 * views, installs a vertical layout manager once, then loads the list through initView. Each
 * refresh gesture calls initView again. Unlike the record screens, the response data is an object
 * whose getList supplies the rows. Each successful load swaps in a new YinHuanAdapter.
 */
package com.hj.isafe.ui.activity.weizhang;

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
import com.hj.isafe.core.eneyti.YinHuanBean;
import com.hj.isafe.ui.adapter.YinHuanAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YinHuanListActivity extends BaseActivity {


    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    @BindView(R.id.rv)
    RecyclerView rv;

    private YinHuanAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinhuan_list);
        ButterKnife.bind(this);

        // The layout manager is set once here, so refreshes reload only the data and keep it.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);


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
        // The first argument is the fixed value 1 on every load, refreshes included, so each
        // refresh repeats the same request.
        Call<YinHuanBean> call = MiniApp.isApi.dangerList(1, MiniApp.BASE.trim());
        call.enqueue(new Callback<YinHuanBean>() {
            @Override
            public void onResponse(Call<YinHuanBean> call, Response<YinHuanBean> response) {
                // A null body means a non-successful HTTP response, so the spinner stops and the
                // failure toast is shown.
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                // A "301" code shows the restart toast and returns before the adapter is replaced.
                if(response.body().getCode().equals("301")){
                    showToast("请退出APP重新进入");
                    return;
                }
                YinHuanBean body = response.body();
                // Null data yields an empty adapter; otherwise the rows come from the data
                // object's list.
                if (body.getData() == null) {
                    adapter = new YinHuanAdapter(YinHuanListActivity.this, new ArrayList<>());
                } else {
                    adapter = new YinHuanAdapter(YinHuanListActivity.this, body.getData().getList());
                }

                rv.setAdapter(adapter);

                // The refresh indicator is cleared on a non-301 response.
                sr.setRefreshing(false);


            }

            @Override
            public void onFailure(Call<YinHuanBean> call, Throwable t) {
                // On failure the previous adapter stays; only the spinner stops and the toast is
                // shown.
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
