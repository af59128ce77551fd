/*
 * Reuses the item_home1 layout for chat conversations, showing the name and latest content and a
 * badge that is always made visible: the first character of the name for one-to-one chats, or "群"
 * for group chats.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.renyuanwiehu.IMListBean;

import java.util.List;

public class Home1Adapter2 extends BaseQuickAdapter<IMListBean, BaseViewHolder> {

    Context context;

    public Home1Adapter2(Context context, List<IMListBean> datas) {
        super(R.layout.item_home1, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IMListBean item) {
        helper.setText(R.id.msg_title, item.getName());
        helper.setText(R.id.msg_conent, item.getContent());
        TextView msg_num = helper.getView(R.id.msg_num);
        msg_num.setVisibility(View.VISIBLE);
        if (item.isSingle()) {
            // An empty name is skipped so subSequence(0, 1) cannot throw; the badge then keeps its
            // earlier text.
            if (!item.getName().isEmpty()) {
                msg_num.setText(item.getName().subSequence(0, 1) + "");
            }
        } else {
            msg_num.setText("群");
        }
    }
}
