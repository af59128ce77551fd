/*
 * Lists worker profiles in the item_renyuanhuaxiang layout, with the name as the title and a
 * summary line as the content.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.renyuanwiehu.RenyuanhuaxiangListBean;

import java.util.List;

public class RenYuanHuaXiangAdapter extends BaseQuickAdapter<RenyuanhuaxiangListBean.DataBean, BaseViewHolder> {
    Context context;

    public RenYuanHuaXiangAdapter(Context context, List<RenyuanhuaxiangListBean.DataBean> list) {
        super(R.layout.item_renyuanhuaxiang, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RenyuanhuaxiangListBean.DataBean item) {
        helper.setText(R.id.msg_title, item.getName());
        // The summary joins the verification status (已实名 verified, 未实名 not) with the work-record
        // and bad-record counts, for example "已实名|工作记录(3)|不良记录(0)".
        helper.setText(R.id.msg_conent, (item.isVerify() ? "已实名" : "未实名") + "|工作记录(" + item.getWorkRecordCount() + ")" + "|不良记录(" + item.getIllegalRecordCount() + ")");
    }
}
