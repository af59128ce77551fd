// Stand-in for MPAndroidChart's LineChart: a plain view that draws each data set as a polyline
// with its points, a bottom x axis and left y labels and grid lines (stubs/). Touch, zoom,
// animation, fills, highlights, description and legend are accepted and not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private LineData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.BLACK;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis can be set up but is never drawn here, whereas the library draws it while it
     * is enabled, as it is by default.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        // Only schedules a redraw, since the bounds are worked out in onDraw; the library
        // recomputes the axes here and leaves the redraw to a later invalidate().
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setLogEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * No border or grid background is ever drawn here, unlike the library.
     */
    public void setDrawBorders(boolean enabled) {
    }

    public void setBorderColor(int color) {
    }

    public void setBorderWidth(float width) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    /**
     * Redraws at once; the library animates the lines in over the given time.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] bounds = bounds();
        if (bounds == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = bounds[0], xMax = bounds[1], yMin = bounds[2], yMax = bounds[3];
        float pad = 8 * density;
        boolean yLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        paint.setTextSize(axisLeft.getTextSize() * density);
        float left = pad + (yLabels ? Math.max(paint.measureText(label(yMin)), paint.measureText(label(yMax))) + pad / 2 : 0);
        float right = getWidth() - pad;
        float top = pad;
        float bottom = getHeight() - pad - (xLabels ? xAxis.getTextSize() * density + pad / 2 : 0);
        float sx = (right - left) / (xMax - xMin);
        float sy = (bottom - top) / (yMax - yMin);

        if (axisLeft.isEnabled()) {
            int n = axisLeft.getLabelCount();
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < n; i++) {
                // Labels and grid lines are spread evenly from the exact minimum to the exact
                // maximum, which the library does only when the label count is forced.
                float v = yMin + (yMax - yMin) * i / (n - 1);
                float y = bottom - (v - yMin) * sy;
                if (axisLeft.isDrawGridLinesEnabled()) {
                    line(canvas, axisLeft.getGridColor(), 1f, left, y, right, y);
                }
                if (yLabels) {
                    text(canvas, axisLeft, label(v), left - pad / 2, y + axisLeft.getTextSize() * density / 3);
                }
            }
        }
        if (xAxis.isEnabled()) {
            if (xAxis.isDrawAxisLineEnabled()) {
                line(canvas, xAxis.getAxisLineColor(), xAxis.getAxisLineWidth(), left, bottom, right, bottom);
            }
            if (xLabels) {
                int n = xAxis.getLabelCount();
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < n; i++) {
                    float v = xMin + (xMax - xMin) * i / (n - 1);
                    text(canvas, xAxis, label(v), left + (v - xMin) * sx, getHeight() - pad);
                }
            }
        }

        canvas.save();
        canvas.clipRect(left - pad, top - pad, right + pad, bottom + pad);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            path.reset();
            for (int i = 0; i < set.getValues().size(); i++) {
                Entry e = set.getValues().get(i);
                float x = left + (e.getX() - xMin) * sx;
                float y = bottom - (e.getY() - yMin) * sy;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                float r = set.getCircleRadius() * density;
                for (Entry e : set.getValues()) {
                    float x = left + (e.getX() - xMin) * sx;
                    float y = bottom - (e.getY() - yMin) * sy;
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, r, paint);
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, r / 2, paint);
                }
            }
        }
        canvas.restore();
    }

    /** {xMin, xMax, yMin, yMax} from the points and the axes' set limits, or null with no points. */
    private float[] bounds() {
        if (data == null) {
            return null;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        boolean any = false;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (Entry e : data.getDataSetByIndex(s).getValues()) {
                any = true;
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (!any) {
            return null;
        }
        if (xAxis.getAxisMinimum() != null) xMin = xAxis.getAxisMinimum();
        if (xAxis.getAxisMaximum() != null) xMax = xAxis.getAxisMaximum();
        // The range is the data's own minimum and maximum, without the extra room the library's
        // YAxis adds above and below by default.
        if (axisLeft.getAxisMinimum() != null) yMin = axisLeft.getAxisMinimum();
        if (axisLeft.getAxisMaximum() != null) yMax = axisLeft.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;
        return new float[]{xMin, xMax, yMin, yMax};
    }

    private void line(Canvas canvas, int color, float widthDp, float x0, float y0, float x1, float y1) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(widthDp * density);
        canvas.drawLine(x0, y0, x1, y1, paint);
    }

    private void text(Canvas canvas, AxisBase axis, String text, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize() * density);
        canvas.drawText(text, x, y, paint);
    }

    private static String label(float v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.ROOT, "%.1f", v);
    }
}
