/*
 * Fills item_yueli rows for a list of untyped items without binding any item data. A tap on any
 * row opens MyKaoQinShenQingActivity.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.ui.activity.worklogging.MyKaoQinShenQingActivity;

import java.util.List;

public class YueLiAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {

    Context context;

    public YueLiAdapter(Context context, List<Object> data) {
        super(R.layout.item_yueli, data);

        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // The adapter-wide item click listener is set here on each bind, replacing the previous
        // one. A row tap starts the activity whatever its position.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                context.startActivity(new Intent(context, MyKaoQinShenQingActivity.class));

            }
        });

    }
}
