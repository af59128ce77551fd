/*
 * Turns a list of members into rows showing each member's name, last longitude and latitude, and a
 * formatted time. Each field is read straight from its item, and rows keep the list's order.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.MapListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One row per member: name, last known coordinates and the time they were taken.
 */
public class MapListAdapter extends BaseQuickAdapter<MapListBean.DataBean, BaseViewHolder> {
    Context context;

    /**
     * The list becomes the adapter's data, with item_map_list as the row layout.
     */
    public MapListAdapter(Context context, List<MapListBean.DataBean> list) {
        super(R.layout.item_map_list, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MapListBean.DataBean item) {
        // Concatenating with "" makes a null name show as the text "null" instead of failing.
        helper.setText(R.id.item_name_tv, "" + item.getName());
        helper.setText(R.id.item_tv1, "经度 " + item.getLng() + "  纬度 " + item.getLat());
        // getDate is read as epoch milliseconds and formatted in the device's default time zone,
        // to the second.
        helper.setText(R.id.item_time_tv, "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.getDate())));
    }
}
