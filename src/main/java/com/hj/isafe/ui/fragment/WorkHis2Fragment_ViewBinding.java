/*
 * Connects a WorkHis2Fragment to its layout. The constructor looks up the RecyclerView and the
 * SwipeRefreshLayout by id in the source view and stores them in the fragment's fields, and unbind
 * sets those fields back to null.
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

public class WorkHis2Fragment_ViewBinding implements Unbinder {
  private WorkHis2Fragment target;

  @UiThread
  public WorkHis2Fragment_ViewBinding(WorkHis2Fragment target, View source) {
    this.target = target;

    target.workHis2rv = Utils.findRequiredViewAsType(source, R.id.work_his_2rv, "field 'workHis2rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkHis2Fragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workHis2rv = null;
    target.sr = null;
  }
}
