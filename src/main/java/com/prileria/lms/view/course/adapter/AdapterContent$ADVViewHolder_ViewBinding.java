/*
 * Binds the two text fields of AdapterContent.ADVViewHolder to views found by id in the row
 * layout, and clears them again on unbind.
 */
package com.prileria.lms.view.course.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class AdapterContent$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterContent.ADVViewHolder target;

  @UiThread
  public AdapterContent$ADVViewHolder_ViewBinding(AdapterContent.ADVViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view is not a TextView, so the
    // bound layout must contain both ids.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterContent.ADVViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_time = null;
  }
}
