/*
 * ButterKnife binding for PeiDuiRenyuan1Fragment: the constructor fills the fragment's
 * RecyclerView and SwipeRefreshLayout fields from the inflated view, and unbind nulls them.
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

public class PeiDuiRenyuan1Fragment_ViewBinding implements Unbinder {
  private PeiDuiRenyuan1Fragment target;

  @UiThread
  public PeiDuiRenyuan1Fragment_ViewBinding(PeiDuiRenyuan1Fragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field.
    target.peiduiRv = Utils.findRequiredViewAsType(source, R.id.peidui_rv, "field 'peiduiRv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeiDuiRenyuan1Fragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peiduiRv = null;
    target.sr = null;
  }
}
