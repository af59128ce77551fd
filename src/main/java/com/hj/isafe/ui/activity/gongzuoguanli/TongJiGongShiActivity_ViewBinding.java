/*
 * Binds TongJiGongShiActivity's RecyclerView field and routes clicks on its back and delete views
 * to onViewClicked; unbind clears the field and both listeners and may run only once.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class TongJiGongShiActivity_ViewBinding implements Unbinder {
  private TongJiGongShiActivity target;

  private View backView;
  private View gstkDeleteView;

  @UiThread
  public TongJiGongShiActivity_ViewBinding(TongJiGongShiActivity target) {
    // Looks views up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongJiGongShiActivity_ViewBinding(final TongJiGongShiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rv is missing from the layout or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete view has no field, so this reference is the only one kept, for unbind to detach.
    view = Utils.findRequiredView(source, R.id.gstk_delete_tv, "method 'onViewClicked'");
    gstkDeleteView = view;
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
    TongJiGongShiActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    backView.setOnClickListener(null);
    backView = null;
    gstkDeleteView.setOnClickListener(null);
    gstkDeleteView = null;
  }
}
