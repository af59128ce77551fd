// Stand-in for MPAndroidChart's Description; the stand-in chart draws none (stubs/).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
