/*
 * Binds WeiZhangListBean.DataBean entries to item_weizhang_list rows, showing type text, user name
 * and date. A photo icon appears only for entries with images; tapping it starts PhotoActivity
 * with an image address in the imgUrl extra.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.WeiZhangListBean;
import com.hj.isafe.ui.activity.msg.PhotoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WeiZhangAdapter extends BaseQuickAdapter<WeiZhangListBean.DataBean,BaseViewHolder> {
    Context context;
    public WeiZhangAdapter(Context context, List<WeiZhangListBean.DataBean> data) {
        super(R.layout.item_weizhang_list, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeiZhangListBean.DataBean item) {
        // Concatenating with an empty string makes each value text; a null field shows as null
        // rather than throwing.
        helper.setText(R.id.msg_title,""+item.getType_text());
          helper.setText(R.id.msg_name_tv,""+item.getUser_name());
        // new Date(long) reads getIllegal_date as epoch milliseconds; the date prints as
        // yyyy.MM.dd in the default time zone.
        helper.setText(R.id.msg_content,""+new SimpleDateFormat("yyyy.MM.dd").format(new Date(item.getIllegal_date())));
        // The null check runs first, so isEmpty is only called on a non-null value; null or empty
        // hides the icon.
        if (item.getImgs()==null||item.getImgs().isEmpty()){
            helper.setVisible(R.id.msg_icon,false);
        }else {
            helper.setVisible(R.id.msg_icon,true);
            // A new listener is set on every bind, replacing the one from the item this view
            // showed before, so taps open the current item's image: a fixed base address with
            // getImgs appended.
            helper.getView(R.id.msg_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent().setClass(context, PhotoActivity.class).
                            putExtra("imgUrl","http://storage.example/record/"+item.getImgs()));
                }
            });
        }

    }
}
