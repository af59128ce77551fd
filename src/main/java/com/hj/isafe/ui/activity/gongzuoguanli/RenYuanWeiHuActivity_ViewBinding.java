/*
 * Binds the list and refresh views of RenYuanWeiHuActivity by id and routes clicks on the back
 * view to its onViewClicked; unbind undoes both.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class RenYuanWeiHuActivity_ViewBinding implements Unbinder {
  private RenYuanWeiHuActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131230805;

  @UiThread
  public RenYuanWeiHuActivity_ViewBinding(RenYuanWeiHuActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenYuanWeiHuActivity_ViewBinding(final RenYuanWeiHuActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    // The debouncing listener ignores further clicks until the reset posted by the first click has
    // run on the main thread.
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
    RenYuanWeiHuActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sr = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
