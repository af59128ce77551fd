/*
 * Lists the people of a history group as checkable rows. Each row's checked state is kept in its
 * item's ischeck flag, so the selection lives in the data list rather than in recycled views.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.renyuanwiehu.LishiXiaoZuDaoRuBean;

import java.util.List;

public class LiShiXiaoZuDetailsAdapter extends BaseQuickAdapter<LishiXiaoZuDaoRuBean.DataBean, BaseViewHolder> {
    Context context;

    public LiShiXiaoZuDetailsAdapter(Context context, List<LishiXiaoZuDaoRuBean.DataBean> list) {
        super(R.layout.item_lishixiaozu_details, list);
        this.context = context;
    }



    @Override
    protected void convert(BaseViewHolder helper, LishiXiaoZuDaoRuBean.DataBean item) {
        helper.setText(R.id.item_name, item.getName());
        // Drop the listener of a recycled view so it does not update the previous item
        helper.setOnCheckedChangeListener(R.id.item_check, null);
        // The box is set from the item while no listener is attached, so restoring it here does
        // not write back into any item.
        if (item.isIscheck()){
            helper.setChecked(R.id.item_check, true);
        }else {
            helper.setChecked(R.id.item_check,false);
        }

        // Each change the user makes is copied straight into this row's item.
        helper.setOnCheckedChangeListener(R.id.item_check, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                item.setIscheck(b);
            }
        });
    }
}
