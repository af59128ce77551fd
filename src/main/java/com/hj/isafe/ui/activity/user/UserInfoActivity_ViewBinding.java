/*
 * Binds the user info screen's views to fields on the activity and sends every click to its single
 * onViewClicked handler. The constructor looks up each view by id under a root view and stores it
 * on the target. For each clickable view it also attaches a debouncing listener and keeps the view
 * in a field of its own. unbind reverses this once: it clears the target's fields and detaches
 * every listener, so it must follow construction and cannot run twice.
 */
package com.hj.isafe.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind, which treats null
   * here as a second call and rejects it.
   */
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field for this view is
   * cleared separately.
   */
  private View userinfoIconView;

  private View userinfoMsgBtnView;

  private View backView;

  private View userinfoLbsBtnView;

  private View userinfoSosBtnView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the id is absent under source;
    // the same view then serves as both field and click target.
    view = Utils.findRequiredView(source, R.id.userinfo_icon, "field 'userinfoIcon' and method 'onViewClicked'");
    target.userinfoIcon = Utils.castView(view, R.id.userinfo_icon, "field 'userinfoIcon'", CircleImageView.class);
    userinfoIconView = view;
    // Debouncing drops a click that arrives before the previous one has been processed, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userinfoNameTv = Utils.findRequiredViewAsType(source, R.id.userinfo_name_tv, "field 'userinfoNameTv'", TextView.class);
    target.userinfoClassTv = Utils.findRequiredViewAsType(source, R.id.userinfo_class_tv, "field 'userinfoClassTv'", TextView.class);
    target.userinfoOfTaskTv = Utils.findRequiredViewAsType(source, R.id.userinfo_of_task_tv, "field 'userinfoOfTaskTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_msg_btn, "field 'userinfoMsgBtn' and method 'onViewClicked'");
    target.userinfoMsgBtn = Utils.castView(view, R.id.userinfo_msg_btn, "field 'userinfoMsgBtn'", TextView.class);
    userinfoMsgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Bound for its click only: the activity has no field for it, so this binding alone holds the
    // view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_lbs_btn, "method 'onViewClicked'");
    userinfoLbsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_sos_btn, "method 'onViewClicked'");
    userinfoSosBtnView = view;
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
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userinfoIcon = null;
    target.userinfoNameTv = null;
    target.userinfoClassTv = null;
    target.userinfoOfTaskTv = null;
    target.userinfoMsgBtn = null;
    target.rv = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity, so these
    // views no longer keep it reachable.
    userinfoIconView.setOnClickListener(null);
    userinfoIconView = null;
    userinfoMsgBtnView.setOnClickListener(null);
    userinfoMsgBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    userinfoLbsBtnView.setOnClickListener(null);
    userinfoLbsBtnView = null;
    userinfoSosBtnView.setOnClickListener(null);
    userinfoSosBtnView = null;
  }
}
