/*
 * ButterKnife binding for ClassMessageSoloActivity. The constructor finds each view by id under
 * the given root, stores eight of them in the activity's fields and wires five of them to the
 * activity's onViewClicked. The icon, more, send and voice buttons are both stored and made
 * clickable. The voice-button label is only stored, and back is only made clickable. Every
 * clickable view is also held here so that unbind can remove its listener; unbind then nulls the
 * activity's fields and may be called only once.
 */
package com.hj.isafe.ui.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class ClassMessageSoloActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a repeated unbind is detected.
   */
  private ClassMessageSoloActivity target;

  /**
   * Holds the im_icon_btn view only so that unbind can detach its listener; the next four fields
   * do the same for im_more, im_send, im_voice and back.
   */
  private View view7f090091;

  private View view7f090094;

  private View view7f090095;

  private View view7f090096;

  private View view7f090042;

  @UiThread
  public ClassMessageSoloActivity_ViewBinding(ClassMessageSoloActivity target) {
    // Binds against the decor view, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassMessageSoloActivity_ViewBinding(final ClassMessageSoloActivity target,
      View source) {
    this.target = target;

    View view;
    target.classMsgNameTv = Utils.findRequiredViewAsType(source, R.id.class_msg_name_tv, "field 'classMsgNameTv'", TextView.class);
    target.classMsgRv = Utils.findRequiredViewAsType(source, R.id.class_msg_rv, "field 'classMsgRv'", RecyclerView.class);
    target.imEdit = Utils.findRequiredViewAsType(source, R.id.im_edit, "field 'imEdit'", EditText.class);
    // The view is fetched untyped so that the same object can be cast into the field and also
    // given the listener; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.im_icon_btn, "field 'imIconBtn' and method 'onViewClicked'");
    target.imIconBtn = Utils.castView(view, R.id.im_icon_btn, "field 'imIconBtn'", TextView.class);
    view7f090091 = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_more, "field 'imMore' and method 'onViewClicked'");
    // im_more and im_voice are cast to ImageView, while the icon and send buttons are cast to
    // TextView.
    target.imMore = Utils.castView(view, R.id.im_more, "field 'imMore'", ImageView.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_send, "field 'imSend' and method 'onViewClicked'");
    target.imSend = Utils.castView(view, R.id.im_send, "field 'imSend'", TextView.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_voice, "field 'imVoice' and method 'onViewClicked'");
    target.imVoice = Utils.castView(view, R.id.im_voice, "field 'imVoice'", ImageView.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // im_voice_btn gets no listener here, so taps on it do not reach onViewClicked through this
    // binding.
    target.imVoiceBtn = Utils.findRequiredViewAsType(source, R.id.im_voice_btn, "field 'imVoiceBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090042 = view;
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
    ClassMessageSoloActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classMsgNameTv = null;
    target.classMsgRv = null;
    target.imEdit = null;
    target.imIconBtn = null;
    target.imMore = null;
    target.imSend = null;
    target.imVoice = null;
    target.imVoiceBtn = null;

    // Each listener is removed and its reference dropped, so these views no longer call into the
    // activity after unbinding.
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090042.setOnClickListener(null);
    view7f090042 = null;
  }
}
