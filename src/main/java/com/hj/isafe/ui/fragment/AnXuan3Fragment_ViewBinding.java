/*
 * Wires an AnXuan3Fragment's list and swipe-refresh layout to views found in an inflated layout,
 * and clears those fields again on unbind. The constructor must run first. unbind works only once,
 * because a second call finds the target already cleared and throws.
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

public class AnXuan3Fragment_ViewBinding implements Unbinder {
  private AnXuan3Fragment target;

  @UiThread
  public AnXuan3Fragment_ViewBinding(AnXuan3Fragment target, View source) {
    this.target = target;

    target.anxuanRv = Utils.findRequiredViewAsType(source, R.id.anxuan_rv, "field 'anxuanRv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnXuan3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind hits the check above instead
    // of nulling fields twice.
    this.target = null;

    target.anxuanRv = null;
    target.sr = null;
  }
}
