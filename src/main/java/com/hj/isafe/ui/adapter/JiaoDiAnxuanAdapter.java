/*
 * Shows each home-notice item as a row of the item_jiaodi_anxuan layout, with the title in
 * im_conent_tv1 and the creation time in time_tv. convert reads create_date as epoch milliseconds
 * and formats it in the device's default time zone. It picks a short or a long time form by
 * comparing the month and day with the current clock.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.renyuanwiehu.HomeAnxuanBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JiaoDiAnxuanAdapter extends BaseQuickAdapter<HomeAnxuanBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public JiaoDiAnxuanAdapter(Context context, List<HomeAnxuanBean.DataBean.ListBean> list) {
        super(R.layout.item_jiaodi_anxuan, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAnxuanBean.DataBean.ListBean item) {
        TextView tv = helper.getView(R.id.im_conent_tv1);
        tv.setText(item.getTitle());
        // DateFormat.format takes the Long as a Number and treats it as milliseconds. A row
        // created on today's month and day shows only HH:mm:ss, and any other row shows MM.dd
        // HH:mm:ss.
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm:ss");
        String currentDate = sdf.format(Long.valueOf(item.getCreate_date()));
        String currentDate1 = new SimpleDateFormat("MM.dd").format(Long.valueOf(item.getCreate_date()));
        String nowDate = new SimpleDateFormat("MM.dd").format(new Date(System.currentTimeMillis()));
        String currentDate2 = new SimpleDateFormat("HH:mm:ss").format(Long.valueOf(item.getCreate_date()));
        // Created today: show only the time
        if (currentDate1.equals(nowDate)){
            helper.setText(R.id.time_tv, "" + currentDate2);

        }else {
            helper.setText(R.id.time_tv, "" + currentDate);
        }
    }
}
