// Stand-in for MPAndroidChart's LineDataSet: points plus the styling the stand-in chart uses;
// the other setters are accepted and have no effect (stubs/).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    /**
     * Only LINEAR exists here; the library also has stepped and cubic modes.
     */
    public enum Mode {
        LINEAR
    }

    private List<Entry> values;
    private int color = 0xFF8CEAFF;
    private float lineWidth = 2.5f;
    private boolean drawCircles = true;
    private float circleRadius = 8f;
    private int circleColor = 0xFF8CEAFF;
    private int circleHoleColor = Color.WHITE;

    /**
     * The label is dropped, as this chart draws no legend.
     */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
    }

    public void setValues(List<Entry> values) {
        this.values = values == null ? new ArrayList<Entry>() : values;
    }

    @Override
    public List<Entry> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleHoleColor(int color) {
        this.circleHoleColor = color;
    }

    @Override
    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setFillDrawable(Drawable drawable) {
    }

    public void setFillColor(int color) {
    }

    public void setDrawFilled(boolean filled) {
    }

    /**
     * Ignored; lines are always straight between points.
     */
    public void setMode(Mode mode) {
    }

    public void setHighLightColor(int color) {
    }

    public void setHighlightEnabled(boolean enabled) {
    }

    public void setHighlightLineWidth(float width) {
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueFormatter(IValueFormatter formatter) {
    }
}
