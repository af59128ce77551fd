/*
 * Connects the rv, rv2, title, tvIdcard and ryhxJiaoyanBtn fields of
 * RenYuanHuaXiangDetailsActivity. Clicks on four views go to its single onViewClicked handler,
 * which tells them apart by id. The clickable views are kept so that unbind can remove their
 * listeners after clearing the fields. unbind may run only once.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;
import com.hj.isafe.ui.weight.CustomRecyclerView;

public class RenYuanHuaXiangDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null as the already-cleared marker.
   */
  private RenYuanHuaXiangDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View ryhxJiaoyanBtnView;

  private View backView;

  private View renyuanhuaxiangBtn1View;

  private View renyuanhuaxiangBtn2View;

  @UiThread
  public RenYuanHuaXiangDetailsActivity_ViewBinding(RenYuanHuaXiangDetailsActivity target) {
    // Uses the decor view, so ids anywhere in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenYuanHuaXiangDetailsActivity_ViewBinding(final RenYuanHuaXiangDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing or not a CustomRecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomRecyclerView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", CustomRecyclerView.class);
    // The check button is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ryhx_jiaoyan_btn, "field 'ryhxJiaoyanBtn' and method 'onViewClicked'");
    target.ryhxJiaoyanBtn = Utils.castView(view, R.id.ryhx_jiaoyan_btn, "field 'ryhxJiaoyanBtn'", TextView.class);
    ryhxJiaoyanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back, renyuanhuaxiang_btn1 and renyuanhuaxiang_btn2 get only listeners, with no fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renyuanhuaxiang_btn1, "method 'onViewClicked'");
    renyuanhuaxiangBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renyuanhuaxiang_btn2, "method 'onViewClicked'");
    renyuanhuaxiangBtn2View = view;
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
    RenYuanHuaXiangDetailsActivity target = this.target;
    // Fails on a second call before changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvIdcard = null;
    target.title = null;
    target.rv2 = null;
    target.ryhxJiaoyanBtn = null;

    // Listeners are removed so the views no longer reference the activity through them.
    ryhxJiaoyanBtnView.setOnClickListener(null);
    ryhxJiaoyanBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    renyuanhuaxiangBtn1View.setOnClickListener(null);
    renyuanhuaxiangBtn1View = null;
    renyuanhuaxiangBtn2View.setOnClickListener(null);
    renyuanhuaxiangBtn2View = null;
  }
}
