/*
 * Shows one task's name, content and planned date span, and sends a chosen set of user ids to the
 * server as that task's assignment. initView fetches the task for the "taskId" intent extra and
 * fills a six-column grid. The adapter's list always ends with one extra entry flagged isfoot and
 * isshow, so every count and loop here subtracts one for it. Tapping a child view of any grid item
 * opens FenPeiSelectActivity, and a "fenpei" EventBus message carrying a user list replaces the
 * adapter with that list. The commit button posts the ids of every entry before that last one, and
 * a reply with a body reloads the task through initView.
 */
package com.hj.isafe.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.hj.isafe.ui.adapter.CanYuUserListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskFenPeiActivity extends BaseActivity {

    @BindView(R.id.task_contnet)
    TextView taskContnet;
    @BindView(R.id.task_time_tv)
    TextView taskTimeTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.task_fenpei_commit)
    TextView taskFenpeiCommit;
    @BindView(R.id.task_name_tv)
    TextView taskNameTv;

    /**
     * Last task details received from the server; replaced on each successful load.
     */
    private TaskDetailsIdBean bean;
    /**
     * Current grid adapter, rebuilt by each load and each "fenpei" event; it stays null until the
     * first load succeeds, which is what the commit handler checks before sending anything.
     */
    private CanYuUserListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_fenpei);
        ButterKnife.bind(this);
        initView();
        // Registers for the messages handled by onEventMainThread; the views that handler touches
        // are already bound on the lines above.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // Six cells per row; the trailing footer entry takes one cell like any user.
        rv.setLayoutManager(new GridLayoutManager(this, 6));

        //请求网络
        MiniApp.isApi.taskDetailsId(getIntent().getStringExtra("taskId"), MiniApp.BASE)
                .enqueue(new Callback<TaskDetailsIdBean>() {
                    @Override
                    public void onResponse(Call<TaskDetailsIdBean> call, Response<TaskDetailsIdBean> response) {
                        // Retrofit leaves the body null for a non-success reply, so this shows a
                        // toast and leaves the previous texts and adapter untouched.
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        bean = response.body();
                        taskNameTv.setText(bean.getData().getTask().getName());
                        taskContnet.setText(bean.getData().getTask().getContent());
                        // Both plan times render as year.month.day and are joined with a hyphen.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                        String format_start = simpleDateFormat.format(bean.getData().getTask().getStart_plan());
                        String format_end = simpleDateFormat.format(bean.getData().getTask().getEnd_f_plan());
                        taskTimeTv.setText(format_start + "-" + format_end);
                        //加载数据
                        if (bean.getData().getUsers() == null || bean.getData().getUsers().size() == 0) {
                            // With no users, a fresh list holding only the footer entry is built,
                            // so the grid shows just that cell and the label count reads zero.
                            Log.d(TAG, "onResponse: caonima1");
                            TaskDetailsIdBean bean = new TaskDetailsIdBean();
                            bean.setData(new TaskDetailsIdBean.DataBean());
                            bean.getData().setUsers(new ArrayList<>());
                            TaskDetailsIdBean.DataBean.UsersBean usersBean =
                                    new TaskDetailsIdBean.DataBean.UsersBean();
                            usersBean.setIsfoot(true);
                            usersBean.setIsshow(true);
                            bean.getData().getUsers().add(usersBean);
                            adapter = new CanYuUserListAdapter(TaskFenPeiActivity.this, bean.getData().getUsers());
                        } else {
                            // Otherwise the footer is appended to the server's own user list, so 3
                            // users become 4 entries.
                            Log.d(TAG, "onResponse: caonima2");
                            TaskDetailsIdBean.DataBean.UsersBean usersBean =
                                    new TaskDetailsIdBean.DataBean.UsersBean();
                            usersBean.setIsfoot(true);
                            usersBean.setIsshow(true);
                            bean.getData().getUsers().add(usersBean);
                            adapter = new CanYuUserListAdapter(TaskFenPeiActivity.this, bean.getData().getUsers());
                        }

                        // Any child click on any entry, user or footer, opens the selection screen
                        // for the same task id; the position is not used.
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent();
                                intent.putExtra("taskId", getIntent().getStringExtra("taskId"));
                                intent.setClass(TaskFenPeiActivity.this, FenPeiSelectActivity.class);
                                startActivity(intent);
                            }
                        });
                        rv.setAdapter(adapter);
                        // The count excludes the footer: 4 adapter entries show 3 assigned.
                        taskFenpeiCommit.setText("立即分配(已分配" + (adapter.getData().size() - 1) + "人）");

                    }

                    @Override
                    public void onFailure(Call<TaskDetailsIdBean> call, Throwable t) {

                    }
                });
    }


    @OnClick({R.id.back, R.id.task_fenpei_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.task_fenpei_commit:
                // Nothing is sent until a load or a "fenpei" event has created the adapter.
                if (adapter == null) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("id", "" + getIntent().getStringExtra("taskId"));
                StringBuffer stringBuffer = new StringBuffer();
                // Stops before the last index so the footer's id is skipped, and the second-last
                // entry is appended without a comma; with ids 7, 8, 9 plus the footer, i runs 0 to
                // 2 and builds "7,8,9". With only the footer the loop does not run and userIds is
                // empty.
                for (int i = 0; i < adapter.getData().size() - 1; i++) {
                    if (i == adapter.getData().size() - 2) {
                        stringBuffer.append(adapter.getData().get(i).getId());
                    } else {
                        stringBuffer.append(adapter.getData().get(i).getId() + ",");
                    }
                }
                map.put("userIds", stringBuffer.toString());
                MiniApp.isApi.taskAssignId(map,MiniApp.BASE).enqueue(new Callback<ISBean>() {
                    @Override
                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        showToast(response.body().getMsg());
                        // Reloading takes the list from the server, replacing any list that came
                        // from an event.
                        initView();
                    }

                    @Override
                    public void onFailure(Call<ISBean> call, Throwable t) {

                    }
                });
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(BaseEventBus eventMsg) {
        switch (eventMsg.getMsg()) {
            case "fenpei":
                // The payload must be a list of UsersBean; the cast is unchecked.
                List<TaskDetailsIdBean.DataBean.UsersBean> selected =
                        (List<TaskDetailsIdBean.DataBean.UsersBean>) eventMsg.getObject();
                TaskDetailsIdBean.DataBean.UsersBean usersBean =
                        new TaskDetailsIdBean.DataBean.UsersBean();
                usersBean.setIsfoot(true);
                usersBean.setIsshow(true);
                // The footer goes into the event's own list object, not a copy, so the minus-one
                // counts hold as in the loaded case.
                selected.add(usersBean);
                adapter = new CanYuUserListAdapter(TaskFenPeiActivity.this, selected);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("taskId", getIntent().getStringExtra("taskId"));
                        intent.setClass(TaskFenPeiActivity.this, FenPeiSelectActivity.class);
                        startActivity(intent);
                    }
                });
                rv.setAdapter(adapter);
                // Same minus-one count as after loading, with wording for a selection that has not
                // been sent yet.
                taskFenpeiCommit.setText("立即分配(选择" + (adapter.getData().size() - 1) + "人）");
                break;
        }
    }
}
