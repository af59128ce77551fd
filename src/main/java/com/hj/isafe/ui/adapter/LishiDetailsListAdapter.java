/*
 * Lists a task's assigned users in item_lishi_list, with a short avatar text in msg_name and the
 * name plus a completion label in msg_name_tv.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.TaskDetailsIdBean;

import java.util.List;

public class LishiDetailsListAdapter extends BaseQuickAdapter<TaskDetailsIdBean.DataBean.UsersBean, BaseViewHolder> {
    Context context;

    public LishiDetailsListAdapter(Context context, List<TaskDetailsIdBean.DataBean.UsersBean> list) {
        super(R.layout.item_lishi_list, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsIdBean.DataBean.UsersBean item) {
        // Avatar text: last two characters of the name
        if (item.getName().length() >= 2) {
            helper.setText(R.id.msg_name, item.getName().substring(item.getName().length() - 2));

        } else if (item.getName().length() == 1) {
            helper.setText(R.id.msg_name, item.getName().substring(item.getName().length() - 1));

        }

        // A complete_date of 0 marks the user as not finished (未完成), and any other value as
        // finished (已完成), for example "name|已完成".
        if (item.getComplete_date() == 0) {
            helper.setText(R.id.msg_name_tv, item.getName() + "|未完成");
        } else {
            helper.setText(R.id.msg_name_tv, item.getName() + "|已完成");
        }
    }
}
