/*
 * Binds DialogRenYuanDelete's message TextView into its dialogTv field and routes its three
 * buttons to onViewClicked. unbind clears the field and the listeners, and it throws if it is
 * called a second time.
 */
package com.hj.isafe.ui.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class DialogRenYuanDelete_ViewBinding implements Unbinder {
  private DialogRenYuanDelete target;

  private View view2131230871;

  private View view2131230872;

  private View view2131230843;

  @UiThread
  public DialogRenYuanDelete_ViewBinding(final DialogRenYuanDelete target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if dialog_tv is missing from the source view or is not a
    // TextView.
    target.dialogTv = Utils.findRequiredViewAsType(source, R.id.dialog_tv, "field 'dialogTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_tuichangshezhi, "method 'onViewClicked'");
    view2131230871 = view;
    // Each button gets its own debouncing listener, and all three call the same onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tuichangshezhi_delete, "method 'onViewClicked'");
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'onViewClicked'");
    view2131230843 = view;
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
    // The target is copied to a local before the field is cleared, so its dialogTv can still be
    // reset below.
    DialogRenYuanDelete target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTv = null;

    // Detaching the listeners releases their hold on the dialog object.
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
  }
}
