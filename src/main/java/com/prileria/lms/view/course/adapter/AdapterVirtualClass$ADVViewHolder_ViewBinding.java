/*
 * Connects the two text fields of AdapterVirtualClass's view holder to views found by id in the
 * given row, and clears them on unbind. Each lookup is required and checked to be a TextView.
 * Unbind clears the stored holder before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.prileria.lms.view.course.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class AdapterVirtualClass$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterVirtualClass.ADVViewHolder target;

  public AdapterVirtualClass$ADVViewHolder_ViewBinding(AdapterVirtualClass.ADVViewHolder target,
      View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterVirtualClass.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_time = null;
  }
}
