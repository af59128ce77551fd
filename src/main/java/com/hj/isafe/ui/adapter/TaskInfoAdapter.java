/*
 * Adapter that inflates item_task_info for each Object in the given list through BaseQuickAdapter
 * and keeps the supplied Context in the context field.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;

import java.util.List;

public class TaskInfoAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    Context context;
    public TaskInfoAdapter(Context context, List<Object> data) {
        super(R.layout.item_task_info, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {


    }
}
