/*
 * Supplies rows of the search layout for a list of plain objects.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;

import java.util.List;

public class AnXuanSearchAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    Context context;

    public AnXuanSearchAdapter(Context context, List<Object> list) {
        super(R.layout.item_anxuan_search, list);
        this.context = context;
    }

    /**
     * Writes nothing, so each row shows the layout as it was inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
    }


}
