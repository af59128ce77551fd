// Stand-in for MPAndroidChart's XAxis; the stand-in chart always draws it at the bottom (stubs/).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
