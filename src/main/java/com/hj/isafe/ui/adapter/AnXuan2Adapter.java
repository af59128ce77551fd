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

        // The full start date and time is followed by only the end's hours and minutes. For
        // example, a 09:00 to 11:30 session ends in "09时00分-11时30分". The end's day is never shown.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH时mm分");
        // Start and end are treated as epoch milliseconds.
        String sd = sdf.format(new Date(item.getStart_date()));
        String ed = sdf1.format(new Date(item.getEnd_date()));
        helper.setText(R.id.item_peixun_time, sd + "-" + ed);

        //签到图片
        LinearLayout qiandao_temp = helper.getView(R.id.qiandao_temp);
        // Statuses 0 to 3 each pick a background. Any other value keeps the previous background of
        // the recycled row.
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
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM.dd HH:mm:ss");
        String sd2 = sdf2.format(item.getDate());

        SimpleDateFormat sdf3 = new SimpleDateFormat("MM.dd");
        String sd3 = sdf3.format(item.getDate());

        SimpleDateFormat sdf4 = new SimpleDateFormat("MM.dd");
        String sd4 = sdf4.format(new Date(System.currentTimeMillis()));

        SimpleDateFormat sdf5 = new SimpleDateFormat("HH:mm:ss");
        String sd5 = sdf5.format(item.getDate());
        // Rows dated on today's month and day show only the time. The year and time zone are not
        // considered beyond the device default.
        if (sd3.equals(sd4)) {
            helper.setText(R.id.time_tv, "" + sd5);
        } else {
            helper.setText(R.id.time_tv, "" + sd2);
        }

    }
}
