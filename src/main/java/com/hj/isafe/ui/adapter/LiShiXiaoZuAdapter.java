/*
 * Lists history groups in the item_lishixiaozu layout, with the company and its total in
 * item_name1 and the department name in item_name2.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.DeptHistoryListBean;

import java.util.List;

public class LiShiXiaoZuAdapter extends BaseQuickAdapter<DeptHistoryListBean.DataBean, BaseViewHolder> {
    Context context;

    public LiShiXiaoZuAdapter(Context context, List<DeptHistoryListBean.DataBean> list) {
        super(R.layout.item_lishixiaozu, list);
        this.context = context;
    }



    @Override
    protected void convert(BaseViewHolder helper, DeptHistoryListBean.DataBean item) {
        // The total goes in parentheses after the company name, so a company with total 12 reads
        // "Company(12)".
        helper.setText(R.id.item_name1, item.getCompany_name() + "(" + item.getTotal() + ")");
        helper.setText(R.id.item_name2, item.getDept_name());
    }
}
