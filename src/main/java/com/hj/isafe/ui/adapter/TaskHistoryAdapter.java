/*
 * Binds finished TaskListBean items to item_task_history rows: name, planned date range joined by
 * a hyphen, and a marker shown only for delayed tasks.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.TaskListBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class TaskHistoryAdapter extends BaseQuickAdapter<TaskListBean.DataBean.ListBean,BaseViewHolder> {

    Context context;

    public TaskHistoryAdapter(Context context, List<TaskListBean.DataBean.ListBean> data) {
        super(R.layout.item_task_history, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBean.ListBean item) {
        helper.setText(R.id.task_name_tv,item.getName());
        // format accepts a Date or epoch-millisecond Number and throws IllegalArgumentException
        // for other types; the default time zone applies.
        helper.setText(R.id.task_time_tv,new SimpleDateFormat("yyyy.MM.dd").format(item.getStart_plan())+"-"+ new SimpleDateFormat("yyyy.MM.dd").format(item.getEnd_f_plan()));

//       延时
        if (item.getDelay()==1){//1（延时）
            // In this layout task_status_tv acts as the delay marker; setting it in both branches
            // keeps a reused row from showing an earlier item's marker.
            helper.setVisible(R.id.task_status_tv,true);
        }else {
            helper.setVisible(R.id.task_status_tv,false);
        }
    }
}
