/*
 * Lists a task's users in item_fenpei rows, showing each user's name and exposing the row's close
 * view as a clickable child.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.TaskDetailsIdBean;

import java.util.List;

public class TaskFenPeiDetailsAdapter extends BaseQuickAdapter<TaskDetailsIdBean.DataBean.UsersBean,BaseViewHolder> {
    Context context;
    public TaskFenPeiDetailsAdapter(Context context, List<TaskDetailsIdBean.DataBean.UsersBean> data) {
        super(R.layout.item_fenpei, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsIdBean.DataBean.UsersBean item) {
        helper.setText(R.id.msg_name_tv,item.getName());
        // Registering the close view lets BaseQuickAdapter pass its taps, with the row position,
        // to the OnItemChildClickListener set on this adapter.
        helper.addOnClickListener(R.id.item_close);
    }
}
