/*
 * Attaches TaskInfoActivity's six annotated view fields and its click handlers to the layout. The
 * constructor looks up each view by id and assigns it, and gives the commit and back views
 * listeners that forward to the matching onViewClicked overloads. unbind removes those listeners
 * and clears the fields, and works only once.
 */
package com.hj.isafe.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class TaskInfoActivity_ViewBinding implements Unbinder {
  private TaskInfoActivity target;

  /**
   * Commit button, kept so unbind can remove its listener.
   */
  private View view2131231323;

  /**
   * Back button, kept for the same reason.
   */
  private View view2131230805;

  @UiThread
  public TaskInfoActivity_ViewBinding(TaskInfoActivity target) {
    // Given only the activity, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskInfoActivity_ViewBinding(final TaskInfoActivity target, View source) {
    this.target = target;

    View view;
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskNameTv'", TextView.class);
    target.taskTimeTv = Utils.findRequiredViewAsType(source, R.id.task_time_tv, "field 'taskTimeTv'", TextView.class);
    target.taskStatusTv = Utils.findRequiredViewAsType(source, R.id.task_status_tv, "field 'taskStatusTv'", TextView.class);
    target.taskContentTv = Utils.findRequiredViewAsType(source, R.id.task_content_tv, "field 'taskContentTv'", TextView.class);
    // A missing view, or one that is not a TextView, stops binding with an IllegalStateException
    // that names the field.
    view = Utils.findRequiredView(source, R.id.task_info_commit, "field 'taskInfoCommit' and method 'onViewClicked'");
    target.taskInfoCommit = Utils.castView(view, R.id.task_info_commit, "field 'taskInfoCommit'", TextView.class);
    view2131231323 = view;
    // Commit clicks pass through a debouncing listener to onViewClicked(View), which opens the
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskStatusYanshiTv = Utils.findRequiredViewAsType(source, R.id.task_status_yanshi_tv, "field 'taskStatusYanshiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked' and method 'onViewClicked'");
    view2131230805 = view;
    // Back runs the no-argument handler first and then the View handler; both call finish on the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskInfoActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskNameTv = null;
    target.taskTimeTv = null;
    target.taskStatusTv = null;
    target.taskContentTv = null;
    target.taskInfoCommit = null;
    target.taskStatusYanshiTv = null;

    // Dropping the listeners stops the views from reaching the activity through this binding after
    // unbind.
    view2131231323.setOnClickListener(null);
    view2131231323 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
