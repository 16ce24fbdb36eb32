/*
 * Connects the seven view fields of an AdapterPreView row holder to the widgets of an inflated
 * row, and later releases them. ButterKnife.bind in the holder's constructor reaches this class.
 * The constructor fills the fields, and unbind clears them and may be called only once per
 * instance.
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

public class AdapterPreView$ADVViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, so a second call is detected.
   */
  private AdapterPreView.ADVViewHolder target;

  @UiThread
  public AdapterPreView$ADVViewHolder_ViewBinding(AdapterPreView.ADVViewHolder target,
      View source) {
    this.target = target;

    // Each call looks up the view by id and casts it. A missing id or a wrong widget type fails
    // with an exception whose message uses the field description given here.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_discount_price = Utils.findRequiredViewAsType(source, R.id.txt_discount_price, "field 'txt_discount_price'", TextView.class);
    target.txt_publisher = Utils.findRequiredViewAsType(source, R.id.txt_publisher, "field 'txt_publisher'", TextView.class);
    target.txt_hours = Utils.findRequiredViewAsType(source, R.id.txt_hours, "field 'txt_hours'", TextView.class);
    target.txt_add_basket = Utils.findRequiredViewAsType(source, R.id.txt_add_basket, "field 'txt_add_basket'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPreView.ADVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind throws at the check above instead of running
    // again.
    this.target = null;

    // Nulling the fields keeps the holder from holding the row's views after release.
    target.avatar = null;
    target.txt_title = null;
    target.txt_price = null;
    target.txt_discount_price = null;
    target.txt_publisher = null;
    target.txt_hours = null;
    target.txt_add_basket = null;
  }
}
