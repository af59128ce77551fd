/*
 * Binds TaskListStartBean items to item_task_now rows. On each bind, convert writes the name, a
 * finished-over-total counter, the planned date range and a status label coloured by getStatus. It
 * shows the delay marker only when getDelay is 1.
 */
package com.hj.isafe.ui.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.TaskListStartBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class TaskGenZong2Adapter extends BaseQuickAdapter<
        TaskListStartBean.DataBean.ListBean,BaseViewHolder> {

    Activity context;

    public TaskGenZong2Adapter(Activity context, List<TaskListStartBean.DataBean.ListBean> data) {
        super(R.layout.item_task_now, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListStartBean.DataBean.ListBean item) {
        helper.setText(R.id.task_name_tv,item.getName());
        // The counter reads finished over total in parentheses, so 2 of 5 done gives (2/5); it is
        // made visible on every bind whatever its state in the layout.
        helper.setText(R.id.task_num_tv,"("+item.getFinishCount()+"/"+item.getTotal()+")");
        helper.setVisible(R.id.task_num_tv,true);
        // format takes a Date or epoch-millisecond Number, otherwise it throws
        // IllegalArgumentException; both ends use the default time zone.
        helper.setText(R.id.task_time_tv,new SimpleDateFormat("yyyy.MM.dd").format(item.getStart_plan())+"-"+ new SimpleDateFormat("yyyy.MM.dd").format(item.getEnd_f_plan()));

//        计划状态，0 未开始，1 进行中,2 完成
        switch (item.getStatus()){
            // Values outside 0 to 2 match no case, so the label keeps whatever text and background
            // this row view last had.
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
            // Both branches set visibility, so a row view reused for another item never keeps the
            // earlier item's delay marker.
            helper.setVisible(R.id.task_status_yanshi_tv,true);
        }else {
            helper.setVisible(R.id.task_status_yanshi_tv,false);
        }
    }
}
