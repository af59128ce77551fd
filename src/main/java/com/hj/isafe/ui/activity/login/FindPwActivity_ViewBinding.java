/*
 * Connects FindPwActivity's annotated fields and click handler to real views. The constructor
 * looks up each id under a root view, casts the view to the field's type and stores it. It gives
 * msg_code, commit and to_login a debouncing listener that forwards to onViewClicked. It keeps its
 * own references to those three views so that unbind can detach the listeners and then clear every
 * field it set.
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

public class FindPwActivity_ViewBinding implements Unbinder {
  private FindPwActivity target;

  private View msgCodeView;

  private View commitView;

  private View toLoginView;

  /**
   * With no root given, the activity window's decor view is used, so each id is searched across
   * the whole window content.
   */
  @UiThread
  public FindPwActivity_ViewBinding(FindPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwActivity_ViewBinding(final FindPwActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.registerEditPhone = Utils.findRequiredViewAsType(source, R.id.register_edit_phone, "field 'registerEditPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.msg_code, "field 'msgCode' and method 'onViewClicked'");
    target.msgCode = Utils.castView(view, R.id.msg_code, "field 'msgCode'", TextView.class);
    msgCodeView = view;
    // The debouncing listener filters out a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerEditMsgcode = Utils.findRequiredViewAsType(source, R.id.register_edit_msgcode, "field 'registerEditMsgcode'", EditText.class);
    target.registerEditPw1 = Utils.findRequiredViewAsType(source, R.id.register_edit_pw1, "field 'registerEditPw1'", EditText.class);
    target.registerEditPw2 = Utils.findRequiredViewAsType(source, R.id.register_edit_pw2, "field 'registerEditPw2'", EditText.class);
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    target.loginXieyiTv = Utils.findRequiredViewAsType(source, R.id.login_xieyi_tv, "field 'loginXieyiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login, "method 'onViewClicked'");
    toLoginView = view;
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
    FindPwActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerEditPhone = null;
    target.msgCode = null;
    target.registerEditMsgcode = null;
    target.registerEditPw1 = null;
    target.registerEditPw2 = null;
    target.loginCheck = null;
    target.loginXieyiTv = null;

    // Listeners are detached through the saved view references. commit and to_login have no
    // activity field, so these saved references are the only handles to them.
    msgCodeView.setOnClickListener(null);
    msgCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    toLoginView.setOnClickListener(null);
    toLoginView = null;
  }
}
