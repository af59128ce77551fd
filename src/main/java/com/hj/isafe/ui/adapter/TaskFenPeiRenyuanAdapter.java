/*
 * Shows one RenyuanListBean.DataBean per row in the item_task_info_leader layout; convert copies
 * only the person's name into item_name_tv, and the Context passed in is kept in a field.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.renyuanwiehu.RenyuanListBean;

import java.util.List;

public class TaskFenPeiRenyuanAdapter extends BaseQuickAdapter<RenyuanListBean.DataBean,BaseViewHolder> {
    Context context;
    public TaskFenPeiRenyuanAdapter(Context context, List<RenyuanListBean.DataBean> data) {
        super(R.layout.item_task_info_leader, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RenyuanListBean.DataBean item) {
        helper.setText(R.id.item_name_tv,item.getName());
    }
}
