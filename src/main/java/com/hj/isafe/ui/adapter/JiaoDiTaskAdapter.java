/*
 * Shows task notices in the item_jiaodi_task layout. A prefix chosen by the item's type code is
 * joined to its content. create_date, in epoch milliseconds, becomes the row's time, and only the
 * time of day is shown when it falls on today's month and day.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.renyuanwiehu.HomeTaskBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JiaoDiTaskAdapter extends BaseQuickAdapter<HomeTaskBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public JiaoDiTaskAdapter(Context context, List<HomeTaskBean.DataBean.ListBean> list) {
        super(R.layout.item_jiaodi_task, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeTaskBean.DataBean.ListBean item) {
        TextView tv = helper.getView(R.id.im_conent_tv1);
        String title;
        // Codes 41 to 45 each pick a prompt: a new task for you, a new task for your group to
        // assign, a reminder from the team lead, a task about to time out, and a task the team
        // lead marked done. Any other code gives an empty prefix, so only the content shows.
        switch (item.getType()) {
            case 41:
                title = "您有一项新的任务，请查看：";
                break;

            case 42:
                title = "您的小组有一项新的任务，请分配：";
                break;
            case 43:
                title = "组长向您发送任务催促，请查看：";
                break;
            case 44:
                title = "您有任务即将超时，请查看：";
                break;
            case 45:
                title = "组长已将该任务标记完成：";
                break;

            default:
                title = "";
                break;

        }
        tv.setText(title+item.getContent());
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm:ss");
        String currentDate = sdf.format(Long.valueOf(item.getCreate_date()));
        String currentDate1 = new SimpleDateFormat("MM.dd").format(Long.valueOf(item.getCreate_date()));
        String nowDate = new SimpleDateFormat("MM.dd").format(new Date(System.currentTimeMillis()));
        String currentDate2 = new SimpleDateFormat("HH:mm:ss").format(Long.valueOf(item.getCreate_date()));
        // Created today: show only the time
        if (currentDate1.equals(nowDate)) {
            helper.setText(R.id.time_tv, "" + currentDate2);

        } else {
            helper.setText(R.id.time_tv, "" + currentDate);
        }
    }
}
