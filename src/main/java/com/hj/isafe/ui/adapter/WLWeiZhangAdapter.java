/*
 * Binds WeiZhangListBean.DataBean entries to item_weizhang rows, with the date in the first cell
 * and the type text in the second.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.WeiZhangListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WLWeiZhangAdapter extends BaseQuickAdapter<WeiZhangListBean.DataBean,BaseViewHolder> {
    Context context;
    public WLWeiZhangAdapter(Context context, List<WeiZhangListBean.DataBean> data) {
        super(R.layout.item_weizhang, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeiZhangListBean.DataBean item) {

        // getIllegal_date is taken as epoch milliseconds for new Date(long) and printed as
        // yyyy.MM.dd in the default time zone.
        helper.setText(R.id.item_tv1,""+new SimpleDateFormat("yyyy.MM.dd").format(new Date(item.getIllegal_date())));
        // The empty-string prefix turns the value into text, so a null type shows as null.
        helper.setText(R.id.item_tv2,""+item.getType_text());
    }
}
