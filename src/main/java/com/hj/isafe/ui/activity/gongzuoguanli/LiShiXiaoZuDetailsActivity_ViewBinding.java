/*
 * Connects LiShiXiaoZuDetailsActivity's list and its two header TextViews to the layout. It sends
 * clicks from the back, select-all and commit views to the one onViewClicked method, which tells
 * them apart by view id. Each view that gets a listener is kept in its own field so that unbind
 * can detach it later. The field names do not decide which view is stored; the find call just
 * before each assignment does.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class LiShiXiaoZuDetailsActivity_ViewBinding implements Unbinder {
  private LiShiXiaoZuDetailsActivity target;

  /**
   * One field for each view that has a click listener, since unbind needs the view again to clear
   * it.
   */
  private View view2131230805;

  private View view2131230845;

  private View view2131231078;

  @UiThread
  public LiShiXiaoZuDetailsActivity_ViewBinding(LiShiXiaoZuDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiShiXiaoZuDetailsActivity_ViewBinding(final LiShiXiaoZuDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type, so a layout change fails at bind time rather than on first use.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.lishixiaozuName1 = Utils.findRequiredViewAsType(source, R.id.lishixiaozu_name1, "field 'lishixiaozuName1'", TextView.class);
    target.lishixiaozuName2 = Utils.findRequiredViewAsType(source, R.id.lishixiaozu_name2, "field 'lishixiaozuName2'", TextView.class);
    // Each of the three click views gets its own listener instance, and every one forwards to the
    // same method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lishixiaozu_all, "method 'onViewClicked'");
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view2131230845 = view;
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
    // Fields are cleared first and listeners second, so the views no longer call into the activity
    // afterwards. A second call throws.
    LiShiXiaoZuDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.lishixiaozuName1 = null;
    target.lishixiaozuName2 = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
  }
}
