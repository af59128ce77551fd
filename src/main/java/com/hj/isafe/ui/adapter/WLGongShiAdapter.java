/*
 * Binds TimeNowBean.DataBean items to item_gongshi rows, writing the item's time value into both
 * of the row's text views.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.TimeNowBean;

import java.util.List;

public class WLGongShiAdapter extends BaseQuickAdapter<TimeNowBean.DataBean,BaseViewHolder> {
    Context context;
    public WLGongShiAdapter(Context context, List<TimeNowBean.DataBean> data) {
        super(R.layout.item_gongshi, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeNowBean.DataBean item) {
        helper.setText(R.id.item_tv1,""+item.getTime());
        // Both cells read getTime; the second adds a unit suffix, so a time of 5 shows as 5 and as
        // 5天.
        helper.setText(R.id.item_tv2,""+item.getTime()+"天");
    }
}
