/*
 * Shows one task's details and its list of users, fetched by the "taskId" intent extra, with a
 * commit button whose state follows the task status. initData fetches the task and fills the
 * title, content and planned date range. It then builds a new list adapter and sets the button.
 * Tapping a child view of a list item sends an urge request for that user, and when the server
 * answers, initData runs again. The commit button asks for confirmation and sends a completion
 * request. On any server answer it refetches and posts a "taskshuaxin" event on the default
 * EventBus.
 */
package com.hj.isafe.ui.activity.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.TaskDetailsIdBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.adapter.GenZongDetailsListAdapter;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenZongDetailsActivity extends BaseActivity {

    @BindView(R.id.task_title_tv)
    TextView taskTitleTv;
    @BindView(R.id.task_content_tv)
    TextView taskContentTv;
    @BindView(R.id.task_time_tv)
    TextView taskTimeTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * A new instance replaces this on every successful fetch; the item listener reads the clicked
     * user from this field, so positions refer to the list of the latest fetch.
     */
    private GenZongDetailsListAdapter adapter;
    @BindView(R.id.task_info_commit)
    TextView taskInfoCommit;
    /**
     * Holds the last response that had a body; stays null until the first such answer arrives.
     */
    private TaskDetailsIdBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genzong);
        ButterKnife.bind(this);
        initData();

    }

    /**
     * This runs again after every urge the server answers and after confirming completion. Each run
     * refetches, rebuilds the adapter and re-applies the commit button state.
     */
    final void initData() {
        // The layout manager is set before the request is sent, so the list already has one while
        // the first answer is pending.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // The task id is read from the intent extra on every call, so each refetch asks for the
        // task the screen was opened with.
        MiniApp.isApi.taskDetailsId(getIntent().getStringExtra("taskId"), MiniApp.BASE).enqueue(new Callback<TaskDetailsIdBean>() {
            @Override
            public void onResponse(Call<TaskDetailsIdBean> call, Response<TaskDetailsIdBean> response) {
                // Retrofit leaves the body null for a non-success HTTP status, so such an answer
                // only shows a toast and leaves the views and the current adapter unchanged.
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                bean = response.body();
                taskTitleTv.setText(bean.getData().getTask().getName());
                taskContentTv.setText(bean.getData().getTask().getContent());
                // Each date is formatted as four-digit year, two-digit month and two-digit day
                // joined by dots, and the two are joined by a hyphen into one range text.
                String startTime = new SimpleDateFormat("yyyy.MM.dd").format(bean.getData().getTask().getStart_plan());
                String endTime = new SimpleDateFormat("yyyy.MM.dd").format(bean.getData().getTask().getEnd_f_plan());
                taskTimeTv.setText(startTime +"-"+endTime);
                // With no users list, the adapter gets an empty list and false as its third
                // argument; otherwise the third argument is true only when the task status is 2.
                if (bean.getData().getUsers() == null) {
                    adapter = new GenZongDetailsListAdapter(GenZongDetailsActivity.this, new ArrayList<TaskDetailsIdBean.DataBean.UsersBean>(),false);
                } else {
                    adapter = new GenZongDetailsListAdapter(GenZongDetailsActivity.this, bean.getData().getUsers(),bean.getData().getTask().getStatus()==2);
                }
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // The item id is sent as a string. After an answer, the whole screen is
                        // fetched again.
                        MiniApp.isApi.urgedId(getIntent().getStringExtra("taskId"), adapter.getItem(position).getId()+"",MiniApp.BASE).enqueue(new Callback<ISBean>() {
                            @Override
                            public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                                if (response.body() == null) {
                                    showToast("请求失败");
                                    return;
                                }
                                showToast(response.body().getMsg());
                                initData();
                            }

                            @Override
                            public void onFailure(Call<ISBean> call, Throwable t) {

                            }
                        });
                    }
                });
                rv.setAdapter(adapter);
                // Status 0 greys out and disables the button, and status 2 does the same and also
                // replaces its text with the completion date. Status 1, or any other value, leaves
                // the button unchanged.
                switch (bean.getData().getTask().getStatus()) {
                    case 0:
                        taskInfoCommit.setBackgroundResource(R.drawable.task_btn_gray);
                        taskInfoCommit.setEnabled(false);
                        break;
                    case 1:
                        break;
                    case 2:
                        taskInfoCommit.setEnabled(false);
                        taskInfoCommit.setBackgroundResource(R.drawable.task_btn_gray);
                        String time = new SimpleDateFormat("yyyy.MM.dd").format(bean.getData().getTask().getComplete_date());
                        taskInfoCommit.setText("已于"+time+"确认完成");
                        break;
                }
            }

            @Override
            public void onFailure(Call<TaskDetailsIdBean> call, Throwable t) {

            }
        });
    }


    @OnClick({R.id.back, R.id.task_info_commit})
    public void onViewClicked(View view) {
        // Inside the anonymous Callback below, this refers to the callback, so the activity is
        // kept in a local to call initData on it.
        final  GenZongDetailsActivity activity=this;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.task_info_commit:
                AlertDialog.newBuilder(GenZongDetailsActivity.this)
                        .setMessage("请确认任务是否完成")
                        .setPositiveButton("是", (dialog, which) -> {
                            // Only the positive button sends the completion request; the dialog is
                            // dismissed right after enqueueing, without waiting for the answer.
                            MiniApp.isApi.taskCompletedIdGroup(getIntent().getStringExtra("taskId"),MiniApp.BASE).enqueue(new Callback<ISBean>() {
                                @Override
                                public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                                    // Any server answer, with or without a body, refetches the
                                    // details and posts the event; only a transport failure
                                    // reaches the toast in onFailure.
                                    activity.initData();
                                    EventBus.getDefault().post(new BaseEventBus("taskshuaxin"));
                                }

                                @Override
                                public void onFailure(Call<ISBean> call, Throwable t) {
                                    showToast("请求失败");
                                }
                            });
                            dialog.dismiss();
                        })
                        .setNegativeButton("否", (dialog, which) -> dialog.cancel())
                        .show();
                break;
        }
    }
}
