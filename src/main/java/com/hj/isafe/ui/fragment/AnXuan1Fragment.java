/*
 * Shows a pull-to-refresh list filled by the anxuanList call through an AnXuan1Adapter.
 * onCreateView binds the views, then sets up refresh and runs the first load, and each pull reruns
 * the same load. Each successful reply builds a new adapter from the list, or an empty one when
 * data is null, and swaps it into the RecyclerView. An empty body or a failed call only stops the
 * spinner and shows a toast. The adapter from the last load is released when the view is
 * destroyed.
 */
package com.hj.isafe.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hj.isafe.BaseFragment;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.AnxuanListBean;
import com.hj.isafe.ui.adapter.AnXuan1Adapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnXuan1Fragment extends BaseFragment {

    @BindView(R.id.anxuan_rv)
    RecyclerView anxuanRv;
    private AnXuan1Adapter adapter;
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_anxuan1, null);

        ButterKnife.bind(this, inflate);

        // initRefresh and initData use the bound views, so they must run after ButterKnife.bind.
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
        // A new vertical layout manager is set on every load, including each pull-to-refresh.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        anxuanRv.setLayoutManager(linearLayoutManager);

        // Page 1 is always requested, with the trimmed MiniApp.BASE value as the second argument.
        MiniApp.isApi.anxuanList(1,MiniApp.BASE.trim()).enqueue(new Callback<AnxuanListBean>() {
            @Override
            public void onResponse(Call<AnxuanListBean> call, Response<AnxuanListBean> response) {
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }

                // A code of "301" shows a message asking the user to restart the app and leaves
                // the current list unchanged.
                if(response.body().getCode().equals("301")){
                    showToast("请退出APP重新进入");
                    return;
                }

                AnxuanListBean bean = response.body();
                if(bean.getData() == null){
                    adapter = new AnXuan1Adapter(getActivity(),new ArrayList<>());
                }else{
                    adapter = new AnXuan1Adapter(getActivity(),bean.getData().getList());
                }

                anxuanRv.setAdapter(adapter);
                // The 301 branch leaves the spinner as is.
                sr.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<AnxuanListBean> call, Throwable t) {
                sr.setRefreshing(false);
                showToast("请求失败");
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // adapter stays null until the first successful reply, so release runs only once an
        // adapter exists.
        if (adapter != null) {
            adapter.release();
        }
    }
}
