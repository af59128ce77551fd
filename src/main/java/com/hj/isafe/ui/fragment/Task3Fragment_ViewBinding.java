/*
 * Connects a Task3Fragment to its inflated layout. It fills three view fields and routes clicks on
 * task3_time_btn to onViewClicked. The button is also kept in a field of its own, so unbind can
 * remove the listener after the target's fields are cleared.
 */
package com.hj.isafe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class Task3Fragment_ViewBinding implements Unbinder {
  private Task3Fragment target;

  private View task3TimeBtnView;

  @UiThread
  public Task3Fragment_ViewBinding(final Task3Fragment target, View source) {
    this.target = target;

    View view;
    target.task3TempView = Utils.findRequiredViewAsType(source, R.id.task3_temp_view, "field 'task3TempView'", LinearLayout.class);
    target.task3Rv = Utils.findRequiredViewAsType(source, R.id.task3_rv, "field 'task3Rv'", RecyclerView.class);
    // The button is looked up once as a plain View and then cast for the field, so the same
    // instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.task3_time_btn, "field 'task3TimeBtn' and method 'onViewClicked'");
    target.task3TimeBtn = Utils.castView(view, R.id.task3_time_btn, "field 'task3TimeBtn'", TextView.class);
    task3TimeBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Task3Fragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.task3TempView = null;
    target.task3Rv = null;
    target.task3TimeBtn = null;

    task3TimeBtnView.setOnClickListener(null);
    task3TimeBtnView = null;
  }
}
