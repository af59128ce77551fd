/*
 * Connects RenYuanLuRuActivity's annotated fields to views in its layout and routes their clicks
 * to its handlers. The constructor looks up each view by id and assigns it to the activity. It
 * keeps each clickable view in its own field, and unbind later uses these to detach listeners and
 * clear the activity's references. Six views call onViewClicked(View), and the QR button calls the
 * no-argument overload.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class RenYuanLuRuActivity_ViewBinding implements Unbinder {
  private RenYuanLuRuActivity target;

  /**
   * Clickable views are held here only so that unbind can remove their listeners.
   */
  private View luruGongzongTvView;

  private View ryluMaoziBtnView;

  private View backView;

  private View lishixiaozuBtnView;

  private View commitView;

  private View luruTimeBtnView;

  private View qrcodeBtnView;

  @UiThread
  public RenYuanLuRuActivity_ViewBinding(RenYuanLuRuActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenYuanLuRuActivity_ViewBinding(final RenYuanLuRuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.editNameInput = Utils.findRequiredViewAsType(source, R.id.edit_name_input, "field 'editNameInput'", EditText.class);
    target.editPhoneInput = Utils.findRequiredViewAsType(source, R.id.edit_phone_input, "field 'editPhoneInput'", EditText.class);
    target.editIdcardInput = Utils.findRequiredViewAsType(source, R.id.edit_idcard_input, "field 'editIdcardInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.luru_gongzong_tv, "field 'luruGongzongTv' and method 'onViewClicked'");
    target.luruGongzongTv = Utils.castView(view, R.id.luru_gongzong_tv, "field 'luruGongzongTv'", TextView.class);
    luruGongzongTvView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap on
    // commit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's switch on the view id decides what the click does.
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.luruTimeTv = Utils.findRequiredViewAsType(source, R.id.luru_time_tv, "field 'luruTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rylu_maozi_btn, "field 'ryluMaoziBtn' and method 'onViewClicked'");
    target.ryluMaoziBtn = Utils.castView(view, R.id.rylu_maozi_btn, "field 'ryluMaoziBtn'", TextView.class);
    ryluMaoziBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.luru_lishixiaozu_btn, "method 'onViewClicked'");
    lishixiaozuBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.luru_time_btn, "method 'onViewClicked'");
    luruTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.luru_qrcode_btn, "method 'onViewClicked'");
    qrcodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The QR button uses the overload with no parameters, which starts the permission request.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenYuanLuRuActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.editNameInput = null;
    target.editPhoneInput = null;
    target.editIdcardInput = null;
    target.luruGongzongTv = null;
    target.titleName = null;
    target.luruTimeTv = null;
    target.ryluMaoziBtn = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    luruGongzongTvView.setOnClickListener(null);
    luruGongzongTvView = null;
    ryluMaoziBtnView.setOnClickListener(null);
    ryluMaoziBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    lishixiaozuBtnView.setOnClickListener(null);
    lishixiaozuBtnView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    luruTimeBtnView.setOnClickListener(null);
    luruTimeBtnView = null;
    qrcodeBtnView.setOnClickListener(null);
    qrcodeBtnView = null;
  }
}
