/*
 * Binds the name-edit screen. The edit field and a text view become fields on the activity. The
 * back and confirm buttons get debouncing listeners that both call onViewClicked, which tells them
 * apart by id. unbind clears the two fields, detaches both listeners, and throws if called a
 * second time.
 */
package com.hj.isafe.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class UserInfoChangeActivity_ViewBinding implements Unbinder {
  private UserInfoChangeActivity target;

  private View backView;

  private View userInfoChangeBtnView;

  @UiThread
  public UserInfoChangeActivity_ViewBinding(UserInfoChangeActivity target) {
    // Searches from the decor view, so it is valid only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoChangeActivity_ViewBinding(final UserInfoChangeActivity target, View source) {
    this.target = target;

    View view;
    target.userInfoChangeEdit = Utils.findRequiredViewAsType(source, R.id.user_info_change_edit, "field 'userInfoChangeEdit'", EditText.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // Back and confirm have no activity fields; the binding holds these views only to detach their
    // listeners later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_change_btn, "method 'onViewClicked'");
    userInfoChangeBtnView = view;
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
    UserInfoChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding spent before any field is nulled.
    this.target = null;

    target.userInfoChangeEdit = null;
    target.nameTv = null;

    backView.setOnClickListener(null);
    backView = null;
    userInfoChangeBtnView.setOnClickListener(null);
    userInfoChangeBtnView = null;
  }
}
