/*
 * Routes CameraAlbumDialog's take-photo, album and cancel buttons to its onViewClicked method. It
 * keeps each button so that unbind can detach the listeners. The constructor fails if any of the
 * three ids is missing from the source view, and unbind may run only once.
 */
package com.hj.isafe.ui.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class CameraAlbumDialog_ViewBinding implements Unbinder {
  private CameraAlbumDialog target;

  private View view2131231210;

  private View view2131231208;

  private View view2131231209;

  @UiThread
  public CameraAlbumDialog_ViewBinding(final CameraAlbumDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pop_upload_takephoto_btn, "method 'onViewClicked'");
    view2131231210 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the next frame, so a
    // fast double tap does not start two permission requests or two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_upload_album_btn, "method 'onViewClicked'");
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_upload_cancel_btn, "method 'onViewClicked'");
    view2131231209 = view;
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
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the dialog object.
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
  }
}
