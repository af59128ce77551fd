/*
 * Finds photoIv under a root view for PhotoActivity and sets it back to null on unbind. There are
 * no click bindings here, so unbind only clears the field and the target.
 */
package com.hj.isafe.ui.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.isafe.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // When no root is given, the window's decor view is used for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    this.target = target;

    target.photoIv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photoIv'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoIv = null;
  }
}
