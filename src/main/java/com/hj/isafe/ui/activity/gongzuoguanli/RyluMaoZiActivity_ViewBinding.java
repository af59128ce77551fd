/*
 * Binds the helmet number field and QR image into RyluMaoZiActivity and attaches a debouncing
 * click listener to the QR image, back, colour text and add button, each forwarding to
 * onViewClicked. unbind clears the two fields, detaches the four listeners and refuses a second
 * call.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class RyluMaoZiActivity_ViewBinding implements Unbinder {
  private RyluMaoZiActivity target;

  /**
   * Each clickable view is kept in a field so unbind can detach its listener.
   */
  private View view2131230805;

  private View view2131231122;

  private View view2131231123;

  private View view2131231245;

  @UiThread
  public RyluMaoZiActivity_ViewBinding(RyluMaoZiActivity target) {
    // Lookups start from the window's decor view when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RyluMaoZiActivity_ViewBinding(final RyluMaoZiActivity target, View source) {
    this.target = target;

    View view;
    target.maoziAddIdEdit = Utils.findRequiredViewAsType(source, R.id.maozi_add_id_edit, "field 'maoziAddIdEdit'", EditText.class);
    // The QR image is both a bound field and a click target, so it is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rulu_qr_iv, "field 'ruluQrIv' and method 'onViewClicked'");
    target.ruluQrIv = Utils.castView(view, R.id.rulu_qr_iv, "field 'ruluQrIv'", ImageView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local is reused for each following view once the previous reference has been
    // stored.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maozi_add_color_tv, "method 'onViewClicked'");
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maozi_add_btn, "method 'onViewClicked'");
    view2131231122 = view;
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
    RyluMaoZiActivity target = this.target;
    // target is nulled before the views are released, so a repeated unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maoziAddIdEdit = null;
    target.ruluQrIv = null;

    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
  }
}
