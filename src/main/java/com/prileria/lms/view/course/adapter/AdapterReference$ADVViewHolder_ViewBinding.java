/*
 * Connects an AdapterReference row holder's title and time fields to the inflated row's widgets,
 * and later releases them. ButterKnife.bind in the holder's constructor reaches this class, and
 * unbind may run only once.
 */
package com.prileria.lms.view.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class AdapterReference$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterReference.ADVViewHolder target;

  @UiThread
  public AdapterReference$ADVViewHolder_ViewBinding(AdapterReference.ADVViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView fails with an exception naming the field.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterReference.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes a second unbind throw at the check above.
    this.target = null;

    target.txt_title = null;
    target.txt_time = null;
  }
}
