/*
 * Wires the activity's four bound views and its click handler. The constructor finds each required
 * view by id, assigns the fields, and gives the clickable views debouncing listeners that all
 * route to onViewClicked(View). Every clickable view is kept in a field so unbind can detach its
 * listener and null the references.
 */
package com.hj.isafe.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class ShimingActivity_ViewBinding implements Unbinder {
  private ShimingActivity target;

  /**
   * Views whose listeners are kept so unbind can clear them; the icon and commit views are also
   * assigned to target fields.
   */
  private View view2131230784;

  private View view2131230845;

  private View view2131230805;

  private View view2131230783;

  @UiThread
  public ShimingActivity_ViewBinding(ShimingActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShimingActivity_ViewBinding(final ShimingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the given text to name the field and
    // method; castView also checks the view's type.
    view = Utils.findRequiredView(source, R.id.activity_shiming_icon_iv, "field 'activityShimingIconIv' and method 'onViewClicked'");
    target.activityShimingIconIv = Utils.castView(view, R.id.activity_shiming_icon_iv, "field 'activityShimingIconIv'", ImageView.class);
    view2131230784 = view;
    // A debouncing listener drops further clicks until the main looper re-enables clicks, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityShimingName = Utils.findRequiredViewAsType(source, R.id.activity_shiming_name, "field 'activityShimingName'", TextView.class);
    target.activityShimingCardTv = Utils.findRequiredViewAsType(source, R.id.activity_shiming_card_tv, "field 'activityShimingCardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shiming_commit_btn, "method 'onViewClicked'");
    view2131230783 = view;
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
    ShimingActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityShimingIconIv = null;
    target.activityShimingName = null;
    target.activityShimingCardTv = null;
    target.commit = null;

    // Listeners are removed so the views no longer hold the activity through these handlers.
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}
