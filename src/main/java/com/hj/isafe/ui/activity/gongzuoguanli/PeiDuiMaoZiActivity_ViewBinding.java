/*
 * Binds PeiDuiMaoZiActivity's tab layout, pager and three counters to the layout, and sends clicks
 * from the counters and the back view to onViewClicked. Each counter is both a field and a click
 * target, so it is looked up once as a plain View, stored for unbind, cast to TextView for the
 * activity field, and given a listener. unbind clears all five activity fields and detaches the
 * four listeners. A binding cannot be unbound twice.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hj.isafe.R;

public class PeiDuiMaoZiActivity_ViewBinding implements Unbinder {
  private PeiDuiMaoZiActivity target;

  /**
   * These four fields hold the views that received listeners, so unbind can detach them. Only the
   * counters also have activity fields.
   */
  private View view2131231195;

  private View view2131231196;

  private View view2131231197;

  private View view2131230805;

  @UiThread
  public PeiDuiMaoZiActivity_ViewBinding(PeiDuiMaoZiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeiDuiMaoZiActivity_ViewBinding(final PeiDuiMaoZiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is of a different type, so the tab layout and pager are
    // both guaranteed non-null after binding.
    target.maoziSlidingTab = Utils.findRequiredViewAsType(source, R.id.maozi_sliding_tab, "field 'maoziSlidingTab'", SlidingTabLayout.class);
    target.maoziViewpager = Utils.findRequiredViewAsType(source, R.id.maozi_viewpager, "field 'maoziViewpager'", ViewPager.class);
    // A single lookup serves both the field and the listener. castView throws if the view found is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.peidui_tv1, "field 'peiduiTv1' and method 'onViewClicked'");
    target.peiduiTv1 = Utils.castView(view, R.id.peidui_tv1, "field 'peiduiTv1'", TextView.class);
    view2131231195 = view;
    // The listener forwards the clicked view itself, and onViewClicked tells the counters apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peidui_tv2, "field 'peiduiTv2' and method 'onViewClicked'");
    target.peiduiTv2 = Utils.castView(view, R.id.peidui_tv2, "field 'peiduiTv2'", TextView.class);
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peidui_tv3, "field 'peiduiTv3' and method 'onViewClicked'");
    target.peiduiTv3 = Utils.castView(view, R.id.peidui_tv3, "field 'peiduiTv3'", TextView.class);
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a listener and no activity field, because the activity never touches
    // it directly.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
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
    // The target is copied to a local before it is nulled, so the activity's fields can still be
    // cleared through it.
    PeiDuiMaoZiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maoziSlidingTab = null;
    target.maoziViewpager = null;
    target.peiduiTv1 = null;
    target.peiduiTv2 = null;
    target.peiduiTv3 = null;

    // Listeners are removed from the stored views, so a later tap on a counter does not reach the
    // activity.
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
