/*
 * Binds the participant grid: ordinary entries show a user icon and name, and the entry flagged as
 * foot shows an add icon instead.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.TaskDetailsIdBean;
import com.hj.isafe.ui.weight.GlideApp;

import java.util.List;

public class CanYuUserListAdapter extends BaseQuickAdapter<TaskDetailsIdBean.DataBean.UsersBean, BaseViewHolder> {
    Context context;

    public CanYuUserListAdapter(Context context, List<TaskDetailsIdBean.DataBean.UsersBean> list) {
        super(R.layout.item_canyu, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsIdBean.DataBean.UsersBean item) {
        // The foot entry gets no name, and its add icon shows only while isshow is true.
        if (item.isIsfoot()) {
            //最后一项人员显示+号
            ImageView msg_icon = helper.getView(R.id.msg_icon);
            GlideApp.with(context).load(R.mipmap.add_m).into(msg_icon);
            helper.setText(R.id.msg_name_tv, "");
            //控制+号是否显示
            if (item.isIsshow()) {
                helper.setVisible(R.id.msg_icon, true);
            } else {
                helper.setVisible(R.id.msg_icon, false);
            }
            // Clicks on the add icon go to the adapter's child click listener rather than the item
            // click listener.
            helper.addOnClickListener(R.id.msg_icon);
        } else {
            //非最后一项
            GlideApp.with(context).load(R.mipmap.user_icon).into((ImageView) helper.getView(R.id.msg_icon));
            helper.setText(R.id.msg_name_tv, item.getName());
        }

    }
}
