/*
 * Binds the six view fields of ContactActivity, including both floating action buttons, from its
 * layout and nulls them in unbind. Each lookup uses Utils.findRequiredViewAsType, which throws if
 * the id is absent or the view is not of the expected class. A layout change that drops or retypes
 * a view therefore fails at binding time instead of later.
 */
package com.prileria.lms.view.main.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  /**
   * Uses the window's decor view as the search root, which covers all the content the activity has
   * set.
   */
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_tel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'txt_tel'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.go_on_map = Utils.findRequiredViewAsType(source, R.id.go_on_map, "field 'go_on_map'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_address = null;
    target.txt_tel = null;
    target.img_back = null;
    target.fab = null;
    target.go_on_map = null;
  }
}
