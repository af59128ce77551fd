/*
 * Copies the RecyclerView task1_rv and the SwipeRefreshLayout sr from an inflated view into a
 * Task1Fragment's fields, and clears them again in unbind. If either id is missing or has the
 * wrong type, the lookup throws with the field named in its message. Each binding may be unbound
 * only once.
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

public class Task1Fragment_ViewBinding implements Unbinder {
  private Task1Fragment target;

  @UiThread
  public Task1Fragment_ViewBinding(Task1Fragment target, View source) {
    this.target = target;

    target.task1Rv = Utils.findRequiredViewAsType(source, R.id.task1_rv, "field 'task1Rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Task1Fragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.task1Rv = null;
    target.sr = null;
  }
}
