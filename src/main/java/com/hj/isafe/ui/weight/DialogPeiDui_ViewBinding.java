/*
 * Connects DialogPeiDui's cancel and confirm buttons to its onViewClicked method and detaches
 * those listeners in unbind. The constructor needs both ids in the inflated layout, and unbind
 * throws if it has already run.
 */
package com.hj.isafe.ui.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class DialogPeiDui_ViewBinding implements Unbinder {
  private DialogPeiDui target;

  private View view2131230869;

  private View view2131230870;

  @UiThread
  public DialogPeiDui_ViewBinding(final DialogPeiDui target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_peidui_cancle, "method 'onViewClicked'");
    view2131230869 = view;
    // Debouncing ignores a second tap before the next frame, so one double tap on confirm does not
    // post the jiechu event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_peidui_commit, "method 'onViewClicked'");
    view2131230870 = view;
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
    // The first unbind clears target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners releases their references to the dialog.
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
  }
}
