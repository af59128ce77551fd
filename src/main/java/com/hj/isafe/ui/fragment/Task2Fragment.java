/*
 * Shows the user's task history as a pull-to-refresh list and opens a task's detail screen on tap.
 * onCreateView binds the views, sets up refresh and the layout manager, sends the first request
 * and subscribes to EventBus. initData is the one loading path, reached from there, from a swipe
 * and from a "taskshuaxin" event. Each reply that reaches the list builds a new TaskHistoryAdapter
 * and replaces the list's adapter, so the adapter field holds the one most recently set on the
 * list.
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
import com.hj.isafe.core.eneyti.TaskListBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.activity.task.TaskInfoActivity;
import com.hj.isafe.ui.adapter.TaskHistoryAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Task2Fragment extends BaseFragment {


    @BindView(R.id.task2_rv)
    RecyclerView task2Rv;
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    private TaskHistoryAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_2, null);
        // Binding must come before initRefresh and initView, which both use the bound sr and
        // task2Rv.
        ButterKnife.bind(this, view);
        initRefresh();
        initView();
        initData();
        EventBus.getDefault().register(this);
        return view;
    }

    private void initRefresh() {
        sr.setColorSchemeColors(0xff49aed3);
        sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the same request. The spinner stops when a reply or a
                // failure arrives.
                initData();
            }
        });
    }

    /**
     * 界面布局
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        task2Rv.setLayoutManager(layoutManager);
    }

    /**
     * 数据请求
     */
    private void initData() {
        // Retrofit on Android runs this callback on the main thread, so it can touch views
        // directly.
        MiniApp.isApi.taskHistoryList(1, MiniApp.BASE).enqueue(new Callback<TaskListBean>() {
            @Override
            public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                // A reply without a body, such as an HTTP error status, stops the spinner and
                // shows a toast without touching the current list.
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                // Code "301" shows a message and returns before the list is replaced.
                if (response.body().getCode().equals("301")) {
                    showToast("请退出APP重新进入");
                    return;
                }
                TaskListBean body = response.body();
                // A null list still gets an adapter over an empty list, so the view clears instead
                // of keeping the old rows.
                if (body.getData().getList() == null) {
                    adapter = new TaskHistoryAdapter(getActivity(), new ArrayList<TaskListBean.DataBean.ListBean>());
                } else {
                    adapter = new TaskHistoryAdapter(getActivity(), body.getData().getList());
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), TaskInfoActivity.class);
                        // The item is read through the adapter field, which is the adapter this
                        // listener was set on. Its id becomes a string extra, and isLishi is
                        // passed as true.
                        intent.putExtra("taskId", "" + ((TaskListBean.DataBean.ListBean) Task2Fragment.this.adapter.getItem(position)).getId());
                        intent.putExtra("isLishi", true);
                        startActivity(intent);
                    }
                });
                task2Rv.setAdapter(adapter);
                sr.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<TaskListBean> call, Throwable t) {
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
     * Only "taskshuaxin" triggers a reload; any other message matches no case and changes nothing.
     */
    @Subscribe
    public void onEventMainThread(BaseEventBus eventBus) {
        switch (eventBus.getMsg()){
            case "taskshuaxin":
                initData();
                break;
        }

    }
}
