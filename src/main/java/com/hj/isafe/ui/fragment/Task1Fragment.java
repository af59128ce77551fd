/*
 * Shows a pull-to-refresh task list from taskList, and tapping a row opens TaskInfoActivity with
 * the task id as a string. Unlike the pairing tabs, the layout manager is set once in initView,
 * and initData only fetches and swaps the adapter. Reloads come from a swipe or a "taskshuaxin"
 * bus event.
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

import com.hj.isafe.BaseFragment;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.TaskListBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.activity.task.TaskInfoActivity;
import com.hj.isafe.ui.adapter.TaskNowAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Task1Fragment extends BaseFragment {

    @BindView(R.id.task1_rv)
    RecyclerView task1Rv;

    /**
     * Rebuilt on every usable reply and null until the first one.
     */
    TaskNowAdapter adapter;
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_1, null);
        // Binding must precede initRefresh, initView and initData, which use sr and task1Rv.
        ButterKnife.bind(this, view);
        initRefresh();
        initView();
        initData();
        // Registering lets a "taskshuaxin" post trigger a reload.
        EventBus.getDefault().register(this);
        return view;
    }

    //刷新
    private void initRefresh() {
        sr.setColorSchemeColors(0xff49aed3);
        sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        task1Rv.setLayoutManager(manager);

    }

    private void initData() {
        // Retrofit delivers both callbacks on the main thread, so views are updated directly.
        Call<TaskListBean> taskListBeanCall = MiniApp.isApi.taskList(1,MiniApp.BASE);
        taskListBeanCall.enqueue(new Callback<TaskListBean>() {
            @Override
            public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                // A reply with no body keeps the old list and stops the spinner.
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                // A "301" code only shows the quit-and-reopen toast, and the list is not replaced.
                if(response.body().getCode().equals("301")){
                    showToast("请退出APP重新进入");
                    return;
                }
                TaskListBean taskListBean = response.body();
                // This reads getData() without a null check, and only a null inner list is swapped
                // for an empty one.
                if(taskListBean.getData().getList() == null){
                    adapter = new TaskNowAdapter(getActivity(), new ArrayList<TaskListBean.DataBean.ListBean>());
                }else {
                    adapter = new TaskNowAdapter(getActivity(), taskListBean.getData().getList());
                }
                // The id is concatenated to a string, so an id of 42 arrives as "42" under
                // "taskId".
                adapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                    //打开任务详情
                    startActivity(new Intent(getActivity(), TaskInfoActivity.class)
                            .putExtra("taskId", ""+((TaskListBean.DataBean.ListBean) adapter.getItem(position)).getId()))
                );
                task1Rv.setAdapter(adapter);
                // On a reply, spinning stops after the new adapter is attached.
                sr.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<TaskListBean> call, Throwable t) {
                // Network errors keep the current rows and only stop the spinner and show a toast.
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
     * Runs on the posting thread because no threadMode is given, and other messages are ignored.
     */
    @Subscribe
    public void onEventMainThread(BaseEventBus baseEventBus) {
        switch (baseEventBus.getMsg()) {
            case "taskshuaxin":
                //刷新界面
                initData();
                break;
        }
    }
}
