/*
 * Connects the view holder's fields to views in an inflated row, and later clears them. The
 * constructor looks up each required id in the given source view, checks that it is a TextView or
 * an ImageView, and stores it on the target holder. Unbind drops the holder reference first and
 * then nulls each field, so it must follow the constructor and may run only once.
 */
package com.prileria.lms.view.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class AdapterSubVirtualClass$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterSubVirtualClass.ADVViewHolder target;

  public AdapterSubVirtualClass$ADVViewHolder_ViewBinding(AdapterSubVirtualClass.ADVViewHolder target,
      View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_end_time = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txt_end_time'", TextView.class);
    target.txt_start_time = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txt_start_time'", TextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterSubVirtualClass.ADVViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_end_time = null;
    target.txt_start_time = null;
    target.txt_status = null;
    target.img_type = null;
  }
}
