/*
 * Binds work-history entries into item_work_his cards: the item at adapter position 0 gets a blue
 * card with white text, and every other item gets a white card with grey text. Each entry carries
 * its own open flag, which decides whether the details layout shows. The close button clears that
 * flag and redraws only that row. The third text shows the start date as yyyy.MM.dd or, when the
 * start date is zero, a fixed prefix followed by the project name.
 */
package com.hj.isafe.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.WorkRecordHistoryBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class WorkHisAdapter extends BaseQuickAdapter<WorkRecordHistoryBean.DataBean,BaseViewHolder> {

    Activity context;

    public WorkHisAdapter( Activity context, List<WorkRecordHistoryBean.DataBean> data) {
        super(R.layout.item_work_his, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkRecordHistoryBean.DataBean item) {
        CardView itemCardView = helper.getView(R.id.item_work_his_cardview);
        // Colours are set in both branches because a recycled view keeps the colours of the row it
        // last showed.
        if(helper.getAdapterPosition() ==0){
            itemCardView.setCardBackgroundColor(0xff00b7ee);
            helper.setTextColor(R.id.item_tv2,0xffffffff);
            helper.setTextColor(R.id.item_tv1,0xffffffff);
            helper.setTextColor(R.id.item_tv3,0xffffffff);
        }else{
            itemCardView.setCardBackgroundColor(0xffffffff);
            helper.setTextColor(R.id.item_tv2,0xff666666);
            helper.setTextColor(R.id.item_tv1,0xff333333);
            helper.setTextColor(R.id.item_tv3,0xff666666);
        }

        LinearLayout detailsLayout = helper.getView(R.id.item_work_his_details_layout);
        if(item.isOpen()){
            detailsLayout.setVisibility(View.VISIBLE);
        }else{
            detailsLayout.setVisibility(View.GONE);
        }
        // Clearing the flag and notifying that position makes convert run again for the row, which
        // then hides the details. The position is read at click time, so it matches the row's
        // current place.
        helper.getView(R.id.item_work_his_details_close_btn).setOnClickListener(view->{
            item.setOpen(false);
            notifyItemChanged(helper.getAdapterPosition());
        });


        helper.setText(R.id.item_tv1,""+item.getCompany_name());
        helper.setText(R.id.item_tv2,""+item.getProject_name());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        // The start date is read as milliseconds since the epoch in the device time zone. A zero
        // value skips the formatted date and shows the prefixed project name instead.
        String date = dateFormat.format(item.getStart_date());
        if(item.getStart_date() == 0){
            helper.setText(R.id.item_tv3,"当前"+item.getProject_name());
        }else{
            helper.setText(R.id.item_tv3,""+date);
        }

    }
}
