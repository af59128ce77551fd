/*
 * Binds each user of a task to an item_genzong row: the name with an unfinished or finished label,
 * plus a button whose colour and enabled state follow the user's urged and completion values. Taps
 * on the button go to the adapter's child-click listener.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.TaskDetailsIdBean;

import java.util.List;

public class GenZongDetailsListAdapter extends BaseQuickAdapter<TaskDetailsIdBean.DataBean.UsersBean, BaseViewHolder> {

    Context context;
    boolean isComplete = false;

    public GenZongDetailsListAdapter(Context context, List<TaskDetailsIdBean.DataBean.UsersBean> datas, boolean isComplete) {
        super(R.layout.item_genzong, datas);
        this.context = context;
        this.isComplete = isComplete;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsIdBean.DataBean.UsersBean item) {
        TextView cuicu = helper.getView(R.id.cuicu);
        // Urged 0 gives a blue, enabled button and 1 a gray, disabled one; any other value leaves
        // whatever the recycled row showed before.
        switch (item.getUrged()) {
            case 0:
                //可点击
                cuicu.setBackgroundResource(R.drawable.task_btn_blue);
                cuicu.setEnabled(true);
                break;
            case 1:
                //不可点击
                cuicu.setBackgroundResource(R.drawable.task_btn_gray);
                cuicu.setEnabled(false);
                break;
        }
        if (item.getComplete_date() == 0) {
            helper.setText(R.id.msg_name_tv, item.getName() + "|未完成");

            cuicu.setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.msg_name_tv, item.getName() + "|已完成");
            cuicu.setVisibility(View.GONE);
            cuicu.setBackgroundResource(R.drawable.task_btn_gray);
            cuicu.setEnabled(false);
        }
        helper.addOnClickListener(R.id.cuicu);
        // This runs last, so the isComplete flag set at construction decides visibility for every
        // row; a finished user's button still stays gray and disabled.
        if (isComplete) {
            cuicu.setVisibility(View.GONE);
        } else {
            cuicu.setVisibility(View.VISIBLE);
        }
    }
}
