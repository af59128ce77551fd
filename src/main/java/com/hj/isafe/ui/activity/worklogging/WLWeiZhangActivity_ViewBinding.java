/*
 * Connects WLWeiZhangActivity to its layout: the constructor fills the list and count fields and
 * sends back-view clicks to onViewClicked, and unbind reverses this.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class WLWeiZhangActivity_ViewBinding implements Unbinder {
  private WLWeiZhangActivity target;

  /**
   * Held so unbind can remove the back view's click listener.
   */
  private View view2131230805;

  @UiThread
  public WLWeiZhangActivity_ViewBinding(WLWeiZhangActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WLWeiZhangActivity_ViewBinding(final WLWeiZhangActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.weizhangRv = Utils.findRequiredViewAsType(source, R.id.weizhang_rv, "field 'weizhangRv'", RecyclerView.class);
    target.weizhangNumTv = Utils.findRequiredViewAsType(source, R.id.weizhang_num_tv, "field 'weizhangNumTv'", TextView.class);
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
    WLWeiZhangActivity target = this.target;
    // Calling unbind twice throws; the target is cleared first, so a second call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weizhangRv = null;
    target.weizhangNumTv = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
