// Stand-in for MPAndroidChart's Legend; the stand-in chart draws none (stubs/).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
