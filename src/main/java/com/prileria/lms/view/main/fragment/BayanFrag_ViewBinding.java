/*
 * Binds BayanFrag's txt_main to the TextView with id txt_main inside source and later releases it,
 * clearing both the field and the stored target.
 */
package com.prileria.lms.view.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class BayanFrag_ViewBinding implements Unbinder {
  private BayanFrag target;

  public BayanFrag_ViewBinding(BayanFrag target, View source) {
    this.target = target;

    target.txt_main = Utils.findRequiredViewAsType(source, R.id.txt_main, "field 'txt_main'", TextView.class);
  }

  @Override
  public void unbind() {
    BayanFrag target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_main = null;
  }
}
