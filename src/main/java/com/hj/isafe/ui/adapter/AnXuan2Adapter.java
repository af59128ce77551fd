/*
 * Binds each training row to its title, scheduled time range, a sign-in status picture and a time
 * label.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.PeixunListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnXuan2Adapter extends BaseQuickAdapter<PeixunListBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public AnXuan2Adapter(Context context, List<PeixunListBean.DataBean.ListBean> list) {
        super(R.layout.item_anxuan2, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeixunListBean.DataBean.ListBean item) {

        helper.setText(R.id.item_peixun_title, item.getTitle());

        SimpleDateFormat startFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        SimpleDateFormat endFormat = new SimpleDateFormat("HH时mm分");
        // Start and end are taken as epoch milliseconds. The start shows the full date and time
        // but the end only hour and minute, so a session ending at 11时00分 reads as the start
        // followed by -11时00分, and an end on a later day shows no day.
        String sd = startFormat.format(new Date(item.getStart_date()));
        String ed = endFormat.format(new Date(item.getEnd_date()));
        helper.setText(R.id.item_peixun_time, sd + "-" + ed);

        //签到图片
        LinearLayout qiandao_temp = helper.getView(R.id.qiandao_temp);
        // Statuses 0 to 3 each choose one background picture; any other value leaves the
        // background the reused row already had.
        switch (item.getStatus()) {
            case 0:
                qiandao_temp.setBackgroundResource(R.mipmap.yiqiandao);
                break;
            case 1:
                qiandao_temp.setBackgroundResource(R.mipmap.qiandaozhong);
                break;
            case 2:
                qiandao_temp.setBackgroundResource(R.mipmap.weiqiandao);
                break;
            case 3:
                qiandao_temp.setBackgroundResource(R.mipmap.weikaishi);
                break;
            default:
                break;
        }

        //时间处理
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM.dd HH:mm:ss");
        // Items from today show only HH:mm:ss, and others show MM.dd HH:mm:ss. The comparison uses
        // month and day alone, so the year is ignored.
        String dateTime = dateTimeFormat.format(item.getDate());

        SimpleDateFormat dayFormat = new SimpleDateFormat("MM.dd");
        String day = dayFormat.format(item.getDate());

        SimpleDateFormat todayFormat = new SimpleDateFormat("MM.dd");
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
