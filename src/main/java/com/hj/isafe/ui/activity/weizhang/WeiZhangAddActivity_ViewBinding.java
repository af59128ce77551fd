/*
 * Wires WeiZhangAddActivity's fields and click handler to views found under a root view, and
 * undoes that wiring in unbind. Each clickable view is looked up as required and kept in a field
 * so unbind can detach its listener. It also gets a DebouncingOnClickListener that forwards to
 * onViewClicked. The constructor must run after the layout is set. unbind works once, and a second
 * call throws.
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

public class WeiZhangAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the bindings as already released.
   */
  private WeiZhangAddActivity target;

  /**
   * Holds a clickable view only so unbind can remove its listener. The name is used as it stands.
   */
  private View view7f080055;

  private View view7f0802ad;

  private View view7f0802ac;

  private View view7f0802ae;

  private View view7f0802ab;

  private View view7f0802d1;

  @UiThread
  public WeiZhangAddActivity_ViewBinding(WeiZhangAddActivity target) {
    // Uses the window's decor view as the root for all lookups, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiZhangAddActivity_ViewBinding(final WeiZhangAddActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised when the view is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_weizhang_add_name_change, "field 'tvWeizhangAddNameChange' and method 'onViewClicked'");
    target.tvWeizhangAddNameChange = Utils.castView(view, R.id.tv_weizhang_add_name_change, "field 'tvWeizhangAddNameChange'", TextView.class);
    view7f0802ad = view;
    // All six click listeners forward to the single onViewClicked, which branches on the view id.
    // The debouncing base filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weizhang_add_leibie_change, "field 'tvWeizhangAddLeibieChange' and method 'onViewClicked'");
    target.tvWeizhangAddLeibieChange = Utils.castView(view, R.id.tv_weizhang_add_leibie_change, "field 'tvWeizhangAddLeibieChange'", TextView.class);
    view7f0802ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weizhang_add_time_change, "field 'tvWeizhangAddTimeChange' and method 'onViewClicked'");
    target.tvWeizhangAddTimeChange = Utils.castView(view, R.id.tv_weizhang_add_time_change, "field 'tvWeizhangAddTimeChange'", TextView.class);
    view7f0802ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weizhang_add_icon_change, "field 'tvWeizhangAddIconChange' and method 'onViewClicked'");
    target.tvWeizhangAddIconChange = Utils.castView(view, R.id.tv_weizhang_add_icon_change, "field 'tvWeizhangAddIconChange'", TextView.class);
    view7f0802ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image view is only bound to its field and gets no click listener.
    target.ivWeizhangAddDetails = Utils.findRequiredViewAsType(source, R.id.iv_weizhang_add_details, "field 'ivWeizhangAddDetails'", ImageView.class);
    // Back and commit have no activity field. Only their listener is set, and the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weizhang_add_commit, "method 'onViewClicked'");
    view7f0802d1 = view;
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
    WeiZhangAddActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeizhangAddNameChange = null;
    target.tvWeizhangAddLeibieChange = null;
    target.tvWeizhangAddTimeChange = null;
    target.tvWeizhangAddIconChange = null;
    target.ivWeizhangAddDetails = null;

    // Detaching the listeners stops the views from holding a path back to the target activity.
    view7f0802ad.setOnClickListener(null);
    view7f0802ad = null;
    view7f0802ac.setOnClickListener(null);
    view7f0802ac = null;
    view7f0802ae.setOnClickListener(null);
    view7f0802ae = null;
    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
    view7f080055.setOnClickListener(null);
    view7f080055 = null;
    view7f0802d1.setOnClickListener(null);
    view7f0802d1 = null;
  }
}
