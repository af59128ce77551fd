/*
 * Lists the department's finished tasks in a swipe-to-refresh RecyclerView and opens a details
 * screen for a tapped task. initView runs the complete load: it sets the layout manager, calls
 * tasListDept, checks the response code and builds a new adapter with a click handler. It runs on
 * create, on swipe and on every "taskshuaxin" EventBus event. EventBus registration follows the
 * first load in onCreate.
 */
package com.hj.isafe.ui.activity.task;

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
import com.hj.isafe.core.eneyti.TaskListBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.adapter.TaskHistoryAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 历史任务: the department's finished tasks, from tasListDept (history=true), shown like the
 * personal history list (Task2Fragment). Tapping a row opens LishiDetailsActivity. Reloads on swipe
 * and on "taskshuaxin" (a task closed elsewhere moves into the history).
 */
public class RenWuLiShiActivity extends BaseActivity {

    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Replaced on every successful load; the click handler takes rows from the current instance.
     */
    private TaskHistoryAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renwu_lishi);
        ButterKnife.bind(this);
        initRefresh();
        initView();
        // Registered after initView, so non-sticky events posted earlier are missed.
        EventBus.getDefault().register(this);
    }

    private void initRefresh() {
        // A fully opaque ARGB colour for the spinner.
        sr.setColorSchemeColors(0xff49aed3);
        sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initView();
            }
        });
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        // The path id is 1, as in every other list call of the app.
        MiniApp.isApi.tasListDept(1, MiniApp.BASE).enqueue(new Callback<TaskListBean>() {
            @Override
            public void onResponse(Call<TaskListBean> call, Response<TaskListBean> response) {
                TaskListBean body = response.body();
                // Cleared before any return below, so each response ends the spinner.
                sr.setRefreshing(false);
                // A null body, as for a non-2xx status, leaves the old rows in place.
                if (body == null) {
                    return;
                }
                // Code "301" shows a prompt to restart the app and keeps the current adapter
                // unchanged.
                if ("301".equals(body.getCode())) {
                    showToast("请退出APP重新进入");
                    return;
                }
                // A body with no data or no list shows an empty list rather than keeping old rows.
                if (body.getData() == null || body.getData().getList() == null) {
                    adapter = new TaskHistoryAdapter(RenWuLiShiActivity.this, new ArrayList<TaskListBean.DataBean.ListBean>());
                } else {
                    adapter = new TaskHistoryAdapter(RenWuLiShiActivity.this, body.getData().getList());
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        // LishiDetailsActivity reads the task id as a String extra.
                        intent.putExtra("taskId", "" + RenWuLiShiActivity.this.adapter.getItem(position).getId());
                        // Row lookup uses the field adapter, because the listener's parameter of
                        // the same name hides it.
                        intent.setClass(RenWuLiShiActivity.this, LishiDetailsActivity.class);
                        startActivity(intent);
                    }
                });
                rv.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<TaskListBean> call, Throwable t) {
                // A network failure leaves the list as it was.
                sr.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Delivered on the posting thread because no thread mode is given; since initView changes
     * views, posts must come from the main thread.
     */
    @Subscribe
    public void onEventMainThread(BaseEventBus eventBus) {
        // Other messages are ignored.
        switch (eventBus.getMsg()) {
            case "taskshuaxin":
                initView();
                break;
        }
    }
}
