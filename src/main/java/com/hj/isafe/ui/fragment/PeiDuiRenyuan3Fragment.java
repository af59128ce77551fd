/*
 * Shows a pull-to-refresh list of users returned by apmUsersUnmatch, and a tap opens
 * PeiDuiRenyuanDetailsActivity with isPeidui=true. initData loads at view creation, on a swipe,
 * and on a "peiduishuaxin" bus event. Each usable reply builds a fresh adapter and posts its row
 * count as "renyuanpeidui3".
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

public class PeiDuiRenyuan3Fragment extends BaseFragment {

    @BindView(R.id.peidui_rv)
    RecyclerView peiduiRv;
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    /**
     * Null until the first usable reply, then replaced on each reload.
     */
    private PeiDuiRenyuanAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_peidui1, null);
        // Views must be bound before initRefresh and initData use them.
        ButterKnife.bind(this, view);

        initRefresh();
        initData();
        // A "peiduishuaxin" post, for example after a pairing changes, reloads this list.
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
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Set again on each load, which replaces the earlier layout manager.
        peiduiRv.setLayoutManager(manager);

        Call<ApmAllUserListBean> apmAllUserListBeanCall = MiniApp.isApi.apmUsersUnmatch(MiniApp.BASE);
        apmAllUserListBeanCall.enqueue(new Callback<ApmAllUserListBean>() {
            @Override
            public void onResponse(Call<ApmAllUserListBean> call, Response<ApmAllUserListBean> response) {
                // A null body is treated like a failure, and the earlier list stays on screen.
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                // For "301" only the toast is shown, and the rows already displayed remain.
                if(response.body().getCode().equals("301")){
                    showToast("请退出APP重新进入");
                    return;
                }
                ApmAllUserListBean apmAllUserListBean = response.body();
                // A null list is replaced by an empty one, so the count posted below is 0.
                if(apmAllUserListBean.getData() == null){
                    adapter = new PeiDuiRenyuanAdapter(getActivity(), new ArrayList<ApmAllUserListBean.DataBean>());
                }else {
                    adapter = new PeiDuiRenyuanAdapter(getActivity(), apmAllUserListBean.getData());
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //打开人员配对详情
                        Intent intent = new Intent();
                        intent.putExtra("userId",((ApmAllUserListBean.DataBean) adapter.getItem(position)).getUser_id());
                        // Every row here is sent as unpaired, so there is no helmet colour and no
                        // helmet_id check.
                        intent.putExtra("isPeidui",true);
                        intent.setClass(getActivity(), PeiDuiRenyuanDetailsActivity.class);
                        startActivity(intent);
                    }
                });
                peiduiRv.setAdapter(adapter);
                // The spinner stops after the rows are swapped in, then the count is posted, for
                // example 3 for three rows.
                sr.setRefreshing(false);
                //初始化状态的的人员数量
                EventBus.getDefault().post(new BaseEventBus("renyuanpeidui3", adapter.getData().size()));
            }

            @Override
            public void onFailure(Call<ApmAllUserListBean> call, Throwable t) {
                // Failure keeps the current list and only stops the spinner and shows a toast.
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
     * With no threadMode set, this runs on the posting thread, and other message strings are
     * ignored.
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
