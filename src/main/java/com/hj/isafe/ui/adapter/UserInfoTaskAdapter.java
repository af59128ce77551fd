/*
 * Shows the tasks of a department user, one TasksBean per item_userinfotask row; convert writes
 * only the task name into userinfo_now_task_tv, and the Context is kept in a field.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.renyuanwiehu.DeptUserBean;

import java.util.List;

public class UserInfoTaskAdapter extends BaseQuickAdapter<DeptUserBean.DataBean.TasksBean,BaseViewHolder> {
    Context context;
    public UserInfoTaskAdapter(Context context, List<DeptUserBean.DataBean.TasksBean> data) {
        super(R.layout.item_userinfotask, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptUserBean.DataBean.TasksBean item) {
        helper.setText(R.id.userinfo_now_task_tv,item.getName());
    }
}
