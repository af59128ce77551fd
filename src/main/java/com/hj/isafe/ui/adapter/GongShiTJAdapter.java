/*
 * Supplies item_gongshi_tj rows for a list of untyped items, but convert binds no data, so each
 * row shows the layout exactly as inflated.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;

import java.util.List;

public class GongShiTJAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    Context context;

    public GongShiTJAdapter( Context context,List<Object> list) {
        super(R.layout.item_gongshi_tj, list);

        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
