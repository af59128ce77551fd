/*
 * Fills each item_tongjiweizhang row from a ListCountBean; convert, which BaseQuickAdapter calls
 * whenever a row is bound, writes the count and the time into two text views.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.WeiZhangTongJiBean;

import java.util.List;

public class TJWeiZhangAdapter extends BaseQuickAdapter<WeiZhangTongJiBean.DataBean.ListCountBean,BaseViewHolder> {
    Context context;
    public TJWeiZhangAdapter(Context context, List<WeiZhangTongJiBean.DataBean.ListCountBean> data) {
        super(R.layout.item_tongjiweizhang, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeiZhangTongJiBean.DataBean.ListCountBean item) {
        // Concatenating the suffix turns the number into text, so a count of 3 shows as 3次.
        helper.setText(R.id.item_tv1,item.getCount()+"次");
        helper.setText(R.id.item_tv2,item.getTime()+"");
    }
}
