/*
 * Adapter that inflates item_task3_1 for each Object in the supplied list through BaseQuickAdapter
 * and keeps the Activity it was built with in the context field.
 */
package com.hj.isafe.ui.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;

import java.util.List;

public class Task3FenPeiAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    Activity context;
    public Task3FenPeiAdapter(Activity context, List<Object> data) {
        super(R.layout.item_task3_1, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
