/*
 * Binds task assignment rows in item_task_fenpei. For each ListBean, convert shows the name, the
 * planned start and end as one date range, and a status label whose text and background are chosen
 * by getAssigned.
 */
package com.hj.isafe.ui.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.TaskAssignListBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class TaskFenPeiAdapter extends BaseQuickAdapter<TaskAssignListBean.DataBean.ListBean,BaseViewHolder> {
    Activity context;
    public TaskFenPeiAdapter(Activity context, List<TaskAssignListBean.DataBean.ListBean> data) {
        super(R.layout.item_task_fenpei, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskAssignListBean.DataBean.ListBean item) {
        helper.setText(R.id.task_name_tv,item.getName());
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds and throws
        // IllegalArgumentException otherwise; both ends use the default time zone and are joined
        // by a hyphen.
        helper.setText(R.id.task_time_tv,new SimpleDateFormat("yyyy.MM.dd").format(item.getStart_plan())+"-"+ new SimpleDateFormat("yyyy.MM.dd").format(item.getEnd_f_plan()));

        // Only 0 and 1 match a case; any other value leaves the status view's text and background
        // as this row view last had them.
        switch (item.getAssigned()){
            case 0:
                helper.setText(R.id.task_status_tv,"未分配");
                helper.setBackgroundRes(R.id.task_status_tv,R.drawable.task_btn_red);
                break;
            case 1:
                helper.setText(R.id.task_status_tv,"已分配");
                helper.setBackgroundRes(R.id.task_status_tv,R.drawable.task_btn_green);
                break;
        }
    }
}
