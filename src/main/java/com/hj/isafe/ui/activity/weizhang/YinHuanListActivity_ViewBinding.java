/*
 * Binds YinHuanListActivity to its layout by finding its RecyclerView and SwipeRefreshLayout by id
 * and assigning them to the activity's fields. Debounced clicks on the back view go to the
 * activity's no-argument onViewClicked. unbind may run only once; it clears both fields and
 * removes that click listener.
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

public class YinHuanListActivity_ViewBinding implements Unbinder {
  private YinHuanListActivity target;

  /**
   * Held so unbind can detach the back listener.
   */
  private View view2131230805;

  @UiThread
  public YinHuanListActivity_ViewBinding(YinHuanListActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinHuanListActivity_ViewBinding(final YinHuanListActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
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
    YinHuanListActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sr = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
