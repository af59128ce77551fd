/*
 * Binds the back and my_kaoqin_sqjilu views of MyKaoQinShenQingActivity to its single
 * onViewClicked(View) handler and passes the clicked view along, so the handler can branch on its
 * id. Both views are kept in fields only so unbind can remove their listeners. unbind clears
 * target first and throws on any later call.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class MyKaoQinShenQingActivity_ViewBinding implements Unbinder {
  private MyKaoQinShenQingActivity target;

  private View view2131230805;

  private View view2131231158;

  @UiThread
  public MyKaoQinShenQingActivity_ViewBinding(MyKaoQinShenQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKaoQinShenQingActivity_ViewBinding(final MyKaoQinShenQingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 instead of a stored field lets the activity tell the two clicks apart through
        // getId.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_kaoqin_sqjilu, "method 'onViewClicked'");
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Once target is null the bindings are gone, so clearing them again is refused with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
  }
}
