/*
 * Binds TaskListBean items to item_task_now rows for current tasks. On each bind, convert writes
 * the name and planned date range, sets a status label and background from getStatus, and shows
 * the delay marker only when getDelay is 1.
 */
package com.hj.isafe.ui.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.TaskListBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class TaskNowAdapter extends BaseQuickAdapter<TaskListBean.DataBean.ListBean,BaseViewHolder> {

    Activity context;

    public TaskNowAdapter(Activity context, List<TaskListBean.DataBean.ListBean> data) {
        super(R.layout.item_task_now, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBean.ListBean item) {
        helper.setText(R.id.task_name_tv,item.getName());
        // format takes a Date or epoch-millisecond Number and throws IllegalArgumentException
        // otherwise; the default time zone applies.
        helper.setText(R.id.task_time_tv,new SimpleDateFormat("yyyy.MM.dd").format(item.getStart_plan())+"-"+ new SimpleDateFormat("yyyy.MM.dd").format(item.getEnd_f_plan()));

        // 0, 1 and 2 select the not-started, in-progress and done labels on gray, blue and green;
        // other values leave the label as last set.
        switch (item.getStatus()){
            case 0:
                helper.setText(R.id.task_status_tv,"未开始");
                helper.setBackgroundRes(R.id.task_status_tv,R.drawable.task_btn_gray);
                break;
            case 1:
                helper.setText(R.id.task_status_tv,"进行中");
                helper.setBackgroundRes(R.id.task_status_tv,R.drawable.task_btn_blue);
                break;
            case 2:
                helper.setText(R.id.task_status_tv,"已完成");
                helper.setBackgroundRes(R.id.task_status_tv,R.drawable.task_btn_green);
                break;
        }


//       延时
        if (item.getDelay()==1){//1（延时）
            // Both branches set visibility, so a reused row view never keeps an earlier item's
            // delay marker.
            helper.setVisible(R.id.task_status_yanshi_tv,true);
        }else {
            helper.setVisible(R.id.task_status_yanshi_tv,false);
        }
    }
}
