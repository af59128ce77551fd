/*
 * Lists helmets with the person each is paired to, in the item_peidui layout.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ApmAllListBean;

import java.util.List;

public class PeiDuiAdapter extends BaseQuickAdapter<ApmAllListBean.DataBean, BaseViewHolder> {
    Context context;

    public PeiDuiAdapter(Context context, List<ApmAllListBean.DataBean> list) {
        super(R.layout.item_peidui, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ApmAllListBean.DataBean item) {
        // The helmet name and color are joined with a bar, so name A1 and color red give "A1|red".
        helper.setText(R.id.peidui_name_tv, item.getHelmet_name()+"|"+item.getHelmet_color());
        helper.setText(R.id.item_name, item.getName());
    }
}
