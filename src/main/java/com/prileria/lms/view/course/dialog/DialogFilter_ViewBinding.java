/*
 * Wires DialogFilter's view fields to the views of its layout, and clears them again later. The
 * constructor looks up each id in the given root view and stores the result in the matching field
 * of the target. unbind drops the target and sets every field back to null, so the dialog no
 * longer holds its views. The constructor must run before unbind, and unbind works only once.
 */
package com.prileria.lms.view.course.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class DialogFilter_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards. A repeated unbind is detected by this field being null.
   */
  private DialogFilter target;

  @UiThread
  public DialogFilter_ViewBinding(DialogFilter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view is not of the given class. The layout must therefore contain all nineteen
    // views bound here.
    target.img_filter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'img_filter'", ImageView.class);
    target.spn_departments = Utils.findRequiredViewAsType(source, R.id.spn_departments, "field 'spn_departments'", AppCompatSpinner.class);
    target.spn_filed = Utils.findRequiredViewAsType(source, R.id.spn_filed, "field 'spn_filed'", AppCompatSpinner.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.edt__start_price = Utils.findRequiredViewAsType(source, R.id.edt__start_price, "field 'edt__start_price'", EditText.class);
    target.edt_end_price = Utils.findRequiredViewAsType(source, R.id.edt_end_price, "field 'edt_end_price'", EditText.class);
    target.rd_no_important_virtual = Utils.findRequiredViewAsType(source, R.id.rd_no_important_virtual, "field 'rd_no_important_virtual'", RadioButton.class);
    target.rd_with_virtual = Utils.findRequiredViewAsType(source, R.id.rd_with_virtual, "field 'rd_with_virtual'", RadioButton.class);
    target.rd_just_virtual = Utils.findRequiredViewAsType(source, R.id.rd_just_virtual, "field 'rd_just_virtual'", RadioButton.class);
    target.rd_with_department = Utils.findRequiredViewAsType(source, R.id.rd_with_department, "field 'rd_with_department'", RadioButton.class);
    target.rd_with_publisher = Utils.findRequiredViewAsType(source, R.id.rd_with_publisher, "field 'rd_with_publisher'", RadioButton.class);
    target.rd_no_important_confirm = Utils.findRequiredViewAsType(source, R.id.rd_no_important_confirm, "field 'rd_no_important_confirm'", RadioButton.class);
    target.spn_rate_confirm_from = Utils.findRequiredViewAsType(source, R.id.spn_rate_confirm_from, "field 'spn_rate_confirm_from'", AppCompatSpinner.class);
    target.spn_rate_confirm_to = Utils.findRequiredViewAsType(source, R.id.spn_rate_confirm_to, "field 'spn_rate_confirm_to'", AppCompatSpinner.class);
    target.spn_rate_owner_from = Utils.findRequiredViewAsType(source, R.id.spn_rate_owner_from, "field 'spn_rate_owner_from'", AppCompatSpinner.class);
    target.spn_rate_owner_to = Utils.findRequiredViewAsType(source, R.id.spn_rate_owner_to, "field 'spn_rate_owner_to'", AppCompatSpinner.class);
    target.spn_rate_user_from = Utils.findRequiredViewAsType(source, R.id.spn_rate_user_from, "field 'spn_rate_user_from'", AppCompatSpinner.class);
    target.spn_rate_user_to = Utils.findRequiredViewAsType(source, R.id.spn_rate_user_to, "field 'spn_rate_user_to'", AppCompatSpinner.class);
    target.spn_sort = Utils.findRequiredViewAsType(source, R.id.spn_sort, "field 'spn_sort'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    DialogFilter target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any DialogFilter code that touches a bound view field sees null.
    target.img_filter = null;
    target.spn_departments = null;
    target.spn_filed = null;
    target.edt_search = null;
    target.edt__start_price = null;
    target.edt_end_price = null;
    target.rd_no_important_virtual = null;
    target.rd_with_virtual = null;
    target.rd_just_virtual = null;
    target.rd_with_department = null;
    target.rd_with_publisher = null;
    target.rd_no_important_confirm = null;
    target.spn_rate_confirm_from = null;
    target.spn_rate_confirm_to = null;
    target.spn_rate_owner_from = null;
    target.spn_rate_owner_to = null;
    target.spn_rate_user_from = null;
    target.spn_rate_user_to = null;
    target.spn_sort = null;
  }
}
