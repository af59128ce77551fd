/*
 * Adapter over RenyuanListBean.DataBean items that inflates item_task_info_leader for each one via
 * BaseQuickAdapter and stores the given Context in a field.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.renyuanwiehu.RenyuanListBean;

import java.util.List;

public class TaskInfoLeaderAdapter extends BaseQuickAdapter<RenyuanListBean.DataBean,BaseViewHolder> {
    Context context;
    public TaskInfoLeaderAdapter(Context context, List<RenyuanListBean.DataBean> data) {
        super(R.layout.item_task_info_leader, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RenyuanListBean.DataBean item) {

    }
}
