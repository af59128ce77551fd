package com.hj.isafe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class PeiDui2Fragment_ViewBinding implements Unbinder {
  private PeiDui2Fragment target;

  @UiThread
  public PeiDui2Fragment_ViewBinding(PeiDui2Fragment target, View source) {
    this.target = target;

    target.peiduiRv = Utils.findRequiredViewAsType(source, R.id.peidui_rv, "field 'peiduiRv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeiDui2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peiduiRv = null;
    target.sr = null;
  }
}
