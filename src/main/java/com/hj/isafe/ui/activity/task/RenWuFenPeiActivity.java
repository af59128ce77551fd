/*
 * Loads the department's task-assignment list into a swipe-to-refresh RecyclerView and opens the
 * assignment screen for a tapped task. initView performs the whole load: it sets a layout manager,
 * calls taskAssignList and, on success, builds a new adapter with its own click handler. It runs
 * on create, on each swipe and on every onRestart. Both callbacks stop the refresh spinner before
 * anything else happens.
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
import com.hj.isafe.core.eneyti.TaskAssignListBean;
import com.hj.isafe.ui.adapter.TaskFenPeiAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 任务分配: the department's tasks with their assigned state, from taskAssignList. Tapping a row
 * opens TaskFenPeiActivity for that task. TaskFenPeiActivity posts no event, so the list reloads
 * when this screen comes back (onRestart) and on swipe.
 */
public class RenWuFenPeiActivity extends BaseActivity {

    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Replaced on every successful load; the click handler always reads rows from the current
     * instance.
     */
    private TaskFenPeiAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renwu_fenpei);
        ButterKnife.bind(this);
        // initRefresh only registers the swipe listener; the first load is started by initView on
        // the next line.
        initRefresh();
        initView();
    }

    private void initRefresh() {
        // A fully opaque ARGB colour for the refresh spinner.
        sr.setColorSchemeColors(0xff49aed3);
        sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initView();
            }
        });
    }

    private void initView() {
        // Each call sets a new layout manager and, on success, a new adapter, instead of updating
        // the old ones.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        // The path id is 1, as in every other list call of the app.
        MiniApp.isApi.taskAssignList(1, MiniApp.BASE).enqueue(new Callback<TaskAssignListBean>() {
            @Override
            public void onResponse(Call<TaskAssignListBean> call, Response<TaskAssignListBean> response) {
                TaskAssignListBean body = response.body();
                // Stopped before the null check, so the spinner also ends when the body is
                // missing.
                sr.setRefreshing(false);
                // A null body, as Retrofit returns for a non-2xx status, leaves the previous rows
                // on screen.
                if (body == null) {
                    return;
                }
                // A present body with no data or no list shows an empty list rather than keeping
                // the old rows.
                if (body.getData() == null || body.getData().getList() == null) {
                    adapter = new TaskFenPeiAdapter(RenWuFenPeiActivity.this, new ArrayList<TaskAssignListBean.DataBean.ListBean>());
                } else {
                    adapter = new TaskFenPeiAdapter(RenWuFenPeiActivity.this, body.getData().getList());
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        // TaskFenPeiActivity reads the task id as a String extra.
                        intent.putExtra("taskId", "" + RenWuFenPeiActivity.this.adapter.getItem(position).getId());
                        intent.setClass(RenWuFenPeiActivity.this, TaskFenPeiActivity.class);
                        startActivity(intent);
                    }
                });
                rv.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<TaskAssignListBean> call, Throwable t) {
                // On a network failure only the spinner stops; the old rows stay.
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

    @Override
    protected void onRestart() {
        super.onRestart();
        initView();
    }
}
