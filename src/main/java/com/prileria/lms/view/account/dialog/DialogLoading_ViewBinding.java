/*
 * Binds DialogLoading's progress_loading field to the view with id progress_loading and nulls it
 * on unbind. A missing or wrongly typed view makes binding throw, and a second unbind throws
 * IllegalStateException.
 */
package com.prileria.lms.view.account.dialog;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class DialogLoading_ViewBinding implements Unbinder {
  private DialogLoading target;

  public DialogLoading_ViewBinding(DialogLoading target, View source) {
    this.target = target;

    target.progress_loading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DialogLoading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_loading = null;
  }
}
