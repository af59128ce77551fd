/*
 * Fills the back and rv fields of MyKaoQinYueLiActivity from the source view and makes a click on
 * back call its no-argument onViewClicked. The back view is looked up once, then injected as a
 * TextView and given a debouncing listener. unbind nulls the activity's fields, removes the
 * listener and throws if called again.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class MyKaoQinYueLiActivity_ViewBinding implements Unbinder {
  private MyKaoQinYueLiActivity target;

  private View view2131230805;

  @UiThread
  public MyKaoQinYueLiActivity_ViewBinding(MyKaoQinYueLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKaoQinYueLiActivity_ViewBinding(final MyKaoQinYueLiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws when the view found for R.id.back has a type other than TextView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is held in a local so its fields can still be cleared after this.target is set
    // to null.
    MyKaoQinYueLiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rv = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
