/*
 * Binds DialogPreViewBasket's recycler, submit and title fields to views looked up by id in the
 * given root, and unbind sets them back to null. A missing or wrongly typed view makes the
 * constructor throw. A second unbind throws IllegalStateException because the target was already
 * cleared.
 */
package com.prileria.lms.view.course.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class DialogPreViewBasket_ViewBinding implements Unbinder {
  private DialogPreViewBasket target;

  @UiThread
  public DialogPreViewBasket_ViewBinding(DialogPreViewBasket target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPreViewBasket target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.txt_submit = null;
    target.txt_title = null;
  }
}
