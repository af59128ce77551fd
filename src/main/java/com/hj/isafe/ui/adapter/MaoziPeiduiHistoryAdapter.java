/*
 * Lists the users recorded for a helmet, one row per UsersBean. Each row shows the user name and
 * the start of their period as yyyy.MM.dd in the default time zone.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ApmHistoryBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class MaoziPeiduiHistoryAdapter extends BaseQuickAdapter<ApmHistoryBean.DataBean.UsersBean, BaseViewHolder> {
    Context context;

    public MaoziPeiduiHistoryAdapter(Context context, List<ApmHistoryBean.DataBean.UsersBean> list) {
        super(R.layout.item_peidui_mapzi_his, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApmHistoryBean.DataBean.UsersBean item) {
        helper.setText(R.id.item_name_tv, item.getUser_name());
        // date_start and date_end are epoch milliseconds, and only the start date is put on
        // screen.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String startDate = sdf.format(Long.valueOf(item.getDate_start()));
        String endDate = sdf.format(Long.valueOf(item.getDate_end()));

        helper.setText(R.id.item_time_tv, startDate);
    }
}
