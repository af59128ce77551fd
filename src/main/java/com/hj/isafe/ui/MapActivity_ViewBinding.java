/*
 * Connects MapActivity's fields and click handler to its views. The constructor looks up mapRv and
 * the back view under a root view and wires the click; unbind releases both, and it can run only
 * once.
 */
package com.hj.isafe.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View view2131230805;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // The one-argument form uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so the
    // layout must contain R.id.map_rv as a RecyclerView.
    target.mapRv = Utils.findRequiredViewAsType(source, R.id.map_rv, "field 'mapRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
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
    MapActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapRv = null;

    // Removing the listener stops the back view from keeping a reference to the activity.
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
