/*
 * Shows task statistics in two parts: overall counts at the top and counts for one month below.
 * initView sends two independent requests, one for the overall counts and one for the current
 * month, and each callback fills only its own labels. Picking a month sends the month request
 * again with the picked value. taskTimeSelectTv holds the month that the lower counts belong to,
 * and its text is also the value sent.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.TaskTJBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TongJiRenWuActivity extends BaseActivity {

    @BindView(R.id.task_all_tv)
    TextView taskAllTv;
    @BindView(R.id.task_wancheng_tv)
    TextView taskWanchengTv;
    @BindView(R.id.task_timeout_tv)
    TextView taskTimeoutTv;
    @BindView(R.id.task_jinxing_tv)
    TextView taskJinxingTv;
    @BindView(R.id.task_time_select_tv)
    TextView taskTimeSelectTv;
    @BindView(R.id.task_down1_tv)
    TextView taskDown1Tv;
    @BindView(R.id.task_down2_tv)
    TextView taskDown2Tv;
    @BindView(R.id.task_down3_tv)
    TextView taskDown3Tv;
    @BindView(R.id.task_down4_tv)
    TextView taskDown4Tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongjirenwu);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The top row shows total, completed, timed-out and in-progress counts; no month is sent
        // with this request.
        MiniApp.isApi.taskStatis(MiniApp.BASE).enqueue(new Callback<TaskTJBean>() {
            @Override
            public void onResponse(Call<TaskTJBean> call, Response<TaskTJBean> response) {
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                if (response.body().getCode().equals("301")) {
                    showToast("请退出APP重新进入");
                    return;
                }
                TaskTJBean taskTJBean = response.body();
                // Concatenating with "" turns each count into its text before it is shown.
                taskAllTv.setText("" + taskTJBean.getData().getTotalCount());
                taskWanchengTv.setText("" + taskTJBean.getData().getCompletedCount());
                taskTimeoutTv.setText("" + taskTJBean.getData().getTimeoutCount());
                taskJinxingTv.setText("" + taskTJBean.getData().getUnderWayCount());
            }

            @Override
            public void onFailure(Call<TaskTJBean> call, Throwable t) {
                showToast("请求失败");
            }
        });

        final Calendar calendar = Calendar.getInstance();
        String year = "" + calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added. The value is not zero-padded: March gives
        // "3", so the first request key ends in "-3", while the picker below sends "-03".
        String month = "" + (calendar.get(Calendar.MONTH) + 1);
        String day = "" + calendar.get(Calendar.DATE);
        String hour = "" + calendar.get(Calendar.HOUR_OF_DAY);
        String min = "" + calendar.get(Calendar.MINUTE);
        String sen = "" + calendar.get(Calendar.SECOND);
        // The label and the first request use the same year-month text, which the picker later
        // replaces.
        taskTimeSelectTv.setText(year + "-" + month);
        // The lower row shows the month's total, new, completed and timed-out counts.
        MiniApp.isApi.taskStatis2(year + "-" + (month), MiniApp.BASE).enqueue(new Callback<TaskTJBean>() {
            @Override
            public void onResponse(Call<TaskTJBean> call, Response<TaskTJBean> response) {
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                if (response.body().getCode().equals("301")) {
                    showToast("请退出APP重新进入");
                    return;
                }
                TaskTJBean taskTJBean = response.body();
                taskDown1Tv.setText("" + taskTJBean.getData().getTotalCount());
                taskDown2Tv.setText("" + taskTJBean.getData().getNewCount());
                taskDown3Tv.setText("" + taskTJBean.getData().getCompletedCount());
                taskDown4Tv.setText("" + taskTJBean.getData().getTimeoutCount());
            }

            @Override
            public void onFailure(Call<TaskTJBean> call, Throwable t) {
                showToast("请求失败");
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Handles back and the month button; a new picker is built on every tap.
     */
    @OnClick({R.id.back, R.id.task_time_select_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.task_time_select_btn:
                // setType chooses which wheels show, in year, month, day, hour, minute, second
                // order, so only the year and month can be picked.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is reduced to "yyyy-MM", so March becomes a key ending
                        // in "-03".
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        String format = sdf.format(date);
                        // The month shown before, put back when the picked month's counts don't
                        // come, so the label always names the month of the counts below it.
                        final String shown = taskTimeSelectTv.getText().toString();
                        taskTimeSelectTv.setText("" + format);
                        // The request reads the label that was just set, so it sends the picked
                        // month, not the one shown before.
                        MiniApp.isApi.taskStatis2(taskTimeSelectTv.getText().toString(), MiniApp.BASE).enqueue(new Callback<TaskTJBean>() {
                            @Override
                            public void onResponse(Call<TaskTJBean> call, Response<TaskTJBean> response) {
                                // A missing body or code 301 puts the old month back, as onFailure
                                // does, and leaves the lower counts as they were.
                                if (response.body() == null) {
                                    taskTimeSelectTv.setText(shown);
                                    showToast("请求失败");
                                    return;
                                }
                                if (response.body().getCode().equals("301")) {
                                    taskTimeSelectTv.setText(shown);
                                    showToast("请退出APP重新进入");
                                    return;
                                }
                                TaskTJBean taskTJBean = response.body();
                                // Only a reply that reaches this point updates the lower counts,
                                // and by then the label already shows the picked month.
                                taskDown1Tv.setText("" + taskTJBean.getData().getTotalCount());
                                taskDown2Tv.setText("" + taskTJBean.getData().getNewCount());
                                taskDown3Tv.setText("" + taskTJBean.getData().getCompletedCount());
                                taskDown4Tv.setText("" + taskTJBean.getData().getTimeoutCount());
                            }

                            @Override
                            public void onFailure(Call<TaskTJBean> call, Throwable t) {
                                taskTimeSelectTv.setText(shown);
                                showToast("请求失败");
                            }
                        });
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .build();
                pvTime.show();
                break;
            default:
                break;
        }
    }


}
