/*
 * Assigns DialogPay's detail, submit and cancel views from its layout and sets them back to null
 * on unbind. One instance covers one bind and unbind cycle.
 */
package com.prileria.lms.view.shop.dialog;

import android.support.annotation.UiThread;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

/**
 * Butter Knife binder for DialogPay's views.
 */
public class DialogPay_ViewBinding implements Unbinder {
  private DialogPay target;

  @UiThread
  public DialogPay_ViewBinding(DialogPay target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a mismatched view type raises an exception
    // naming the field.
    target.txt_detail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txt_detail'", TextView.class);
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws.
    this.target = null;

    target.txt_detail = null;
    target.txt_submit = null;
    target.txt_cancel = null;
  }
}
