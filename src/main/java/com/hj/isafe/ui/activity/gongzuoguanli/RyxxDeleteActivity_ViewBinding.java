/*
 * Connects RyxxDeleteActivity's layout to its fields and sends clicks from five views to its
 * onViewClicked. The constructor looks each view up once and stores it in the target's field. For
 * each clickable view it also keeps a reference here, so that unbind can take the listener off
 * later. unbind may run only once; it nulls the target's fields and detaches every listener set
 * here.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class RyxxDeleteActivity_ViewBinding implements Unbinder {
  private RyxxDeleteActivity target;

  private View ryxxDelCommitBtnView;
  private View weihuShimingBtnView;
  private View backView;
  private View maoziguanliView;
  private View gongzhongChangeView;

  @UiThread
  public RyxxDeleteActivity_ViewBinding(RyxxDeleteActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set, as
    // it is after setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RyxxDeleteActivity_ViewBinding(final RyxxDeleteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvGongzhong = Utils.findRequiredViewAsType(source, R.id.tv_gongzhong, "field 'tvGongzhong'", TextView.class);
    target.tvMaoziname = Utils.findRequiredViewAsType(source, R.id.tv_maoziname, "field 'tvMaoziname'", TextView.class);
    target.tvShiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tvShiming'", TextView.class);
    target.tvJinchangtime = Utils.findRequiredViewAsType(source, R.id.tv_jinchangtime, "field 'tvJinchangtime'", TextView.class);
    target.tvTuichang = Utils.findRequiredViewAsType(source, R.id.tv_tuichang, "field 'tvTuichang'", TextView.class);
    // The commit button is both a field and a click source, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ryxx_del_commit_btn, "field 'ryxxDelCommitBtn' and method 'onViewClicked'");
    target.ryxxDelCommitBtn = Utils.castView(view, R.id.ryxx_del_commit_btn, "field 'ryxxDelCommitBtn'", Button.class);
    ryxxDelCommitBtnView = view;
    // DebouncingOnClickListener drops taps that come before the main thread has finished with the
    // previous one, so a quick double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weihu_shiming_btn, "field 'weihuShimingBtn' and method 'onViewClicked'");
    target.weihuShimingBtn = Utils.castView(view, R.id.weihu_shiming_btn, "field 'weihuShimingBtn'", TextView.class);
    weihuShimingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for their click have no field; the reference kept here is the only one.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maoziguanli, "method 'onViewClicked'");
    maoziguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongzhong_change, "method 'onViewClicked'");
    gongzhongChangeView = view;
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
    RyxxDeleteActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvIdcard = null;
    target.tvGongzhong = null;
    target.tvMaoziname = null;
    target.tvShiming = null;
    target.tvJinchangtime = null;
    target.tvTuichang = null;
    target.ryxxDelCommitBtn = null;
    target.weihuShimingBtn = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    ryxxDelCommitBtnView.setOnClickListener(null);
    ryxxDelCommitBtnView = null;
    weihuShimingBtnView.setOnClickListener(null);
    weihuShimingBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    maoziguanliView.setOnClickListener(null);
    maoziguanliView = null;
    gongzhongChangeView.setOnClickListener(null);
    gongzhongChangeView = null;
  }
}
