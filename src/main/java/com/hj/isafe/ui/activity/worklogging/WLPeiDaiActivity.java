/*
 * Draws a single filled line chart from fixed sample points on an MPAndroidChart LineChart.
 * onCreate binds the view, initView configures the chart, axes and legend, and setLineChartDate
 * then builds the data set and attaches it. The data step comes last so drawing uses the settings
 * already in place. Touch, drag and scaling are switched off, so the chart only displays, and the
 * back view closes the activity.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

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
import com.hj.isafe.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WLPeiDaiActivity extends BaseActivity {
    @BindView(R.id.chart)
    LineChart mLineChart;
    /**
     * A raw List that holds Entry objects; setLineChartDate replaces it on every run.
     */
    private List mValues;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wl_peidai);
        ButterKnife.bind(this);
        initView();
        setLineChartDate();
    }

    private void initView() {
        mLineChart.setLogEnabled(true);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setNoDataText("没有数据");
        mLineChart.setNoDataTextColor(0xFF9EA0A5);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDrawBorders(false);
        mLineChart.setBorderColor(0xFF9EA0A5);
        mLineChart.setBorderWidth(3f);
        // Touch, drag, scaling, double-tap zoom and drag highlighting are all off, so no gesture
        // changes the viewport.
        mLineChart.setTouchEnabled(false);
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        // A zero-duration animation makes the line appear at once.
        mLineChart.animateX(0);
        mLineChart.setDoubleTapToZoomEnabled(false);
        mLineChart.setHighlightPerDragEnabled(false);
        mLineChart.setDragDecelerationEnabled(false);

        XAxis mXAxis = mLineChart.getXAxis();
        //设置轴线，false为去掉
        mXAxis.setDrawAxisLine(true);
        //设置网格，false为去掉
        mXAxis.setDrawGridLines(false);
        //设置轴上的标签,false为去掉
        mXAxis.setDrawLabels(true);
        //设置轴在下方显示
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setTextSize(10f);
        mXAxis.setTextColor(0xFF9EA0A5);
        // The range 15 to 23 matches the x values added in setLineChartDate, so the axis and the
        // data must be changed together.
        mXAxis.setAxisMinimum(15f);
        mXAxis.setAxisMaximum(23f);
        // Without the force flag the library may adjust where the six labels fall across the
        // 8-unit span.
        mXAxis.setLabelCount(6);
        mXAxis.setAvoidFirstLastClipping(false);

        // x轴线
        mXAxis.setAxisLineColor(0xFF9EA0A5);
        mXAxis.setAxisLineWidth(0.5F);

        YAxis leftAxis = mLineChart.getAxisLeft();
        YAxis rightAxis = mLineChart.getAxisRight();
        // A dash length of 10 with a gap of 0 draws the grid lines solid.
        leftAxis.enableGridDashedLine(10f, 0, 0);
        leftAxis.setGranularity(20f);
        // The forced count places exactly five labels evenly across the left axis range.
        leftAxis.setLabelCount(5, true);
        //不显示右边y轴
        rightAxis.setEnabled(false);
        //显示左边y轴
        leftAxis.setEnabled(true);
        //设置网格颜色
        leftAxis.setGridColor(Color.parseColor("#EAEDF3"));
        leftAxis.setDrawLabels(true);
        // This pins the axis minimum at 0, so the lowest sample value, 2, sits above the baseline.
        leftAxis.setStartAtZero(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(0xFF9EA0A5);
        leftAxis.setAxisLineColor(0xFFEAEDF3);
        leftAxis.setAxisLineWidth(0.5F);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setMinWidth(0);
        leftAxis.setMaxWidth(200);
        leftAxis.setDrawGridLines(true);


        Legend legend = mLineChart.getLegend();
        // With the legend off, the data set label given in setLineChartDate is not shown.
        legend.setEnabled(false);
    }

    /**
     * 佩戴时长折线图加载数据
     */
    private void setLineChartDate() {
        // Nine fixed points with x from 15 to 23 and y from 2 to 7, inside the axis bounds set in
        // initView.
        mValues = new ArrayList<Entry>();
        mValues.add(new Entry(15f,2f));
        mValues.add(new Entry(16f,4f));
        mValues.add(new Entry(17f,2f));
        mValues.add(new Entry(18f,6f));
        mValues.add(new Entry(19f,4f));
        mValues.add(new Entry(20f,3f));
        mValues.add(new Entry(21f,5f));
        mValues.add(new Entry(22f,7f));
        mValues.add(new Entry(23f,2f));
        // An empty list leaves the chart without data, so the no-data text set in initView stays
        // visible.
        if (mValues.size() == 0) {
            return;
        }
        // If the chart already has data, the first set gets the new values and both the data and
        // the chart recompute, instead of a new set being built; on the first call from onCreate
        // the chart has no data, so the code below runs.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set1.setValues(mValues);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
            return;
        }
        // create a dataset and give it a type
        LineDataSet mLineDataSet = new LineDataSet(mValues, "佩戴时长");
        // API level 18 and above fill the area with a drawable; lower levels fall back to a plain
        // fill colour.
        if (Utils.getSDKInt() >= 18)
        {
            // A colour resource is loaded as a drawable and used to fill the area under the line.
            Drawable drawable = ContextCompat.getDrawable(this, R.color.colorgreen);
            mLineDataSet.setFillDrawable(drawable);
        }
        else
        {
            mLineDataSet.setFillColor(0x113BAD4B);
        }
        mLineDataSet.setDrawFilled(true);
        //设置显示模式
        mLineDataSet.setMode(LineDataSet.Mode.LINEAR);
        //颜色
        mLineDataSet.setColor(0xFF3BAD4B);
        // Points are drawn as white circles of radius 3 with a hole in the line colour.
        mLineDataSet.setCircleColor(Color.parseColor("#ffffff"));
        //点击后点的颜色
        mLineDataSet.setHighLightColor(0xFF3BAD4B);
        mLineDataSet.setHighlightEnabled(true);
        //是否绘制显示圆形
        mLineDataSet.setDrawCircles(true);
        mLineDataSet.setValueTextColor(0xFF66CCFF);
        mLineDataSet.setLineWidth(1f);
        mLineDataSet.setCircleRadius(3f);
        mLineDataSet.setCircleHoleColor(0xFF3BAD4B);
        mLineDataSet.setHighlightLineWidth(0.5f);
        mLineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        //设置折线上显示数据的字体大小
        mLineDataSet.setValueTextSize(12f);
        //是否绘制显示折线填充的范围
        mLineDataSet.setDrawFilled(true);
        //不在折线上显示数值
        mLineDataSet.setDrawValues(false);
        // The pattern groups thousands and drops decimals, so 1234.6 would show as 1,235; because
        // drawing values is off, this formatter takes effect only if values are turned on.
        DecimalFormat formate = new DecimalFormat("###,###,##0");
        // The lambda acts as the library's value formatter and uses only the value argument.
        mLineDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->formate.format(value));
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(mLineDataSet);
        // create a data object with the dataSets
        LineData data = new LineData(dataSets);
        // set data
        mLineChart.setData(data);
        //刷新
        mLineChart.invalidate();
    }
    /**
     * The back view only closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
        }
    }
