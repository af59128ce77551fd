/*
 * Connects the views of a PeiDuiRenyuanDetailsActivity layout to that activity's fields and sends
 * clicks on three views to its single onViewClicked handler. The constructor finds each view by
 * resource id under the given root and casts it to the field's type. It keeps the clickable views
 * so that unbind can later remove their listeners. unbind clears every field it set and may run
 * only once.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeiDuiRenyuanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private PeiDuiRenyuanDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View peiduiReBtnView;

  private View backView;

  private View peiduiJiecuBtnView;

  @UiThread
  public PeiDuiRenyuanDetailsActivity_ViewBinding(PeiDuiRenyuanDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeiDuiRenyuanDetailsActivity_ViewBinding(final PeiDuiRenyuanDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, this throws, and the message includes the
    // quoted field description.
    target.peiduiRv = Utils.findRequiredViewAsType(source, R.id.peidui_rv, "field 'peiduiRv'", RecyclerView.class);
    target.maoziName = Utils.findRequiredViewAsType(source, R.id.maozi_name, "field 'maoziName'", TextView.class);
    target.maoziTime = Utils.findRequiredViewAsType(source, R.id.maozi_time, "field 'maoziTime'", TextView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", TextView.class);
    target.peiduiTemp1 = Utils.findRequiredViewAsType(source, R.id.peidui_temp1, "field 'peiduiTemp1'", TextView.class);
    target.peiduiTemp2 = Utils.findRequiredViewAsType(source, R.id.peidui_temp2, "field 'peiduiTemp2'", RelativeLayout.class);
    // Bound as a plain View, so no cast is applied.
    target.peiduiTemp3 = Utils.findRequiredView(source, R.id.peidui_temp3, "field 'peiduiTemp3'");
    // This view is both a field and a click source, so it is looked up once with a combined
    // description and then cast.
    view = Utils.findRequiredView(source, R.id.peidui_re_btn, "field 'peiduiReBtn' and method 'onViewClicked'");
    target.peiduiReBtn = Utils.castView(view, R.id.peidui_re_btn, "field 'peiduiReBtn'", TextView.class);
    peiduiReBtnView = view;
    // The debouncing listener ignores repeated clicks in quick succession. It passes the clicked
    // view on so onViewClicked can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peidui_jiecu_btn, "method 'onViewClicked'");
    peiduiJiecuBtnView = view;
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
    PeiDuiRenyuanDetailsActivity target = this.target;
    // A second unbind call fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peiduiRv = null;
    target.maoziName = null;
    target.maoziTime = null;
    target.headIcon = null;
    target.name = null;
    target.group = null;
    target.peiduiTemp1 = null;
    target.peiduiTemp2 = null;
    target.peiduiTemp3 = null;
    target.peiduiReBtn = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    peiduiReBtnView.setOnClickListener(null);
    peiduiReBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    peiduiJiecuBtnView.setOnClickListener(null);
    peiduiJiecuBtnView = null;
  }
}
