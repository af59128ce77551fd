/*
 * Connects a Home1Fragment's portrait, two lists and swipe-refresh layout to views found in the
 * inflated layout, and routes portrait taps to onViewClicked. unbind undoes this once: it nulls
 * the fragment's fields and removes the click listener. A second call throws because the target is
 * already cleared.
 */
package com.hj.isafe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;
import com.hj.isafe.ui.weight.CustomRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class Home1Fragment_ViewBinding implements Unbinder {
  private Home1Fragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's own field has
   * been nulled.
   */
  private View userIconView;

  @UiThread
  public Home1Fragment_ViewBinding(final Home1Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home1_user_icon, "field 'home1UserIcon' and method 'onViewClicked'");
    target.home1UserIcon = Utils.castView(view, R.id.home1_user_icon, "field 'home1UserIcon'", CircleImageView.class);
    userIconView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.home1Rv = Utils.findRequiredViewAsType(source, R.id.home1_rv, "field 'home1Rv'", CustomRecyclerView.class);
    target.home1Rv2 = Utils.findRequiredViewAsType(source, R.id.home1_rv2, "field 'home1Rv2'", CustomRecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home1UserIcon = null;
    target.home1Rv = null;
    target.home1Rv2 = null;
    target.sr = null;

    // Removed after the fields are nulled, so a later tap can no longer call into the released
    // fragment.
    userIconView.setOnClickListener(null);
    userIconView = null;
  }
}
