/*
 * Shows one task from the current user's side and lets them confirm they finished it. initView
 * fetches details for the "taskId" extra and stops on a missing body or code "300". Otherwise it
 * sets the name, content, status badge, commit button, date span and delay marker from the task's
 * status and the user's own task status. The "isLishi" extra, read once in onCreate, hides the
 * badge and button for unstarted and running tasks. Confirming through the dialog posts the
 * completion, reloads the screen through initView and posts a "taskshuaxin" event.
 */
package com.hj.isafe.ui.activity.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.TaskDetailsIdPersonBean;
import com.hj.isafe.entity.BaseEventBus;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskInfoActivity extends BaseActivity {


    @BindView(R.id.task_name_tv)
    TextView taskNameTv;
    @BindView(R.id.task_time_tv)
    TextView taskTimeTv;
    @BindView(R.id.task_status_tv)
    TextView taskStatusTv;
    @BindView(R.id.task_content_tv)
    TextView taskContentTv;
    @BindView(R.id.task_info_commit)
    TextView taskInfoCommit;
    @BindView(R.id.task_status_yanshi_tv)
    TextView taskStatusYanshiTv;

    private TaskDetailsIdPersonBean bean;
    /**
     * True only when the caller passed "isLishi" as true; it is false when the extra is absent.
     */
    private boolean isLishi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_info);
        ButterKnife.bind(this);
        isLishi = getIntent().getBooleanExtra("isLishi", false);
        initView();

    }

    /**
     * Called from onCreate and again after a confirmed completion; each call sends a fresh request
     * and updates the views when it answers.
     */
    final void initView() {
        //http请求数据
        MiniApp.isApi.taskDetailsPersonId(getIntent().getStringExtra("taskId"), MiniApp.BASE)
                .enqueue(new Callback<TaskDetailsIdPersonBean>() {

                    @Override
                    public void onResponse(Call<TaskDetailsIdPersonBean> call,
                                           Response<TaskDetailsIdPersonBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        bean = response.body();
                        // A body with code "300" shows its message and leaves every view as it
                        // was.
                        if (bean.getCode().equals("300")) {
                            showToast(bean.getMsg());
                            return;
                        }
                        //任务名称
                        taskNameTv.setText("" + bean.getData().getTask().getName());
                        //内容
                        taskContentTv.setText("" + bean.getData().getTask().getContent());
                        Log.d(TAG, "onResponse: 1");
                        // Task status chooses the badge and button: 0 gives gray with a disabled
                        // button, 1 gives blue unless the user's own part is done, and 2 gives
                        // green with a disabled button. Any other value changes neither.
                        switch (bean.getData().getTask().getStatus()) {
                            case 0://未开始
                                taskStatusTv.setText("未开始");
                                taskStatusTv.setBackgroundResource(R.drawable.task_btn_gray);
                                taskInfoCommit.setBackgroundResource(R.drawable.task_btn_gray);
                                taskInfoCommit.setEnabled(false);
                                taskInfoCommit.setVisibility(View.VISIBLE);
                                // History view hides both, though the text and backgrounds above
                                // were still set.
                                if (isLishi) {
                                    taskStatusTv.setVisibility(View.GONE);
                                    taskInfoCommit.setVisibility(View.GONE);
                                }
                                break;
                            case 1://进行中
                                // In history view a running task leaves the badge text and colour
                                // unchanged and only hides the badge and the button.
                                if (isLishi) {
                                    taskStatusTv.setVisibility(View.GONE);
                                    taskInfoCommit.setVisibility(View.GONE);
                                    break;
                                }
                                taskInfoCommit.setVisibility(View.VISIBLE);
                                taskStatusTv.setText("进行中");
                                taskStatusTv.setBackgroundResource(R.drawable.task_btn_blue);
                                // User task status 2 is shown as completed: task 1 with user 2
                                // gives a green badge and a gray, disabled button carrying the
                                // completion date.
                                if (bean.getData().getUsertask().getStatus() == 2) {
                                    taskStatusTv.setText("已完成");
                                    taskStatusTv.setBackgroundResource(R.drawable.task_btn_green);
                                    taskInfoCommit.setEnabled(false);
                                    taskInfoCommit.setBackgroundResource(R.drawable.task_btn_gray);
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                                    String format = simpleDateFormat.format(bean.getData().getUsertask().getComplete_date());
                                    taskInfoCommit.setText("已于" + format + "确认完成");
                                    taskInfoCommit.setVisibility(View.VISIBLE);
                                    taskStatusTv.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 2://已完成
                                taskStatusTv.setText("已完成");
                                taskStatusTv.setBackgroundResource(R.drawable.task_btn_green);
                                taskInfoCommit.setEnabled(false);
                                taskInfoCommit.setBackgroundResource(R.drawable.task_btn_gray);
                                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy.MM.dd");
                                // Formatting runs even for a date of 0; only the text update
                                // depends on it, so the button otherwise keeps its earlier text.
                                String format1 = simpleDateFormat1.format(bean.getData().getUsertask().getComplete_date());
                                // A user who never confirmed has no completion date to show.
                                if (bean.getData().getUsertask().getComplete_date() != 0) {
                                    taskInfoCommit.setText("已于" + format1 + "确认完成");
                                }
                                // Set visible regardless of isLishi, unlike cases 0 and 1, though
                                // the check after the switch may still hide the button.
                                taskInfoCommit.setVisibility(View.VISIBLE);
                                taskStatusTv.setVisibility(View.VISIBLE);

                                break;
                        }
                        //时间
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                        // The span here starts at the release date, not at the planned start used
                        // on the assignment screen.
                        String format_start = simpleDateFormat.format(bean.getData().getTask().getRelease_date());
                        String format_end = simpleDateFormat.format(bean.getData().getTask().getEnd_f_plan());
                        taskTimeTv.setText(format_start + "-" + format_end);
                        //是否延时
                        if (bean.getData().getTask().getDelay() == 1) {
                            taskStatusYanshiTv.setVisibility(View.VISIBLE);
                        } else {
                            taskStatusYanshiTv.setVisibility(View.GONE);
                        }
                        // Runs after the switch, so with task and user both at status 2 it
                        // overrides the visibility set in case 2 and hides the button; with task 2
                        // and user 1 the disabled button stays visible.
                        if (bean.getData().getTask().getStatus() == 2 &&
                                bean.getData().getUsertask().getStatus() == 2) {
                            taskInfoCommit.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(Call<TaskDetailsIdPersonBean> call, Throwable t) {

                    }
                });
    }


    /**
     * Back is bound to this overload and also to the one below, so a back click reaches both.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.back, R.id.task_info_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.task_info_commit:
                // Local reference used by the dialog lambda and by the callback nested inside it.
                TaskInfoActivity activity = this;
                AlertDialog.newBuilder(this)
                        .setMessage("请确认任务是否完成")
                        .setPositiveButton("是", (dialog, which) -> {
                            //http请求数据
                            MiniApp.isApi.taskCompletedId(activity.getIntent().getStringExtra("taskId"), MiniApp.BASE)
                                    .enqueue(new Callback<ISBean>() {
                                        @Override
                                        public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                                            if (response.body() == null) {
                                                activity.showToast("请求失败");
                                                return;
                                            }
                                            activity.showToast(response.body().getMsg());
                                            // Reloads so the badge and button reflect the new
                                            // state, then posts "taskshuaxin" for other
                                            // subscribers.
                                            activity.initView();
                                            EventBus.getDefault().post(new BaseEventBus("taskshuaxin"));
                                        }

                                        @Override
                                        public void onFailure(Call<ISBean> call, Throwable t) {
                                            // Unlike the load request, a failure here is reported
                                            // with a toast.
                                            activity.showToast("请求失败");
                                        }
                                    });
                            // The dialog closes as soon as the request is queued, before the
                            // server answers.
                            dialog.dismiss();
                        })
                        .setNegativeButton("否", (dialog, which) -> dialog.cancel())
                        .show();
                break;
        }
    }
}
