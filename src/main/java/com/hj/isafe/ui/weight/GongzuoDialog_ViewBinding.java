/*
 * Ties the dialog's four buttons, found in the inflated layout, to GongzuoDialog.onViewClicked
 * through debounced listeners, and keeps each button so unbind can take its listener off again.
 * unbind may run once; a second call throws.
 */
package com.hj.isafe.ui.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class GongzuoDialog_ViewBinding implements Unbinder {
  private GongzuoDialog target;

  /**
   * One field per button, so unbind can reach it; each stays set from the end of the constructor
   * until unbind.
   */
  private View viewTongji;

  private View viewFenpei;

  private View viewGenzong;

  private View viewCancle;

  @UiThread
  public GongzuoDialog_ViewBinding(final GongzuoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_gongzuo_tongji, "method 'onViewClicked'");
    viewTongji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is handed on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_gongzuo_fenpei, "method 'onViewClicked'");
    viewFenpei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_gongzuo_genzong, "method 'onViewClicked'");
    viewGenzong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A required lookup: if the cancel button is missing, the three buttons found before it
    // already carry listeners.
    view = Utils.findRequiredView(source, R.id.dialog_gongzuo_cancle, "method 'onViewClicked'");
    viewCancle = view;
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
    // Clearing target before the views is what makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTongji.setOnClickListener(null);
    viewTongji = null;
    viewFenpei.setOnClickListener(null);
    viewFenpei = null;
    viewGenzong.setOnClickListener(null);
    viewGenzong = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;
  }
}
