/*
 * ButterKnife binding for ClassMessageActivity. The constructor looks up the name label, message
 * list and input box under the given root view and writes them into the activity's fields. It then
 * gives each of the four buttons a click listener that passes the clicked view to onViewClicked.
 * Each button is also kept in its own field so that unbind can detach its listener; unbind clears
 * the activity's fields and may run only once.
 */
package com.hj.isafe.ui.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class ClassMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private ClassMessageActivity target;

  /**
   * Holds the back view so unbind can remove its listener; the three fields below do the same for
   * the menu, voice and send buttons.
   */
  private View view7f090042;

  private View view7f09008d;

  private View view7f090090;

  private View view7f09008f;

  @UiThread
  public ClassMessageActivity_ViewBinding(ClassMessageActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassMessageActivity_ViewBinding(final ClassMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.classMsgNameTv = Utils.findRequiredViewAsType(source, R.id.class_msg_name_tv, "field 'classMsgNameTv'", TextView.class);
    target.classMsgRv = Utils.findRequiredViewAsType(source, R.id.class_msg_rv, "field 'classMsgRv'", RecyclerView.class);
    target.imEdit = Utils.findRequiredViewAsType(source, R.id.im_edit, "field 'imEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090042 = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_msg_menu_btn, "method 'onViewClicked'");
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_voice, "method 'onViewClicked'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_send, "method 'onViewClicked'");
    view7f09008f = view;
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
    ClassMessageActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are touched, so the binding counts as cleared even if a
    // later step fails.
    this.target = null;

    target.classMsgNameTv = null;
    target.classMsgRv = null;
    target.imEdit = null;

    view7f090042.setOnClickListener(null);
    view7f090042 = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
  }
}
