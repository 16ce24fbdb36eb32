/*
 * Fills DialogImage's two card fields from the inflated view by id and clears them again on
 * unbind. findRequiredViewAsType fails with an exception if an id is absent or the view has
 * another type. A second unbind throws IllegalStateException because target is nulled on the first
 * call.
 */
package com.prileria.lms.view.account.dialog;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class DialogImage_ViewBinding implements Unbinder {
  private DialogImage target;

  public DialogImage_ViewBinding(DialogImage target, View source) {
    this.target = target;

    target.crd_gallery = Utils.findRequiredViewAsType(source, R.id.crd_gallery, "field 'crd_gallery'", CardView.class);
    target.crd_camera = Utils.findRequiredViewAsType(source, R.id.crd_camera, "field 'crd_camera'", CardView.class);
  }

  @Override
  public void unbind() {
    DialogImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crd_gallery = null;
    target.crd_camera = null;
  }
}
