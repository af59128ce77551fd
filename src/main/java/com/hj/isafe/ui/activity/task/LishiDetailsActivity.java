/*
 * Shows one task's details, fetched by the "taskId" intent extra: name, content, planned date
 * range, completion date text and a list of users. Tapping a child view of a list item sends an
 * urge request for that user. When the server answers, the screen shows that answer's HTTP status
 * message and fetches the details again. The back view closes the screen.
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
import com.hj.isafe.ui.adapter.LishiDetailsListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LishiDetailsActivity extends BaseActivity {

    @BindView(R.id.task_title_tv)
    TextView taskTitleTv;
    @BindView(R.id.task_content_tv)
    TextView taskContentTv;
    @BindView(R.id.task_time_tv)
    TextView taskTimeTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.task_info_commit)
    TextView taskInfoCommit;
    private LishiDetailsListAdapter adapter;
    /**
     * Holds the last response that had a body; replaced on each successful fetch.
     */
    private TaskDetailsIdBean bean;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lishi);
        ButterKnife.bind(this);
        title.setText("任务详情");
        initData();
    }

    private void initData() {
        // The layout manager is set before the request, so the list has one while the answer is
        // pending.
        rv.setLayoutManager(new LinearLayoutManager(LishiDetailsActivity.this));
        MiniApp.isApi.taskDetailsId(
                getIntent().getStringExtra("taskId"),
                MiniApp.BASE
        ).enqueue(new Callback<TaskDetailsIdBean>() {
            @Override
            public void onResponse(Call<TaskDetailsIdBean> call, Response<TaskDetailsIdBean> response) {
                // A null body, as Retrofit gives for a non-success status, shows a toast and
                // leaves the current views and adapter as they are.
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                bean=response.body();
                taskTitleTv.setText(bean.getData().getTask().getName());
                taskContentTv.setText(bean.getData().getTask().getContent());
                String startTime= new SimpleDateFormat("yyyy.MM.dd").format(bean.getData().getTask().getStart_plan());
                String endTime= new SimpleDateFormat("yyyy.MM.dd").format(bean.getData().getTask().getEnd_f_plan());
                // The completion date is formatted and written into the commit text for every task
                // shown here, whatever its status.
                String endTime_s= new SimpleDateFormat("yyyy.MM.dd").format(bean.getData().getTask().getComplete_date());
                taskTimeTv.setText(startTime +"-"+endTime);
                taskInfoCommit.setText("已于"+endTime_s+"确认完成");
                // A missing users list becomes an empty list, so the adapter is always built and
                // set.
                if (bean.getData().getUsers()==null){
                    adapter = new LishiDetailsListAdapter(LishiDetailsActivity.this, new ArrayList<TaskDetailsIdBean.DataBean.UsersBean>());
                }else {
                    adapter = new LishiDetailsListAdapter(LishiDetailsActivity.this, bean.getData().getUsers());
                }
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // The clicked user's id is turned into a string by appending an empty
                        // string, and is sent together with the task id from the intent.
                        MiniApp.isApi.urgedId(
                                getIntent().getStringExtra("taskId"),
                                adapter.getItem(position).getId()+"",
                                MiniApp.BASE
                        ).enqueue(new Callback<ISBean>() {
                            @Override
                            public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                                // message() is the HTTP status message of the response, not a
                                // field of the body; the details are fetched again after it is
                                // shown.
                                showToast(response.message());
                                initData();
                            }

                            @Override
                            public void onFailure(Call<ISBean> call, Throwable t) {

                            }
                        });
                    }
                });
                rv.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<TaskDetailsIdBean> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
