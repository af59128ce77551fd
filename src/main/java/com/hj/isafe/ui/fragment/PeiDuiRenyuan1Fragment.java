/*
 * Shows a pull-to-refresh list of every user returned by apmUsersAll, each row opening
 * PeiDuiRenyuanDetailsActivity. initData is the single loading path, reached at view creation, on
 * a swipe, or on a "peiduishuaxin" bus event. Each usable reply builds a new adapter, attaches it,
 * stops the spinner and posts the row count as "renyuanpeidui1". A row with a helmet id passes its
 * helmet colour; a row without one passes isPeidui=true.
 */
package com.hj.isafe.ui.fragment;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.isafe.BaseFragment;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ApmAllUserListBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.activity.gongzuoguanli.PeiDuiRenyuanDetailsActivity;
import com.hj.isafe.ui.adapter.PeiDuiRenyuanAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeiDuiRenyuan1Fragment extends BaseFragment {

    @BindView(R.id.peidui_rv)
    RecyclerView peiduiRv;
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    /**
     * Replaced on every usable reply and null until the first one arrives.
     */
    private PeiDuiRenyuanAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_peidui1, null);
        // Binding must come first, because initRefresh and initData both use sr and peiduiRv.
        ButterKnife.bind(this, view);

        initRefresh();
        initData();
        // Registering lets a "peiduishuaxin" post reload this list.
        EventBus.getDefault().register(this);

        return view;
    }

    private void initRefresh() {
        sr.setColorSchemeColors(0xff49aed3);
        sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    private void initData() {
        // Each load attaches a fresh vertical layout manager and replaces the previous one.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        peiduiRv.setLayoutManager(manager);

        Call<ApmAllUserListBean> apmAllUserListBeanCall = MiniApp.isApi.apmUsersAll(MiniApp.BASE);
        // Retrofit on Android delivers both callbacks on the main thread, so views are touched
        // directly.
        apmAllUserListBeanCall.enqueue(new Callback<ApmAllUserListBean>() {
            @Override
            public void onResponse(Call<ApmAllUserListBean> call, Response<ApmAllUserListBean> response) {
                // A reply without a body, such as an error status, is handled like a network
                // failure and keeps the old list on screen.
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                // Code "301" only shows a quit-and-reopen toast and leaves the current adapter in
                // place.
                if(response.body().getCode().equals("301")){
                    showToast("请退出APP重新进入");
                    return;
                }
                ApmAllUserListBean apmAllUserListBean = response.body();
                // A null data list becomes an empty one, so the adapter exists and the posted
                // count is 0.
                if(apmAllUserListBean.getData() == null){
                    adapter = new PeiDuiRenyuanAdapter(getActivity(), new ArrayList<ApmAllUserListBean.DataBean>());
                }else {
                    adapter = new PeiDuiRenyuanAdapter(getActivity(), apmAllUserListBean.getData());
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //打开人员配对详情
                        if(((ApmAllUserListBean.DataBean) adapter.getItem(position)).getHelmet_id() != null){
                            // Paired user: the detail screen gets the helmet colour under
                            // "maoziCorlor".
                            Intent intent = new Intent();
                            intent.putExtra("userId",((ApmAllUserListBean.DataBean) adapter.getItem(position)).getUser_id());
                            intent.putExtra("maoziCorlor",((ApmAllUserListBean.DataBean) adapter.getItem(position)).getHelmet_color());
                            intent.setClass(getActivity(), PeiDuiRenyuanDetailsActivity.class);
                            startActivity(intent);
                        }else {
                            // Unpaired user: only the user id and isPeidui=true are passed.
                            Intent intent = new Intent();
                            intent.putExtra("userId",((ApmAllUserListBean.DataBean) adapter.getItem(position)).getUser_id());
                            intent.putExtra("isPeidui",true);
                            intent.setClass(getActivity(), PeiDuiRenyuanDetailsActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                peiduiRv.setAdapter(adapter);
                // The spinner stops once the new rows are attached, and the count is then posted
                // from adapter.getData().size(), for example 12 for twelve users.
                sr.setRefreshing(false);
                //初始化状态的的人员数量
                EventBus.getDefault().post(new BaseEventBus("renyuanpeidui1", adapter.getData().size()));
            }

            @Override
            public void onFailure(Call<ApmAllUserListBean> call, Throwable t) {
                sr.setRefreshing(false);
                showToast("请求失败");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * With no threadMode given, EventBus calls this on the posting thread, and any other message
     * is ignored.
     */
    @Subscribe
    public void onEventMainThread(BaseEventBus baseEventBus){
        switch (baseEventBus.getMsg()){
            case "peiduishuaxin":
                //刷新界面
                initData();
                break;
        }
    }

}
