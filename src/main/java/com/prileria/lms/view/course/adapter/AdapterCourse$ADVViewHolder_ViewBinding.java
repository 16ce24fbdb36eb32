/*
 * Binds the eight views of AdapterCourse.ADVViewHolder (an image, six text views and a
 * LabelTextView) from the row layout by id, and nulls them all on unbind so the holder keeps no
 * view references afterwards.
 */
package com.prileria.lms.view.course.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;
import com.lid.lib.LabelTextView;

public class AdapterCourse$ADVViewHolder_ViewBinding implements Unbinder {
  private AdapterCourse.ADVViewHolder target;

  @UiThread
  public AdapterCourse$ADVViewHolder_ViewBinding(AdapterCourse.ADVViewHolder target, View source) {
    this.target = target;

    // Each call throws when its id is missing from source or the view has another type, so the
    // bound layout must supply all eight ids with these types.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_discount_price = Utils.findRequiredViewAsType(source, R.id.txt_discount_price, "field 'txt_discount_price'", TextView.class);
    target.txt_publisher = Utils.findRequiredViewAsType(source, R.id.txt_publisher, "field 'txt_publisher'", TextView.class);
    target.txt_hours = Utils.findRequiredViewAsType(source, R.id.txt_hours, "field 'txt_hours'", TextView.class);
    target.txt_add_basket = Utils.findRequiredViewAsType(source, R.id.txt_add_basket, "field 'txt_add_basket'", TextView.class);
    target.label_capacity = Utils.findRequiredViewAsType(source, R.id.label_capacity, "field 'label_capacity'", LabelTextView.class);
  }

  @Override
  public void unbind() {
    AdapterCourse.ADVViewHolder target = this.target;
    // Unbinding twice fails here, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.txt_title = null;
    target.txt_price = null;
    target.txt_discount_price = null;
    target.txt_publisher = null;
    target.txt_hours = null;
    target.txt_add_basket = null;
    target.label_capacity = null;
  }
}
