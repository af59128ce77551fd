/*
 * Connects WeiZhangListActivity to its layout by finding the RecyclerView, SwipeRefreshLayout and
 * add ImageView by id and assigning them to the activity's fields. It also attaches a debounced
 * click listener to the back view that calls the activity's no-argument onViewClicked. unbind
 * reverses this once: it clears the three fields, removes the listener and drops the stored back
 * view.
 */
package com.hj.isafe.ui.activity.weizhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class WeiZhangListActivity_ViewBinding implements Unbinder {
  private WeiZhangListActivity target;

  /**
   * Held so unbind can remove the listener set on it.
   */
  private View view2131230805;

  @UiThread
  public WeiZhangListActivity_ViewBinding(WeiZhangListActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiZhangListActivity_ViewBinding(final WeiZhangListActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
    target.weizhangAddIv = Utils.findRequiredViewAsType(source, R.id.weizhang_add_iv, "field 'weizhangAddIv'", ImageView.class);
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
    WeiZhangListActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sr = null;
    target.weizhangAddIv = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
