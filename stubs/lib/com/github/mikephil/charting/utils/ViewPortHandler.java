// Stand-in for MPAndroidChart's ViewPortHandler, named only by IValueFormatter (stubs/).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
