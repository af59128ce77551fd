/*
 * Lists a worker's project records, showing the company, the project, a day count and the end
 * date.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.GongZuoJiLuBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RenYuanHuaxiangDetailsAdapter extends BaseQuickAdapter<GongZuoJiLuBean.DataBean, BaseViewHolder> {
    Context context;

    public RenYuanHuaxiangDetailsAdapter(Context context, List<GongZuoJiLuBean.DataBean> list) {
        super(R.layout.item_renyuanhuaxiang_details, list);
        this.context = context;
    }


    /**
     * The day count adds 1,000,000 ms to the end-minus-start span and divides by 86,400,000 ms
     * using integer division. A span of exactly 2 days gives 173,800,000 / 86,400,000 = 2, and a
     * span of 23h50m (85,800,000) gives 86,800,000 / 86,400,000 = 1.
     */
    @Override
    protected void convert(BaseViewHolder helper, GongZuoJiLuBean.DataBean item) {
        // Number of days worked on the project
        long day = (item.getEnd_date() - item.getStart_date() + 1000000) / (24 * 60 * 60 * 1000);
        helper.setText(R.id.msg_title, "" + item.getCompany());
        helper.setText(R.id.msg_conent, item.getProject() + "(" + day + "天)");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String endDate = sdf.format(new Date(item.getEnd_date()));

        helper.setText(R.id.item_time_tv, "" + endDate);
    }
}
