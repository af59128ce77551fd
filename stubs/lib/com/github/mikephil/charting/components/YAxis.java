// Stand-in for MPAndroidChart's YAxis (stubs/).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** As in the library: true fixes the minimum at 0. */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        }
    }

    public void setMinWidth(float minWidth) {
    }

    public void setMaxWidth(float maxWidth) {
    }
}
