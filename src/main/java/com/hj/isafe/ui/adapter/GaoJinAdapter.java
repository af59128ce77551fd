/*
 * Lists alerts, and each row shows only the item's date.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.SOSBean;

import java.util.List;

public class GaoJinAdapter extends BaseQuickAdapter<SOSBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public GaoJinAdapter(Context context, List<SOSBean.DataBean.ListBean> list) {
        super(R.layout.item_gaojin, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SOSBean.DataBean.ListBean item) {
        // The date is turned into text by string concatenation with no formatting, so its raw form
        // is shown.
        helper.setText(R.id.item_time_tv, "" + item.getDate());
    }
}
