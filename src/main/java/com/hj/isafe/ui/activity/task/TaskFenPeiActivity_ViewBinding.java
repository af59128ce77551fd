/*
 * Connects TaskFenPeiActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and assigns it to the activity, and gives the commit and
 * back views click listeners that forward to onViewClicked. unbind reverses this once, clearing
 * the fields and removing those listeners.
 */
package com.hj.isafe.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class TaskFenPeiActivity_ViewBinding implements Unbinder {
  private TaskFenPeiActivity target;

  /**
   * Back button, kept so unbind can remove its listener.
   */
  private View view2131230805;

  /**
   * Commit button, kept for the same reason.
   */
  private View view2131231322;

  @UiThread
  public TaskFenPeiActivity_ViewBinding(TaskFenPeiActivity target) {
    // Given only the activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskFenPeiActivity_ViewBinding(final TaskFenPeiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a mismatched layout fails here.
    target.taskContnet = Utils.findRequiredViewAsType(source, R.id.task_contnet, "field 'taskContnet'", TextView.class);
    target.taskTimeTv = Utils.findRequiredViewAsType(source, R.id.task_time_tv, "field 'taskTimeTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.task_fenpei_commit, "field 'taskFenpeiCommit' and method 'onViewClicked'");
    target.taskFenpeiCommit = Utils.castView(view, R.id.task_fenpei_commit, "field 'taskFenpeiCommit'", TextView.class);
    view2131231322 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230805 = view;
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
    TaskFenPeiActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskContnet = null;
    target.taskTimeTv = null;
    target.rv = null;
    target.taskFenpeiCommit = null;
    target.taskNameTv = null;

    // Removing the listeners stops the views from reaching the activity through this binding.
    view2131231322.setOnClickListener(null);
    view2131231322 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
