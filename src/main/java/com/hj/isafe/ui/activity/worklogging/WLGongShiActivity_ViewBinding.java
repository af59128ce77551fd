/*
 * Injects the gongshiRv RecyclerView of WLGongShiActivity and makes a debounced click on the back
 * view call onViewClicked. The back view is kept in a field only so unbind can remove its
 * listener. unbind nulls the activity field and the listener and throws if the bindings were
 * already cleared.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class WLGongShiActivity_ViewBinding implements Unbinder {
  private WLGongShiActivity target;

  private View view2131230805;

  @UiThread
  public WLGongShiActivity_ViewBinding(WLGongShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WLGongShiActivity_ViewBinding(final WLGongShiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.gongshi_rv is absent or is not a RecyclerView, before initView uses it.
    target.gongshiRv = Utils.findRequiredViewAsType(source, R.id.gongshi_rv, "field 'gongshiRv'", RecyclerView.class);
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
    WLGongShiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gongshiRv = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
