/*
 * Lists workers with their helmet pairing in the item_peidui_renyuan layout.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ApmAllUserListBean;

import java.util.List;

public class PeiDuiRenyuanAdapter extends BaseQuickAdapter<ApmAllUserListBean.DataBean, BaseViewHolder> {
    Context context;

    public PeiDuiRenyuanAdapter(Context context, List<ApmAllUserListBean.DataBean> list) {
        super(R.layout.item_peidui_renyuan, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApmAllUserListBean.DataBean item) {
        // A null or empty helmet_id shows 未配对 (not paired). Otherwise the id and the color are
        // joined with a bar, as in "H01|blue".
        if (item.getHelmet_id() == null || item.getHelmet_id().isEmpty()) {
            helper.setText(R.id.item_name_maozi, "未配对");
        } else {
            helper.setText(R.id.item_name_maozi, item.getHelmet_id() +"|"+ item.getHelmet_color());
        }

        // Concatenating with an empty string turns the name into text for setText.
        helper.setText(R.id.peidui_name_tv, "" + item.getName());
    }
}
