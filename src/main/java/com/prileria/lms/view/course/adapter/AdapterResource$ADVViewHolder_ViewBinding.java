/*
 * Connects an AdapterResource row holder's icon, title, time and size fields to the inflated row's
 * widgets, and later releases them. ButterKnife.bind in the holder's constructor reaches this
 * class. The constructor fills the four fields, and unbind nulls them and may run only once.
 */
package com.prileria.lms.view.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class AdapterResource$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterResource.ADVViewHolder target;

  @UiThread
  public AdapterResource$ADVViewHolder_ViewBinding(AdapterResource.ADVViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it. A missing id or a wrong widget type fails
    // with an exception whose message names the field.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_capacity = Utils.findRequiredViewAsType(source, R.id.txt_capacity, "field 'txt_capacity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterResource.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes a later unbind throw at the check above.
    this.target = null;

    target.img_avatar = null;
    target.txt_title = null;
    target.txt_time = null;
    target.txt_capacity = null;
  }
}
