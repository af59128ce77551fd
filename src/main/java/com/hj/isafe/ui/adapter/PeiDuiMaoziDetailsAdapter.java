/*
 * Lists the users of a single helmet in the item_peidui layout that the pairing list also uses.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ApmHistoryBean;

import java.util.List;

public class PeiDuiMaoziDetailsAdapter extends BaseQuickAdapter<ApmHistoryBean.DataBean.UsersBean, BaseViewHolder> {
    Context context;
    String name;

    public PeiDuiMaoziDetailsAdapter(Context context, List<ApmHistoryBean.DataBean.UsersBean> list, String name) {
        super(R.layout.item_peidui, list);
        this.context = context;
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApmHistoryBean.DataBean.UsersBean item) {
        // The name passed to the constructor is the same on every row, and only the user name
        // changes from item to item.
        helper.setText(R.id.peidui_name_tv, name);
        helper.setText(R.id.item_name, item.getUser_name());
    }
}
