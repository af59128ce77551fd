/*
 * Loads the first page of the peixunList call into an AnXuan2Adapter inside a pull-to-refresh
 * list, reusing the fragment_anxuan1 layout. The views are bound before refresh setup and the
 * first load, and a pull reruns the same load. Each successful reply replaces the adapter, using
 * an empty list when data is null. It also gives the new adapter a click handler that opens
 * AxPeixunActivity with the tapped item's id under the key "id". An empty body or a failed call
 * stops the spinner and shows a toast.
 */
package com.hj.isafe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hj.isafe.BaseFragment;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.PeixunListBean;
import com.hj.isafe.ui.activity.AxPeixunActivity;
import com.hj.isafe.ui.adapter.AnXuan2Adapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnXuan2Fragment extends BaseFragment {

    @BindView(R.id.anxuan_rv)
    RecyclerView anxuanRv;
    AnXuan2Adapter adapter;
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is the same layout AnXuan1Fragment inflates, so the ids anxuan_rv and sr must stay
        // in it.
        View inflate = inflater.inflate(R.layout.fragment_anxuan1, null);

        ButterKnife.bind(this, inflate);
        initRefresh();
        initData();
        return inflate;
    }

    private void initRefresh() {
        //设置刷新时动画的颜色
        sr.setColorSchemeColors(0xff49aed3);
        sr.setOnRefreshListener(() -> initData());

    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        anxuanRv.setLayoutManager(linearLayoutManager);

        MiniApp.isApi.peixunList(1,MiniApp.BASE.trim()).enqueue(new Callback<PeixunListBean>() {
            @Override
            public void onResponse(Call<PeixunListBean> call, Response<PeixunListBean> response) {
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }

                // "301" shows a message asking the user to restart the app. It returns before the
                // spinner is stopped or the list is replaced.
                if(response.body().getCode().equals("301")){
                    showToast("请退出APP重新进入");
                    return;
                }

                PeixunListBean bean = response.body();
                if(bean.getData() == null){
                    adapter = new AnXuan2Adapter(getActivity(),new ArrayList<>());
                }else{
                    adapter = new AnXuan2Adapter(getActivity(),bean.getData().getList());
                }

                // The lambda reads the fragment's adapter field. That field is the adapter on
                // screen, because each load sets a fresh listener before attaching the new
                // adapter.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    Intent intent = new Intent();
                    intent.putExtra("id",adapter.getItem(position).getId());
                    intent.setClass(getActivity(), AxPeixunActivity.class);
                    startActivity(intent);
                });
                anxuanRv.setAdapter(adapter);
                sr.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<PeixunListBean> call, Throwable t) {
                // Failures are logged and toasted, and the spinner stops. The list stays as it was.
                sr.setRefreshing(false);
                Log.d(TAG, "onFailure: "+t.getLocalizedMessage());
                Log.d(TAG, "onFailure: "+t.getMessage());
                showToast("请求失败");
            }
        });

    }

    /**
     * Only the base class teardown runs here. The adapter is not released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
