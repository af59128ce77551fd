/*
 * Connects LoginActivity's fields and click handler to views. Each id is looked up under a root
 * view, checked against its field type and assigned. login_commit, login_xieyi_tv,
 * login_forget_pw_tv and login_register each get a debouncing listener that forwards to
 * onViewClicked. The four clickable views are also kept here so that unbind can detach their
 * listeners after clearing the fields.
 */
package com.hj.isafe.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginCommitView;

  private View loginXieyiView;

  private View loginForgetPwView;

  private View loginRegisterView;

  /**
   * Uses the window's decor view as the root, so ids are searched across all content the activity
   * has set.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginNum = Utils.findRequiredViewAsType(source, R.id.login_num, "field 'loginNum'", EditText.class);
    target.loginPw = Utils.findRequiredViewAsType(source, R.id.login_pw, "field 'loginPw'", EditText.class);
    // One lookup serves both the loginCommit field and its click listener. castView checks the
    // type, and the quoted text names the field and method in the error raised if the view is
    // absent or of another class.
    view = Utils.findRequiredView(source, R.id.login_commit, "field 'loginCommit' and method 'onViewClicked'");
    target.loginCommit = Utils.castView(view, R.id.login_commit, "field 'loginCommit'", TextView.class);
    loginCommitView = view;
    // The debouncing listener filters out a click that follows another too closely, so a quick
    // double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_xieyi_tv, "field 'loginXieyi' and method 'onViewClicked'");
    target.loginXieyi = Utils.castView(view, R.id.login_xieyi_tv, "field 'loginXieyi'", TextView.class);
    loginXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_pw_tv, "field 'loginForgetPw' and method 'onViewClicked'");
    target.loginForgetPw = Utils.castView(view, R.id.login_forget_pw_tv, "field 'loginForgetPw'", TextView.class);
    loginForgetPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login_register has no activity field, so loginRegisterView is the only reference to it that
    // unbind can use.
    view = Utils.findRequiredView(source, R.id.login_register, "method 'onViewClicked'");
    loginRegisterView = view;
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
    LoginActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginNum = null;
    target.loginPw = null;
    target.loginCommit = null;
    target.loginCheck = null;
    target.loginXieyi = null;
    target.loginForgetPw = null;

    loginCommitView.setOnClickListener(null);
    loginCommitView = null;
    loginXieyiView.setOnClickListener(null);
    loginXieyiView = null;
    loginForgetPwView.setOnClickListener(null);
    loginForgetPwView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
  }
}
