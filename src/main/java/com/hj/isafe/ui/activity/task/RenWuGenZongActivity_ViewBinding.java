/*
 * Wires RenWuGenZongActivity's sr and rv fields and its back-button click to the views under a
 * root view, and reverses that in unbind. The single-argument constructor searches the activity's
 * decor view, so the content view must already be set. The back click is forwarded with the
 * clicked view to onViewClicked.
 */
package com.hj.isafe.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class RenWuGenZongActivity_ViewBinding implements Unbinder {
  private RenWuGenZongActivity target;

  /**
   * Held only so that unbind can clear the back button's listener.
   */
  private View view2131230805;

  @UiThread
  public RenWuGenZongActivity_ViewBinding(RenWuGenZongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenWuGenZongActivity_ViewBinding(final RenWuGenZongActivity target, View source) {
    this.target = target;

    View view;
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
    // Fails with a message naming field 'rv' if the view is missing or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    // Debounced: rapid repeat taps on back are dropped.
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
    RenWuGenZongActivity target = this.target;
    // Throws on a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr = null;
    target.rv = null;

    // Removing the listener drops its reference to the activity.
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
