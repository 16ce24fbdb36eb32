/*
 * Assigns DialogMustDeleted's list and its two text views from the inflated layout and sets them
 * back to null on unbind. One instance covers one cycle.
 */
package com.prileria.lms.view.shop.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

/**
 * Butter Knife binder for DialogMustDeleted's views.
 */
public class DialogMustDeleted_ViewBinding implements Unbinder {
  private DialogMustDeleted target;

  @UiThread
  public DialogMustDeleted_ViewBinding(DialogMustDeleted target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a wrong view type fails immediately with an
    // exception that names the field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogMustDeleted target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.recycler = null;
    target.txt_submit = null;
    target.txt_title = null;
  }
}
