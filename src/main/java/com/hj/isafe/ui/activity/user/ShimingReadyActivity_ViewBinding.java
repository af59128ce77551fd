/*
 * Binds the single image view and routes back clicks to the activity's no-argument onViewClicked.
 * unbind detaches that listener and clears both references.
 */
package com.hj.isafe.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class ShimingReadyActivity_ViewBinding implements Unbinder {
  private ShimingReadyActivity target;

  private View view2131230805;

  @UiThread
  public ShimingReadyActivity_ViewBinding(ShimingReadyActivity target) {
    // The decor view serves as the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShimingReadyActivity_ViewBinding(final ShimingReadyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not an ImageView.
    target.activityShimingIconIv = Utils.findRequiredViewAsType(source, R.id.activity_shiming_icon_iv, "field 'activityShimingIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    // Debouncing drops repeated clicks until the main looper re-enables them, so finish is
    // requested once per tap.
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
    ShimingReadyActivity target = this.target;
    // Calling unbind a second time throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityShimingIconIv = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
