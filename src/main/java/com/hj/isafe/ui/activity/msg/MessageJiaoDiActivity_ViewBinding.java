/*
 * ButterKnife binding for MessageJiaoDiActivity. The constructor looks up the list and title views
 * under the given root, writes them into the activity, then makes the back view call the
 * activity's onViewClicked, which takes no arguments. unbind clears those two fields and the back
 * listener, and it throws if called a second time.
 */
package com.hj.isafe.ui.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class MessageJiaoDiActivity_ViewBinding implements Unbinder {
  private MessageJiaoDiActivity target;

  /**
   * Kept only so that unbind can remove the back view's listener.
   */
  private View view7f090042;

  @UiThread
  public MessageJiaoDiActivity_ViewBinding(MessageJiaoDiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageJiaoDiActivity_ViewBinding(final MessageJiaoDiActivity target, View source) {
    this.target = target;

    View view;
    target.classMsgRv = Utils.findRequiredViewAsType(source, R.id.class_msg_rv, "field 'classMsgRv'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped, because the target handler takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageJiaoDiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classMsgRv = null;
    target.title = null;

    // With the listener removed, the back view can no longer call into the activity once its
    // fields are cleared.
    view7f090042.setOnClickListener(null);
    view7f090042 = null;
  }
}
