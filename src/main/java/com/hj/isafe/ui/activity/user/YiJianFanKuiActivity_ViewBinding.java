/*
 * Binds the feedback screen. The text fields, counter and picture view become activity fields. The
 * back, commit and picture views get debouncing click listeners. unbind clears the fields,
 * detaches the three listeners, and throws on a second call.
 */
package com.hj.isafe.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class YiJianFanKuiActivity_ViewBinding implements Unbinder {
  private YiJianFanKuiActivity target;

  /**
   * Same view as fankuiIconIv; held here so unbind can remove its listener after the activity
   * field is cleared.
   */
  private View fankuiIconView;

  private View backView;

  private View commitView;

  @UiThread
  public YiJianFanKuiActivity_ViewBinding(YiJianFanKuiActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiJianFanKuiActivity_ViewBinding(final YiJianFanKuiActivity target, View source) {
    this.target = target;

    View view;
    target.fankuiContentEdit = Utils.findRequiredViewAsType(source, R.id.fankui_content_edit, "field 'fankuiContentEdit'", EditText.class);
    target.fankuiContentNumTv = Utils.findRequiredViewAsType(source, R.id.fankui_content_num_tv, "field 'fankuiContentNumTv'", TextView.class);
    // One lookup feeds both the field and the two click methods, so a missing or wrongly typed
    // picture view fails here with this description.
    view = Utils.findRequiredView(source, R.id.fankui_icon_iv, "field 'fankuiIconIv', method 'onViewClicked', and method 'onViewClicked'");
    target.fankuiIconIv = Utils.castView(view, R.id.fankui_icon_iv, "field 'fankuiIconIv'", ImageView.class);
    fankuiIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run in order on each accepted click: first the one taking a View, which
        // opens the picker dialog for this id, then the one with no arguments.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.fankuiNameEdit = Utils.findRequiredViewAsType(source, R.id.fankui_name_edit, "field 'fankuiNameEdit'", EditText.class);
    target.fankuiPhoneEdit = Utils.findRequiredViewAsType(source, R.id.fankui_phone_edit, "field 'fankuiPhoneEdit'", EditText.class);
    // Back and commit have no fields on the activity; this binding holds their only reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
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
    YiJianFanKuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fankuiContentEdit = null;
    target.fankuiContentNumTv = null;
    target.fankuiIconIv = null;
    target.fankuiNameEdit = null;
    target.fankuiPhoneEdit = null;

    // Removing each listener drops the reference to the activity that the listener holds through
    // target.
    fankuiIconView.setOnClickListener(null);
    fankuiIconView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
