/*
 * Fills and clears AnXuan1Fragment's two view fields. The constructor looks up the RecyclerView
 * and the SwipeRefreshLayout by id in the given root view, and unbind sets both fields to null.
 */
package com.hj.isafe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class AnXuan1Fragment_ViewBinding implements Unbinder {
  private AnXuan1Fragment target;

  @UiThread
  public AnXuan1Fragment_ViewBinding(AnXuan1Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.anxuanRv = Utils.findRequiredViewAsType(source, R.id.anxuan_rv, "field 'anxuanRv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnXuan1Fragment target = this.target;
    // A second unbind throws, because target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anxuanRv = null;
    target.sr = null;
  }
}
