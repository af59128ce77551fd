/*
 * Binds UserRecordIdBean.DataBean entries to item_user_record rows: the record's type text in the
 * first cell and its date as yyyy.MM.dd in the second.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.UserRecordIdBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserRecordAdapter extends BaseQuickAdapter<UserRecordIdBean.DataBean,BaseViewHolder> {
    Context context;
    public UserRecordAdapter(Context context, List<UserRecordIdBean.DataBean> data) {
        super(R.layout.item_user_record, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRecordIdBean.DataBean item) {
        // Prefixing an empty string makes the value text; a null type shows as the word null
        // instead of throwing.
        helper.setText(R.id.item_tv1,""+item.getType_text());
        // new Date(long) reads getIllegal_date as milliseconds since the epoch; the formatter uses
        // the default time zone.
        helper.setText(R.id.item_tv2,""+new SimpleDateFormat("yyyy.MM.dd").format(new Date(item.getIllegal_date())));
    }
}
