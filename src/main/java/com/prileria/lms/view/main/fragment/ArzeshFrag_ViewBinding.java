/*
 * Assigns ArzeshFrag's txt_main from the fragment's view and clears it again on unbind.
 */
package com.prileria.lms.view.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prileria.lms.R;

public class ArzeshFrag_ViewBinding implements Unbinder {
  private ArzeshFrag target;

  public ArzeshFrag_ViewBinding(ArzeshFrag target, View source) {
    this.target = target;

    target.txt_main = Utils.findRequiredViewAsType(source, R.id.txt_main, "field 'txt_main'", TextView.class);
  }

  @Override
  public void unbind() {
    ArzeshFrag target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_main = null;
  }
}
