/*
 * Connects UserActivity to its layout. ButterKnife.bind finds each view by id, assigns it to the
 * matching field, and sets click listeners on the portrait, name and back views that all call
 * onViewClicked. unbind undoes this by nulling the fields and removing the listeners, and it may
 * be called only once.
 */
package com.hj.isafe.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UserActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View userIconView;

  private View userNameBtnView;

  private View backView;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // Views are looked up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the id is missing from the layout;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    userIconView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name_btn, "field 'userNameBtn' and method 'onViewClicked'");
    target.userNameBtn = Utils.castView(view, R.id.user_name_btn, "field 'userNameBtn'", TextView.class);
    userNameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userBumenTv = Utils.findRequiredViewAsType(source, R.id.user_bumen_tv, "field 'userBumenTv'", TextView.class);
    target.userXiaozuTv = Utils.findRequiredViewAsType(source, R.id.user_xiaozu_tv, "field 'userXiaozuTv'", TextView.class);
    target.userGongzhongTv = Utils.findRequiredViewAsType(source, R.id.user_gongzhong_tv, "field 'userGongzhongTv'", TextView.class);
    target.userRightTemp = Utils.findRequiredViewAsType(source, R.id.user_right_temp, "field 'userRightTemp'", ImageView.class);
    target.userQrcodeIv = Utils.findRequiredViewAsType(source, R.id.user_qrcode_iv, "field 'userQrcodeIv'", ImageView.class);
    // The back view has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    UserActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userNameBtn = null;
    target.userBumenTv = null;
    target.userXiaozuTv = null;
    target.userGongzhongTv = null;
    target.userRightTemp = null;
    target.userQrcodeIv = null;

    // Removing the listeners drops their references to the activity.
    userIconView.setOnClickListener(null);
    userIconView = null;
    userNameBtnView.setOnClickListener(null);
    userNameBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
