/*
 * Lists the helmets a single worker has been paired with, reusing the item_peidui layout.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ApmHistoryUserBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PeiDuiRenyuanDetailsAdapter extends BaseQuickAdapter<ApmHistoryUserBean.DataBean.AqmsBean, BaseViewHolder> {
    Context context;

    public PeiDuiRenyuanDetailsAdapter(Context context, List<ApmHistoryUserBean.DataBean.AqmsBean> list) {
        super(R.layout.item_peidui, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ApmHistoryUserBean.DataBean.AqmsBean item) {
        // The top text is the helmet id and color joined by a bar. Below it, date_start in epoch
        // milliseconds is shown as yyyy.MM.dd in the default time zone.
        helper.setText(R.id.peidui_name_tv, item.getHelmet_id()+"|"+item.getHelmet_color());
        helper.setText(R.id.item_name,new SimpleDateFormat("yyyy.MM.dd").format(new Date(item.getDate_start())));
    }
}
