/*
 * Connects a WorkHis1Fragment to its layout. Both text views go into the target's fields, and both
 * get a click listener that calls the same onViewClicked, passing the tapped view so the target
 * can switch on its id. Each view is also kept in a field of this class, so unbind can detach its
 * listener.
 */
package com.hj.isafe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class WorkHis1Fragment_ViewBinding implements Unbinder {
  private WorkHis1Fragment target;

  private View whTime2TvView;

  private View whWeizhangTvView;

  @UiThread
  public WorkHis1Fragment_ViewBinding(final WorkHis1Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wh_time2_tv, "field 'whTime2Tv' and method 'onViewClicked'");
    target.whTime2Tv = Utils.castView(view, R.id.wh_time2_tv, "field 'whTime2Tv'", TextView.class);
    whTime2TvView = view;
    // The listener passes its view argument on, and onViewClicked relies on this to tell the two
    // views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wh_weizhang_tv, "field 'whWeizhangTv' and method 'onViewClicked'");
    target.whWeizhangTv = Utils.castView(view, R.id.wh_weizhang_tv, "field 'whWeizhangTv'", TextView.class);
    whWeizhangTvView = view;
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
    WorkHis1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whTime2Tv = null;
    target.whWeizhangTv = null;

    whTime2TvView.setOnClickListener(null);
    whTime2TvView = null;
    whWeizhangTvView.setOnClickListener(null);
    whWeizhangTvView = null;
  }
}
