/*
 * Binds each row to the item's name and a time label built from its date.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.GuiZhangList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnXuan3Adapter extends BaseQuickAdapter<GuiZhangList.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public AnXuan3Adapter(Context context, List<GuiZhangList.DataBean.ListBean> list) {
        super(R.layout.item_anxuan3, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuiZhangList.DataBean.ListBean item) {
        helper.setText(R.id.item_tv1, item.getName());

        //时间处理
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM.dd HH:mm:ss");
        // When the item's month and day match today's, only HH:mm:ss is shown; otherwise MM.dd
        // HH:mm:ss is shown. For example, an item at 16:40:12 today reads 16:40:12, while one from
        // another day also carries its month and day. The year is not compared.
        String dateTime = dateTimeFormat.format(item.getDate());

        SimpleDateFormat dayFormat = new SimpleDateFormat("MM.dd");
        String day = dayFormat.format(item.getDate());

        SimpleDateFormat todayFormat = new SimpleDateFormat("MM.dd");
        // Today's month and day, taken from the device clock at bind time.
        String today = todayFormat.format(new Date(System.currentTimeMillis()));

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        String time = timeFormat.format(item.getDate());
        if (day.equals(today)) {
            helper.setText(R.id.time_tv, "" + time);
        } else {
            helper.setText(R.id.time_tv, "" + dateTime);
        }
    }


}
