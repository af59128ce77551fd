/*
 * Lists department members in item_home2 rows with name and portrait, colouring the logged-in
 * user's own name differently from everyone else's.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.DeptListBean;
import com.hj.isafe.ui.weight.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Home2Adapter extends BaseQuickAdapter<DeptListBean.DataBean, BaseViewHolder> {

    Context context;

    public Home2Adapter(Context context, List<DeptListBean.DataBean> datas) {
        super(R.layout.item_home2, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptListBean.DataBean item) {
        helper.setText(R.id.msg_name, item.getName());
        // This reads MiniApp.userinfo, so the user info must be loaded before the list binds. A
        // matching id gives blue 0xFF49AED3; every other id gives gray 0xFF909090.
        if (item.getId() == MiniApp.userinfo.getData().getId()) {
            helper.setTextColor(R.id.msg_name, 0xFF49AED3);
        } else {
            helper.setTextColor(R.id.msg_name, 0xFF909090);
        }

        // Until the portrait URL loads, or if it fails to, the user_icon placeholder is shown.
        GlideApp.with(context)
                .load(item.getPortrait())
                .placeholder(R.mipmap.user_icon)
                .into((CircleImageView) helper.getView(R.id.msg_icon));
    }
}
