/*
 * Lists workers in the item_renyuanxinxi layout, with the name as the title and a content line
 * that joins trade, verification and helmet binding with bars.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.renyuanwiehu.RenyuanListBean;

import java.util.List;

public class RenYuanXinXiAdapter extends BaseQuickAdapter<RenyuanListBean.DataBean, BaseViewHolder> {
    Context context;

    public RenYuanXinXiAdapter(Context context, List<RenyuanListBean.DataBean> list) {
        super(R.layout.item_renyuanxinxi, list);
        this.context = context;
    }



    @Override
    protected void convert(BaseViewHolder helper, RenyuanListBean.DataBean item) {
        helper.setText(R.id.msg_title, item.getName());
        String userType;
        // A null or empty card means 未实名 (not verified), and any card text means 已实名.
        if (item.getCard()==null||item.getCard().isEmpty()){
            userType = "未实名";
        }else {
            userType = "已实名";
        }




        String bind;
        // With no aqm_code the row shows 未绑定 (not bound); otherwise it shows the code itself.
        if (item.getAqm_code()==null||item.getAqm_code().isEmpty()){
            bind = "未绑定";
        }else {
            bind = item.getAqm_code();
        }

        String workerName;
        // A missing worker_name shows 暂无工种 (no trade yet), giving for example "暂无工种|未实名|未绑定".
        if (item.getWorker_name()==null||item.getWorker_name().isEmpty()){
            workerName = "暂无工种";
        }else {
            workerName = item.getWorker_name();
        }
        helper.setText(R.id.msg_conent, workerName + "|" + userType +"|" +bind );

    }
}
