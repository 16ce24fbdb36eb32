/*
 * Binds DialogSetCustomeCredit's submit button and credit input to views found by id in the given
 * root, and sets them back to null in unbind. The constructor throws if either view is missing or
 * of another type. unbind may run only once, since it clears target first.
 */
package com.prileria.lms.view.course.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class DialogSetCustomeCredit_ViewBinding implements Unbinder {
  private DialogSetCustomeCredit target;

  @UiThread
  public DialogSetCustomeCredit_ViewBinding(DialogSetCustomeCredit target, View source) {
    this.target = target;

    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.edt_credit = Utils.findRequiredViewAsType(source, R.id.edt_credit, "field 'edt_credit'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogSetCustomeCredit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_submit = null;
    target.edt_credit = null;
  }
}
