/*
 * Connects the rv and sr fields of RenYuanHuaXiangActivity and sends clicks on the back view to
 * its onViewClicked handler. unbind clears those fields, removes the listener and may run only
 * once.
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

public class RenYuanHuaXiangActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared.
   */
  private RenYuanHuaXiangActivity target;

  private View backView;

  @UiThread
  public RenYuanHuaXiangActivity_ViewBinding(RenYuanHuaXiangActivity target) {
    // Searches the whole window's view tree, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenYuanHuaXiangActivity_ViewBinding(final RenYuanHuaXiangActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Forwards the clicked view, and onViewClicked finishes the activity on the back id. Repeated
    // quick clicks are ignored.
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
    RenYuanHuaXiangActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sr = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
