/*
 * Connects WLPeiDaiActivity to its layout: the constructor fills the chart field and routes clicks
 * on the back view to onViewClicked, and unbind clears both so the activity's views can be
 * released.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.hj.isafe.R;

public class WLPeiDaiActivity_ViewBinding implements Unbinder {
  private WLPeiDaiActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View view2131230805;

  @UiThread
  public WLPeiDaiActivity_ViewBinding(WLPeiDaiActivity target) {
    // Uses the window's decor view as the search root, so both ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WLPeiDaiActivity_ViewBinding(final WLPeiDaiActivity target, View source) {
    this.target = target;

    View view;
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WLPeiDaiActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
