/*
 * Connects the five text fields of an AdapterRepeatLog row holder to the widgets of an inflated
 * row, and later releases them. ButterKnife.bind in the holder's constructor reaches this class.
 * The constructor fills the fields, and unbind nulls them and may run only once per instance.
 */
package com.prileria.lms.view.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class AdapterRepeatLog$ADVViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which marks the binding as released.
   */
  private AdapterRepeatLog.ADVViewHolder target;

  @UiThread
  public AdapterRepeatLog$ADVViewHolder_ViewBinding(AdapterRepeatLog.ADVViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to TextView. A missing id or a different
    // widget type fails with an exception whose message uses the field description given here.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_counter = Utils.findRequiredViewAsType(source, R.id.txt_counter, "field 'txt_counter'", TextView.class);
    target.txt_repeat_date = Utils.findRequiredViewAsType(source, R.id.txt_repeat_date, "field 'txt_repeat_date'", TextView.class);
    target.txt_repeater = Utils.findRequiredViewAsType(source, R.id.txt_repeater, "field 'txt_repeater'", TextView.class);
    target.txt_result = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txt_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRepeatLog.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind throws at the check above instead of silently
    // running again.
    this.target = null;

    target.txt_title = null;
    target.txt_counter = null;
    target.txt_repeat_date = null;
    target.txt_repeater = null;
    target.txt_result = null;
  }
}
