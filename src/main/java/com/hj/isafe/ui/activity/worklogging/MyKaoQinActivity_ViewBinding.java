/*
 * Wires the two clickable views of MyKaoQinActivity to its handlers and removes that wiring later.
 * The constructor looks up each required view under the source view, keeps it in a field and
 * installs a DebouncingOnClickListener that forwards to the activity. unbind clears the target,
 * removes both listeners and drops the view references, and may succeed only once.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class MyKaoQinActivity_ViewBinding implements Unbinder {
  private MyKaoQinActivity target;

  private View view2131230805;

  private View view2131231159;

  @UiThread
  public MyKaoQinActivity_ViewBinding(MyKaoQinActivity target) {
    // The one-argument form searches the activity's decor view, so any view in its window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKaoQinActivity_ViewBinding(final MyKaoQinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_kaoqin_yueli_btn, "method 'onMyKaoqinYueliBtnClicked'");
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyKaoqinYueliBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
  }
}
