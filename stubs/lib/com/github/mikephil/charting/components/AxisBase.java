// Stand-in for MPAndroidChart's AxisBase: the axis settings the stand-in chart draws with;
// the rest are accepted and have no effect (stubs/).
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int axisLineColor = 0xFF808080;
    private float axisLineWidth = 1f; // dp
    private int gridColor = 0xFFDDDDDD;
    private int labelCount = 6;
    private Float axisMinimum;
    private Float axisMaximum;

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineWidth(float width) {
        this.axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setLabelCount(int count) {
        this.labelCount = Math.max(2, Math.min(25, count));
    }

    /**
     * The force flag is ignored: labels always fall evenly from minimum to maximum, as forced
     * labels do in the library.
     */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    /** The set minimum, or null when the data decides. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    /** The set maximum, or null when the data decides. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }

    /**
     * Ignored, so label steps are not kept to multiples of the granularity.
     */
    public void setGranularity(float granularity) {
    }

    /**
     * Grid lines stay solid.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }
}
