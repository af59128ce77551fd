/*
 * Connects LiShiXiaoZuActivity's rv and sr fields to views in the layout and sends clicks on the
 * back view to onViewClicked. unbind undoes both. The one-argument constructor searches the
 * activity window's decor view, so it only finds views once setContentView has run.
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

public class LiShiXiaoZuActivity_ViewBinding implements Unbinder {
  private LiShiXiaoZuActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on the back view.
   */
  private View view2131230805;

  @UiThread
  public LiShiXiaoZuActivity_ViewBinding(LiShiXiaoZuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiShiXiaoZuActivity_ViewBinding(final LiShiXiaoZuActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, or if the view is not of the requested type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before it forwards one to the
    // activity.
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
    LiShiXiaoZuActivity target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sr = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
