/*
 * Connects UserGaoJinActivity to its layout. It finds the list and refresh views by id, assigns
 * them to the activity's fields, and routes taps on back to onViewClicked. unbind clears both
 * fields and the back listener, and it may run only once.
 */
package com.hj.isafe.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class UserGaoJinActivity_ViewBinding implements Unbinder {
  private UserGaoJinActivity target;

  private View backView;

  @UiThread
  public UserGaoJinActivity_ViewBinding(UserGaoJinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGaoJinActivity_ViewBinding(final UserGaoJinActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is missing or the view has the
    // wrong type.
    target.userinfoGaojinRv = Utils.findRequiredViewAsType(source, R.id.userinfo_gaojin_rv, "field 'userinfoGaojinRv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the parameterless onViewClicked.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGaoJinActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userinfoGaojinRv = null;
    target.sr = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
