/*
 * Connects FenPeiSelectActivity's two RecyclerView fields and its back and commit clicks to the
 * views under a root view, and undoes all of it in unbind. The one-argument constructor uses the
 * activity's window decor view as the root, so the activity's content view must already be set.
 * Both click listeners forward the clicked view to onViewClicked, which tells the buttons apart by
 * id.
 */
package com.hj.isafe.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class FenPeiSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private FenPeiSelectActivity target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View view2131230805;

  /**
   * Kept so that unbind can detach the commit button's listener.
   */
  private View view2131230845;

  @UiThread
  public FenPeiSelectActivity_ViewBinding(FenPeiSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenPeiSelectActivity_ViewBinding(final FenPeiSelectActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming field 'rv' if the view is missing or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.fenpeiSelectRv = Utils.findRequiredViewAsType(source, R.id.fenpei_select_rv, "field 'fenpeiSelectRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view2131230845 = view;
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
    FenPeiSelectActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.fenpeiSelectRv = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
  }
}
