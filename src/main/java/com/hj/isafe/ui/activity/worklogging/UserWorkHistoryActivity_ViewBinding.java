/*
 * Injects the SlidingTabLayout and ViewPager fields of UserWorkHistoryActivity and hooks its back
 * view to onViewClicked. The two fields use typed lookups that throw when an id is absent or the
 * view has another type. The back view is kept only so unbind can remove its listener. unbind
 * nulls both activity fields and the listener, and throws on a second call.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hj.isafe.R;

public class UserWorkHistoryActivity_ViewBinding implements Unbinder {
  private UserWorkHistoryActivity target;

  private View view2131230805;

  @UiThread
  public UserWorkHistoryActivity_ViewBinding(UserWorkHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWorkHistoryActivity_ViewBinding(final UserWorkHistoryActivity target, View source) {
    this.target = target;

    View view;
    // These fields must be set before the activity's initView reads them, which is why onCreate
    // calls ButterKnife.bind first.
    target.workHisSlidingTab = Utils.findRequiredViewAsType(source, R.id.work_his_sliding_tab, "field 'workHisSlidingTab'", SlidingTabLayout.class);
    target.workHisViewpager = Utils.findRequiredViewAsType(source, R.id.work_his_viewpager, "field 'workHisViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWorkHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workHisSlidingTab = null;
    target.workHisViewpager = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
