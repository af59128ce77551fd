/*
 * Binds WeiZhangListGroupActivity to its layout by finding the RecyclerView and SwipeRefreshLayout
 * by id and writing them to the activity's fields. The back view and the add icon each get a
 * debounced click listener that passes the clicked view to the activity's onViewClicked. Both
 * clickable views are stored so unbind can detach their listeners. unbind may be called only once
 * and clears every field it set.
 */
package com.hj.isafe.ui.activity.weizhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class WeiZhangListGroupActivity_ViewBinding implements Unbinder {
  private WeiZhangListGroupActivity target;

  /**
   * Stored only so unbind can remove the back listener.
   */
  private View view2131230805;

  /**
   * Stored only so unbind can remove the add icon's listener.
   */
  private View view2131231442;

  @UiThread
  public WeiZhangListGroupActivity_ViewBinding(WeiZhangListGroupActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiZhangListGroupActivity_ViewBinding(final WeiZhangListGroupActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add icon uses the same forwarding as back; the activity switches on the view id to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.weizhang_add_iv, "method 'onViewClicked'");
    view2131231442 = view;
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
    WeiZhangListGroupActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sr = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131231442.setOnClickListener(null);
    view2131231442 = null;
  }
}
