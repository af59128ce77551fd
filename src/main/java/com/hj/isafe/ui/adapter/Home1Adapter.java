/*
 * Turns each home-message group into an item_home1 row: its info_type picks a fixed title and
 * round icon, and a nonzero unread count becomes a summary line. Icons are loaded with Glide using
 * the stored context.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.HomeMessageBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Home1Adapter extends BaseQuickAdapter<HomeMessageBean.DataBean, BaseViewHolder> {

    Context context;

    public Home1Adapter(Context context, List<HomeMessageBean.DataBean> datas) {
        super(R.layout.item_home1, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMessageBean.DataBean item) {
        // Only types 1 to 5 are mapped; any other value leaves the recycled row's previous title
        // and icon in place.
        switch (item.getInfo_type()) {
            case 1:
                //管理员消息
                Glide.with(context).load(R.mipmap.menu_icon).into((CircleImageView) helper.getView(R.id.msg_icon));
                helper.setText(R.id.msg_title, "管理员消息");
                break;
            case 2:
                //安宣提示
                helper.setText(R.id.msg_title, "安宣提示");
                Glide.with(context).load(R.mipmap.anxuan_icon).into((CircleImageView) helper.getView(R.id.msg_icon));
                break;
            case 3:
                //安全通知
                helper.setText(R.id.msg_title, "安全通知");
                Glide.with(context).load(R.mipmap.anquantongzhi_icon).into((CircleImageView) helper.getView(R.id.msg_icon));
                break;
            case 4:
                //任务提示
                helper.setText(R.id.msg_title, "任务提示");
                Glide.with(context).load(R.mipmap.renwutishi).into((CircleImageView) helper.getView(R.id.msg_icon));
                break;
            case 5:
                //交底消息
                helper.setText(R.id.msg_title, "交底消息");
                Glide.with(context).load(R.mipmap.jishujiaodi).into((CircleImageView) helper.getView(R.id.msg_icon));
                break;
        }
        // For example, a count of 3 gives "[您有3条未读消息]". A count of 0 writes nothing, so the line
        // keeps the layout's text or a recycled row's old text.
        if (item.getInfo_count() != 0) {
            helper.setText(R.id.msg_conent, "[您有" + item.getInfo_count() + "条未读消息]");
        }
    }
}
