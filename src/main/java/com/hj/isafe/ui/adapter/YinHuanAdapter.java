/*
 * Shows each list item in an item_yinhuan_list row, with the address as the title and the
 * description as the content.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.YinHuanBean;

import java.util.List;

public class YinHuanAdapter extends BaseQuickAdapter<YinHuanBean.DataBean.ListBean,BaseViewHolder> {

    Context context;

    public YinHuanAdapter(Context context, List<YinHuanBean.DataBean.ListBean> data) {
        super(R.layout.item_yinhuan_list, data);

        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, YinHuanBean.DataBean.ListBean item) {

        // Concatenating with an empty string makes each value a String, so a null field shows as
        // the text "null".
        helper.setText(R.id.msg_title,""+item.getAddress());
        helper.setText(R.id.msg_conent,""+item.getDesc());

    }




}
