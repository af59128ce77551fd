/*
 * Binds a list of untyped items to the item_kaoqinshenqing layout, one row per entry. convert sets
 * nothing, so each row shows only what the layout itself contains.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;

import java.util.List;

public class KaoQinShenQingAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    Context context;

    public KaoQinShenQingAdapter(Context context, List<Object> list) {
        super(R.layout.item_kaoqinshenqing, list);
        this.context = context;
    }



    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
