/*
 * Shows violation statistics as a total, a list and a line chart. onCreate binds the views and
 * calls initView, which sets up a vertical list and sends an asynchronous statistics request. The
 * response callback sets the total, gives listCount to a TJWeiZhangAdapter and turns each item
 * into a chart point. It then styles the chart with chart() and loads the points with
 * setLineChartDate. If there are no points, the chart and the weizhangtongjiTemp view are hidden.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.WeiZhangTongJiBean;
import com.hj.isafe.ui.adapter.TJWeiZhangAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//数据统计违章活动
public class TongJiWeiZhangActivity extends BaseActivity {

    @BindView(R.id.tongjiweizhang_rv)
    RecyclerView tongjiweizhangRv;
    /**
     * Hidden together with the chart when the response yields no chart points.
     */
    @BindView(R.id.weizhangtongji_temp)
    View weizhangtongjiTemp;
    @BindView(R.id.chart)
    LineChart mLineChart;
    @BindView(R.id.weizhangtongji_all_tv)
    TextView weizhangtongjiAllTv;

    /**
     * Replaced with a new adapter on every successful response.
     */
    private TJWeiZhangAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongjiweizhang);
        // Must follow setContentView because binding looks up views in the content just set, and
        // must come before initView, which uses tongjiweizhangRv.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tongjiweizhangRv.setLayoutManager(linearLayoutManager);

        // enqueue is asynchronous, so initView returns before any data arrives and all view
        // updates happen in the callback.
        MiniApp.isApi.statistics(MiniApp.BASE.trim())
                .enqueue(new Callback<WeiZhangTongJiBean>() {
                    @Override
                    public void onResponse(Call<WeiZhangTongJiBean> call, Response<WeiZhangTongJiBean> response) {
                        // Retrofit leaves body() null for unsuccessful HTTP responses, so only the
                        // toast is shown and the list gets no adapter.
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        // A code of "301" stops processing after the prompt to re-enter the app,
                        // with no views changed.
                        if (response.body().getCode().equals("301")) {
                            showToast("请退出APP重新进入");
                            return;
                        }

                        WeiZhangTongJiBean weiZhangTongJiBean = response.body();
                        if (weiZhangTongJiBean.getData() != null) {
                            // Appending "" turns the total into text, so setText shows the number
                            // itself.
                            weizhangtongjiAllTv.setText(weiZhangTongJiBean.getData().getTotal() + "");
                        }

                        // Collects chart points; it stays empty when data is null, and the chart
                        // is then hidden below.
                        ArrayList<Entry> valsComp1 = new ArrayList<>();
                        if (weiZhangTongJiBean.getData() == null) {
                            // Null data still gets an adapter, backed by an empty list, so the
                            // list shows no rows.
                            adapter = new TJWeiZhangAdapter(TongJiWeiZhangActivity.this, new ArrayList<>());
                        } else {
                            adapter = new TJWeiZhangAdapter(TongJiWeiZhangActivity.this, weiZhangTongJiBean.getData().getListCount());
                        }

                        tongjiweizhangRv.setAdapter(adapter);
                        if (weiZhangTongJiBean.getData() != null) {
                            // x: last two characters of the time (month), y: count
                            for (WeiZhangTongJiBean.DataBean.ListCountBean weizhang : weiZhangTongJiBean.getData().getListCount()) {
                                // A time ending in "07" with count 5 gives the point (7, 5); a
                                // time shorter than two characters makes substring throw, and a
                                // non-numeric ending makes parseFloat throw NumberFormatException.
                                valsComp1.add(new Entry(Float.parseFloat(weizhang.getTime().substring(weizhang.getTime().length() - 2)), (float) weizhang.getCount()));
                            }
                        }
                        // Styling comes first, then the data, so the axis settings are in place
                        // when setData and invalidate run.
                        chart();
                        setLineChartDate(valsComp1);
                        // setLineChartDate returned without setting data, so the chart would only
                        // show its no-data text; it is hidden together with the temp view.
                        if (valsComp1.size() == 0) {
                            mLineChart.setVisibility(View.GONE);
                            weizhangtongjiTemp.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<WeiZhangTongJiBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Sets fixed styling: touch, drag, scale and double-tap zoom are off, the X axis sits at the
     * bottom spanning 1 to 12, the left Y axis starts at zero with five forced labels, and the
     * right axis and legend are hidden.
     */
    private void chart() {

        mLineChart.setLogEnabled(true);
        // no description text
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setNoDataText("没有数据");
        mLineChart.setNoDataTextColor(0xff9EA0A5);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDrawBorders(false);
        mLineChart.setBorderColor(0xff9EA0A5);
        mLineChart.setBorderWidth(3f);
        mLineChart.setTouchEnabled(false);
        mLineChart.setDragEnabled(false);//设置禁止拖动
        mLineChart.setScaleEnabled(false);
        // A duration of 0 means the line appears with no visible animation.
        mLineChart.animateX(0);//动画

        mLineChart.setDoubleTapToZoomEnabled(false); // 禁止双击放大
        mLineChart.setHighlightPerDragEnabled(false); //设置高亮
        mLineChart.setDragDecelerationEnabled(false);//拖曳是否有惯性
        // XAxis
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawAxisLine(true);//设置Axis
        xAxis.setDrawGridLines(false);//GridLine
        xAxis.setDrawLabels(true);//label文字
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//XAxis位置  位于底部
        xAxis.setTextSize(10f);//文字大小
        xAxis.setTextColor(0xff9EA0A5);//文字颜色
        // The range 1 to 12 matches the two-digit month values taken from each time, so a point
        // whose value falls outside this range lies off the axis.
        xAxis.setAxisMinimum(1f);//Axis最小值
        xAxis.setAxisMaximum(12f);//Axis最大值
        xAxis.setLabelCount(6);//Axis Label个数 estimated
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setAxisLineColor(0xff9EA0A5);//设置Axis颜色
        xAxis.setAxisLineWidth(0.5f);
        YAxis axisL = mLineChart.getAxisLeft();
        YAxis axisR = mLineChart.getAxisRight();

        // A space length of 0 leaves no gaps, so the grid lines draw as solid lines.
        axisL.enableGridDashedLine(10f, 0f, 0f);
        axisL.setGranularity(20);//y轴的刻度
        // With force set to true, exactly five labels are spaced evenly between the axis minimum
        // and maximum.
        axisL.setLabelCount(5, true); //Label个数
        axisR.setEnabled(false);//右边Y轴禁用

        axisL.setEnabled(true);
        axisL.setGridColor(Color.parseColor("#EAEDF3")); // 背景灰色横线颜色
        axisL.setDrawLabels(true);

        // Keeps zero as the bottom of the left axis even when every count is larger.
        axisL.setStartAtZero(true);
        axisL.setDrawGridLines(true);//GridLine
        axisL.setTextSize(10f);//文字大小
        axisL.setTextColor(0xff9EA0A5);//文字颜色
        axisL.setAxisLineColor(0xffEAEDF3);//设置Axis颜色
        axisL.setAxisLineWidth(0.5f);
        axisL.setDrawAxisLine(false);
        axisL.setMinWidth(0);
        axisL.setMaxWidth(200);
        axisL.setDrawGridLines(true);
        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);//图例
    }

    /**
     * 设置折线
     */
    private void setLineChartDate(ArrayList<Entry> vals) {
        // An empty list leaves the chart without data; the caller then hides it.
        if (vals.size() == 0) return;
        // When the chart already holds a data set, the first set gets the new values instead of
        // being replaced, keeping its styling.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            // The cast holds because the else branch only ever adds a LineDataSet.
            LineDataSet set = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set.setValues(vals);
            // The data object recomputes its minimum and maximum first, then the chart
            // recalculates its axes from them.
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(vals, "违章统计");
            // Drawable fills are used only from API 18; older devices get a solid fill colour with
            // alpha 0x11, which is mostly transparent.
            if (Utils.getSDKInt() >= 18) {
                set1.setFillDrawable(ContextCompat.getDrawable(this, R.color.colorgreen));
            } else {
                set1.setFillColor(0x113BAD4B);
            }
            set1.setDrawFilled(true);                   //绘制内部位图
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setColor(0xff3BAD4B);
            set1.setCircleColor(Color.parseColor("#ffffff"));
            set1.setHighLightColor(0xff3BAD4B);
            set1.setHighlightEnabled(true);                             //点击时
            set1.setDrawCircles(true);
            set1.setValueTextColor(0xff66CCFF);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setCircleHoleColor(0xff3BAD4B); //圆内部颜色
            set1.setHighlightLineWidth(0.5f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setValueTextSize(12f);
            set1.setDrawFilled(true);
            set1.setDrawValues(false);
            // Groups thousands and drops decimals, so 1234.0 would format as "1,234".
            final DecimalFormat mFormat = new DecimalFormat("###,###,##0");
            set1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> mFormat.format(value));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // setData only stores the data; invalidate triggers the redraw.
            mLineChart.setData(data);
            mLineChart.invalidate();
        }
    }

    /**
     * Back closes the screen, and nothing is saved.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
