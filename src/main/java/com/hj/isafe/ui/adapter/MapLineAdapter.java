/*
 * Turns a list of track points into rows showing each point's order number, longitude and
 * latitude, and a formatted time. Rows follow the list's order, and the number comes from the
 * row's position rather than from the point.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.MapLineBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One row per track point, in the order given: its number, coordinates and time.
 */
public class MapLineAdapter extends BaseQuickAdapter<MapLineBean.DataBean, BaseViewHolder> {
    Context context;

    /**
     * The list is handed to BaseQuickAdapter as the data source, with item_map_line as the row
     * layout.
     */
    public MapLineAdapter(Context context, List<MapLineBean.DataBean> list) {
        super(R.layout.item_map_line, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MapLineBean.DataBean item) {
        // Position plus one, so the first point shows 1 and the fifth shows 5; the number follows
        // the row's place in the list.
        helper.setText(R.id.item_name_tv, "" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.item_tv1, "经度 " + item.getLng() + "  纬度 " + item.getLat());
        // new Date treats getDate as epoch milliseconds; a new formatter per row uses the default
        // time zone, so a value of 0 shows 1970-01-01 00:00:00 only in UTC.
        helper.setText(R.id.item_time_tv, "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.getDate())));
    }
}
