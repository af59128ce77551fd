/*
 * Wires a WeiZhangDetailsActivity to its layout. The constructor looks up three text views and one
 * image view by id and stores them in the activity's fields. It then attaches debounced click
 * listeners to the back and commit views, and both forward the clicked view to the activity's
 * onViewClicked. The two clickable views are kept in fields so unbind can detach their listeners
 * later. unbind may run only once; it nulls the activity's view fields and the stored views so the
 * activity no longer holds them.
 */
package com.hj.isafe.ui.activity.weizhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class WeiZhangDetailsActivity_ViewBinding implements Unbinder {
  private WeiZhangDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back view.
   */
  private View view2131230805;

  private View view2131231443;

  @UiThread
  public WeiZhangDetailsActivity_ViewBinding(WeiZhangDetailsActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiZhangDetailsActivity_ViewBinding(final WeiZhangDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.weizhangDetailsNameTv = Utils.findRequiredViewAsType(source, R.id.weizhang_details_name_tv, "field 'weizhangDetailsNameTv'", TextView.class);
    target.weizhangDetailsContent1Tv = Utils.findRequiredViewAsType(source, R.id.weizhang_details_content1_tv, "field 'weizhangDetailsContent1Tv'", TextView.class);
    target.weizhangDetailsContent2Tv = Utils.findRequiredViewAsType(source, R.id.weizhang_details_content2_tv, "field 'weizhangDetailsContent2Tv'", TextView.class);
    target.weizhangDetailsIconIv = Utils.findRequiredViewAsType(source, R.id.weizhang_details_icon_iv, "field 'weizhangDetailsIconIv'", ImageView.class);
    // Both clickable views call the same onViewClicked and pass the clicked view, so the activity
    // has to tell them apart by that argument.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weizhang_commit, "method 'onViewClicked'");
    view2131231443 = view;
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
    WeiZhangDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weizhangDetailsNameTv = null;
    target.weizhangDetailsContent1Tv = null;
    target.weizhangDetailsContent2Tv = null;
    target.weizhangDetailsIconIv = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131231443.setOnClickListener(null);
    view2131231443 = null;
  }
}
