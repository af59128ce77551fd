/*
 * Shows a list of helmets in a pull-to-refresh RecyclerView and reports how many there are.
 * onCreateView binds the views, wires the swipe to initData, runs a first load and registers on
 * the default EventBus. Each initData call fetches the list through load(), builds a new adapter
 * from the reply and posts the row count under counter(). Subclasses change only those two hooks
 * to list another set of helmets under another counter.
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
import com.hj.isafe.core.eneyti.ApmAllListBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.activity.gongzuoguanli.PeiDuiMaoziDetailsActivity;
import com.hj.isafe.ui.adapter.PeiDuiAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every helmet, from apmAllList. The list reloads on swipe and on "peiduishuaxin"; each load posts
 * the count as "renyuanpeidui1" (the first counter of PeiDuiMaoZiActivity). A row opens the
 * helmet's details.
 */
public class PeiDui1Fragment extends BaseFragment {

    @BindView(R.id.peidui_rv)
    RecyclerView peiduiRv;
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    /**
     * Replaced by a new adapter on every successful reply rather than refilled.
     */
    private PeiDuiAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_peidui1, null);
        ButterKnife.bind(this, view);
        initRefresh();
        initData();
        // Registering makes this fragment receive "peiduishuaxin", which reloads the list the same
        // way a swipe does.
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
        // A new layout manager is set on each load, refreshes included.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        peiduiRv.setLayoutManager(manager);

        // The request is asynchronous; Retrofit on Android runs these callbacks on the main
        // thread, so they may touch the views directly.
        load().enqueue(new Callback<ApmAllListBean>() {
            @Override
            public void onResponse(Call<ApmAllListBean> call, Response<ApmAllListBean> response) {
                ApmAllListBean body = response.body();
                // A reply without a body leaves the old adapter and the last posted count in
                // place.
                if (body == null) {
                    return;
                }
                // A null data list becomes an empty one, so an adapter is still installed and the
                // count posted is 0.
                if (body.getData() == null) {
                    adapter = new PeiDuiAdapter(getActivity(), new ArrayList<ApmAllListBean.DataBean>());
                } else {
                    adapter = new PeiDuiAdapter(getActivity(), body.getData());
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // This adapter is the callback parameter, which hides the field of the
                        // same name; position indexes its current data.
                        ApmAllListBean.DataBean item = (ApmAllListBean.DataBean) adapter.getItem(position);
                        // The four String extras PeiDuiMaoziDetailsActivity reads; an unpaired
                        // helmet has no user name, so "" is sent rather than null.
                        Intent intent = new Intent();
                        intent.putExtra("maoziId", item.getHelmet_id());
                        intent.putExtra("maoziName", item.getHelmet_name());
                        intent.putExtra("maoziColor", item.getHelmet_color());
                        intent.putExtra("peiduiName", item.getName() == null ? "" : item.getName());
                        intent.setClass(getActivity(), PeiDuiMaoziDetailsActivity.class);
                        startActivity(intent);
                    }
                });
                peiduiRv.setAdapter(adapter);
                sr.setRefreshing(false);
                // For example, a reply with 3 helmets posts a BaseEventBus carrying counter() and
                // 3; in this class that is ("renyuanpeidui1", 3).
                EventBus.getDefault().post(new BaseEventBus(counter(), adapter.getData().size()));
            }

            @Override
            public void onFailure(Call<ApmAllListBean> call, Throwable t) {
                // On a failed call only the spinner stops; the list and the count stay as they
                // were.
                sr.setRefreshing(false);
            }
        });
    }

    /** The helmets this tab lists. */
    protected Call<ApmAllListBean> load() {
        return MiniApp.isApi.apmAllList(MiniApp.BASE);
    }

    /** The message that carries this tab's count to PeiDuiMaoZiActivity. */
    protected String counter() {
        return "renyuanpeidui1";
    }

    /**
     * With no thread mode given, this runs on the thread that posted; any message other than
     * "peiduishuaxin" is ignored.
     */
    @Subscribe
    public void onEventMainThread(BaseEventBus baseEventBus) {
        switch (baseEventBus.getMsg()) {
            case "peiduishuaxin":
                initData();
                break;
        }
    }
}
